/*
 * Process-wide static settings that screens write and read directly: the backend base URL, default
 * user agents, the last chosen source's headers and the resolver keys. The base URL is read from
 * network.ApiUrls once, when the class loads, and copied into three fields, so a later write to
 * one of them does not reach the others. Nothing here is persisted, and values last only as long
 * as the process.
 */
package app.ui;

import network.ApiUrls;

/**
 * App-wide settings read as static fields.
 */
public final class AppSettings {

    /**
     * Read by the splash before it requests settings; nothing sets it.
     */
    public static String adConfig;

    /**
     * The backend's base URL (the setting network.ApiUrls), read when this class is first used; the
     * web-view ad page is its "webview" path.
     */
    public static String BASE_URL = ApiUrls.getBaseUrl();

    /** The same base URL, under the name the episode lists read. */
    public static String baseUrl = BASE_URL;

    /** Where the host-link resolver sends its requests: the backend. */
    public static String serverUrl = BASE_URL;

    /** The user agent sent with a stream when its source names none. */
    public static String defaultUserAgent = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36";

    /** The same default user agent, under the name the movie lists read. */
    public static String defaultAgent = defaultUserAgent;

    /**
     * Header and user agent of the source the user chose last; the chooser dialogs set them from
     * the source before the link is played or resolved. Null until a source names one.
     */
    public static String header;
    /**
     * openExternalPlayer sends userAgent, or defaultUserAgent while it is null, and sends referer
     * only when it is set.
     */
    public static String userAgent;
    public static String referer;
    public static String streamHeader;
    public static String streamHeaders;
    public static String streamUserAgent;
    public static String playerHeader;
    public static String playerUserAgent;

    /** Link and download link of the last movie state the movie list played. */
    public static String playbackUrl;
    /**
     * Each play overwrites both; they are null before the first one.
     */
    public static String downloadUrl;

    /**
     * Keys handed to the host-link resolver. The app carries none of its own (the resolver then
     * runs without them); the settings' keys, when the backend sends them, are set by the callers.
     */
    public static String DEFAULT_KEY;
    public static String resolverKey;
    public static String resolverToken;
    public static String extractorToken;
    public static String hostKey;
    public static String settingsKey;
    public static String token;
    public static String adUnitId;
}
