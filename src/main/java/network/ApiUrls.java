/*
 * Keeps the backend base URL in one static field and builds full addresses by appending a relative
 * path to it.
 */
package network;

/**
 * Where the app's backend lives. The base URL is a setting: the system property
 * "zalmerix.baseUrl" when given, else the backend replacement on this machine; tests set it with
 * setBaseUrl before the first request.
 */
public final class ApiUrls {

    public static final String SETTINGS_PATH = "api/settings";

    /**
     * The property value is used as given, without the trailing-slash step that setBaseUrl
     * applies.
     */
    private static String baseUrl = System.getProperty("zalmerix.baseUrl", "http://localhost:8484/");

    private ApiUrls() {
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        // Adds a missing trailing slash so paths join cleanly: "x" becomes "x/", and the settings
        // address becomes "x/api/settings".
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /**
     * The settings address used while no settings are stored yet.
     */
    public static String getSettingsUrl() {
        return baseUrl + SETTINGS_PATH;
    }
}
