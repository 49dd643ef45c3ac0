/*
 * Extracts the first sd_src or hd_src value from a page with a regex and turns escaped slashes
 * into plain ones. A null page or no match gives null.
 */
package app.scanner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the SD or HD video url of a page (its sd_src / hd_src value).
 */
public final class SourceScanner {
    public static String scan(String page, boolean hd) {
        if (page == null) return null;
        Matcher m = Pattern.compile("\"?" + (hd ? "hd_src" : "sd_src") + "\"?\\s*:\\s*\"([^\"]+)\"").matcher(page);
        return m.find() ? m.group(1).replace("\\/", "/") : null;
    }
}
