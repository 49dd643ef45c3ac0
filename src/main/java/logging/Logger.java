/*
 * Hands callers the shared AppLogger or a tagged one; it has no state and cannot be instantiated.
 */
package logging;

/**
 * The app's debug log under the name some callers give it: it hands on to {@link AppLogger}.
 */
public final class Logger {
    public static final AppLogger INSTANCE = AppLogger.tree;

    private Logger() {
    }

    public static AppLogger tag(String tag) {
        return AppLogger.tag(tag);
    }
}
