/*
 * Declares an EntropySource implementation with no members of its own.
 */
package app.storage;

public final class DefaultEntropySource implements EntropySource {
}
