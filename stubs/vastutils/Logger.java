// Stand-in for the VAST SDK's logger (relocated explorestack code, not served): writes to Logcat
// at or above the shared level, and dispatch() hands each message on to nobody.
package vastutils;

import android.util.Log;

public class Logger {
    public enum LogLevel { debug, info, warning, error, none }

    public static LogLevel logLevel = LogLevel.error;

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static boolean isLoggable(LogLevel level, String message) {
        return level.ordinal() >= logLevel.ordinal() && logLevel != LogLevel.none;
    }

    public void debug(String subTag, String message) {
        if (isLoggable(LogLevel.debug, message)) {
            Log.d(tag, "[" + subTag + "] " + message);
        }
    }

    public void info(String subTag, String message) {
        if (isLoggable(LogLevel.info, message)) {
            Log.i(tag, "[" + subTag + "] " + message);
        }
    }

    public void error(String subTag, Throwable throwable) {
        if (isLoggable(LogLevel.error, null)) {
            Log.e(tag, "[" + subTag + "]", throwable);
        }
    }

    public void dispatch(LogLevel level, String message, String details) {
    }
}
