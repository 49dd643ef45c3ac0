/*
 * Static helpers for dependency providers: a null check that throws NullPointerException with
 * Dagger's message, and a factory for ThemeSettings.
 */
package util;

import android.content.Context;

import settings.ThemeSettings;

/**
 * Preconditions the di providers use.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Throws when a provider yields null, as Dagger's checkNotNullFromProvides does.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /**
     * The user's display settings (the chosen theme).
     */
    public static ThemeSettings getSettings(Context context) {
        // A new ThemeSettings is made on each call; nothing is cached here.
        return new ThemeSettings(context);
    }
}
