package app.ui;

/**
 * App-wide settings read as static fields.
 */
public final class AppSettings {

    /**
     * Read by the splash before it requests settings; nothing sets it.
     */
    public static String adConfig;
}
