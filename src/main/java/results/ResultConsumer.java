/*
 * Receives the search answer as a plain Object and reads the links out of it.
 */
package results;

/**
 * Takes a converter site's answer (the JSON text of a search) and reads the video links out of it.
 */
public interface ResultConsumer {
    void parseVideoLinks(Object response);
}
