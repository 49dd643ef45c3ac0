/*
 * checkNotNull returns its argument unchanged so it can wrap an expression inline; String.format
 * builds the message only when value is null.
 */
package preconditions;

/**
 * Argument checks (as Dagger's Preconditions.checkNotNull with a message template).
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static <T> T checkNotNull(T value, String errorMessageTemplate, Object arg) {
        if (value == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, arg));
        }
        return value;
    }
}
