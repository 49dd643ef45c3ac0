/*
 * Wraps android.util.Log: each instance holds a tag, and every level method formats its message
 * and writes it under that tag. tree, logger, instance and ROOT are one shared instance tagged
 * "AppLogger". tag and withTag create new instances with their own tag.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class AppLogger {
    /**
     * Initialized before logger, instance and ROOT, which copy it, so none of them is ever null.
     */
    public static final AppLogger tree = new AppLogger();
    public static final AppLogger logger = tree;
    public static final AppLogger instance = tree;

    public void log(String message, Object... args) {
        Log.d(tagName, format(message, args));
    }

    public void error(String message, Object... args) {
        Log.e(tagName, format(message, args));
    }

    /**
     * Writes at error level, exactly as error does.
     */
    public void logError(String message, Object... args) {
        error(message, args);
    }

    /** The root logger, as some callers name it. */
    public static final AppLogger ROOT = tree;

    /** The tag the lines of this logger carry. */
    private final String tagName;

    public AppLogger() {
        this("AppLogger");
    }

    private AppLogger(String tagName) {
        this.tagName = tagName;
    }

    /** A logger whose lines carry the given tag. */
    public static AppLogger tag(String tag) {
        // Makes a new instance on every call; nothing is cached, so two calls with the same tag
        // give two separate loggers.
        return new AppLogger(tag);
    }

    /** Same as {@link #tag(String)}. */
    public static AppLogger withTag(String tag) {
        return tag(tag);
    }

    /** An info line on the root logger. */
    public static void i(String message) {
        // Calls info with no arguments, so the message is written as is, and a "%" in it stays
        // literal.
        tree.info(message);
    }

    public void debug(String message, Object... args) {
        Log.d(tagName, format(message, args));
    }

    public void info(String message, Object... args) {
        Log.i(tagName, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tagName, format(message, args));
    }

    private static String format(String message, Object... args) {
        // Formats only when arguments are given: log("50%") writes "50%", while log("%d items", 3)
        // writes "3 items". A null message without arguments becomes "null". With arguments,
        // String.format throws when the pattern does not match them.
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
