/*
 * Rewrites a page URL into an embed URL built from the path after com/. URLs that already contain
 * embed-, or that have no com/ part, are returned unchanged.
 */
package app.extractor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PandaUrlBuilder {
    public static String buildEmbedUrl(String embedUrl) {
        if (!embedUrl.contains("embed-")) {
            Pattern p = Pattern.compile("com\\/([^']*)");
            Matcher m = p.matcher(embedUrl);
            if (m.find()) {
                String url = m.group(1);
                if (url.contains("/")) {
                    // This drops the last segment, so abc/name after com/ becomes abc.
                    url = url.substring(0, url.lastIndexOf("/"));
                }
                embedUrl = "https://pandafiles.com/embed-" + url + ".html";
            }
        }
        return embedUrl;
    }
}
