/*
 * Returns a builder so callers can append more; of("S", "1", "E") starts it with "S1E".
 */
package common;

/**
 * Outlined string building of the season list: a builder that starts with the three parts.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder of(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
