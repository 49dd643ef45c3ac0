/*
 * Builds a player config URL from the path after com/ in an embed URL. It then enqueues a config
 * request, and GsonProgressiveCallback turns the reply into quality options for the holder.
 */
package app.extractor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import list.InterstitialLoader.ItemActionHolder;
import network.NetworkRequest;

public final class VimeoLoader {
    public static void loadVimeoConfig(ItemActionHolder callback, String embedUrl) {
        StringBuilder builder = new StringBuilder();
        builder.append("https://player.vimeo.com/video/");
        Pattern p = Pattern.compile("com\\/([^']*)");
        Matcher m = p.matcher(embedUrl);
        // When the input has no com/, the whole embed URL is appended as the id.
        String url = embedUrl;
        if (m.find()) {
            url = m.group(1);
            if (url.contains("/")) {
                url = url.substring(0, url.lastIndexOf("/"));
            }
        }
        builder.append(url).append("/config");

        NetworkRequest.ConfigRequestBuilder urlRequestBuilder = new NetworkRequest.ConfigRequestBuilder<>(builder.toString());
        new NetworkRequest<>(urlRequestBuilder).enqueue(new GsonProgressiveCallback(callback));
    }
}
