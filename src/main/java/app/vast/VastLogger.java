/*
 * Static logging front end around one Logger tagged VastLog. Debug, info and exception calls
 * forward to that Logger, and setLogLevel changes the static level held on Logger.
 */
package app.vast;

import android.util.Log;

import vastutils.Logger;

public final class VastLogger {

    public final static Logger logger;

    static {
        logger = new Logger("VastLog");
    }

    public static void logDebug(String tag, String message) {
        logger.debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        logger.info(tag, message);
    }


    public static void logException(String tag, Throwable throwable) {
        logger.error(tag, throwable);
    }

    /**
     * Writes to logcat only when Logger.isLoggable allows the error level, but always dispatches
     * the message; e must be non-null because e.toString() is called unconditionally.
     */
    public static void logError(String tag, String message, Exception e) {
        Logger.LogLevel level = Logger.LogLevel.error;
        StringBuilder errorMessage = new StringBuilder();
        // Example: tag Parser and message bad XML produce "[Parser] bad XML".
        errorMessage.append("[").append(tag).append("] ");
        errorMessage.append(message);
        if (Logger.isLoggable(level, message)) {
            Log.e(logger.tag, errorMessage.toString(), e);
        }
        logger.dispatch(level, errorMessage.toString(), e.toString());

    }

    public static void setLogLevel(Logger.LogLevel logLevel) {
        Log.d(logger.tag, String.format("Changing logging level. From: %s, To: %s", Logger.logLevel, logLevel));
        Logger.logLevel = logLevel;
    }
}
