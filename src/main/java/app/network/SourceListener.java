package app.network;

/**
 * A link waiting for its extraction result.
 */
public interface SourceListener {
}
