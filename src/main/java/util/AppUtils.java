package util;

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
}
