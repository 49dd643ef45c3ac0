/*
 * Tells whether text is null or has no characters.
 */
package text;

public final class StringChecks {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
