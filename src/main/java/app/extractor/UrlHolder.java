/*
 * Shared static slot that HlsOrMp4Callback writes each link it finds into.
 */
package app.extractor;

public final class UrlHolder {
    public static String currentUrl;
}
