package app.storage;

/**
 * Marker for sources of seed material; DefaultEntropySource is the only one.
 */
public interface EntropySource {
}
