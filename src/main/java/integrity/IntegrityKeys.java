/*
 * Exposes two private constants through prefKey and defaultValue, so every caller reads the key
 * and its default from one place; the private constructor keeps the class from being instantiated.
 */
package integrity;

/**
 * The stored preference that gates the app (the licence gate): its name in the app's
 * "Preferences" file and the value it holds until the licence check has answered. Screens that
 * find it still at its default close the task. Only the home screen's licence check writes it.
 */
public final class IntegrityKeys {

    private static final String PREF_KEY = "app_integrity_state";
    private static final String DEFAULT_VALUE = "unchecked";

    private IntegrityKeys() {
    }

    public static String prefKey() {
        return PREF_KEY;
    }

    public static String defaultValue() {
        return DEFAULT_VALUE;
    }
}
