/*
 * Has a single method, so a lambda can stand in for it.
 */
package events;

/**
 * Told that the event it waits for has happened.
 */
public interface EventListener {
    void run();
}
