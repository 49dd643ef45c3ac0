package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class AppLogger {
    public static final AppLogger tree = new AppLogger();
    public static final AppLogger logger = tree;
    public static final AppLogger instance = tree;

    public void log(String message, Object... args) {
        Log.d("AppLogger", args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e("AppLogger", args.length == 0 ? String.valueOf(message) : String.format(message, args));
    }

    public void logError(String message, Object... args) {
        error(message, args);
    }
}
