/*
 * Exposes the inherited loader under the names the player's source choice uses, with extract only
 * calling load. Callback routes the inherited success answer to onLinksReady, so implementers
 * write just that one method.
 */
package extractor;

import android.content.Context;

import java.util.ArrayList;

import list.InterstitialLoader;
import quality.QualityOption;

/**
 * The host-link resolver (list.InterstitialLoader) as the player's source choice and the episode
 * rows name it: extract is its load, and a Callback is its holder with the answer named
 * onLinksReady.
 */
public final class LinkExtractor extends InterstitialLoader {

    /** The resolver key the episode rows copy from the settings, shared like the other keys. */
    public static String key;

    public LinkExtractor(Context context) {
        super(context);
    }

    public void extract(String url) {
        load(url);
    }

    /** Receives the links found, and whether the user is to choose among them. */
    public interface Callback extends ItemActionHolder {
        void onLinksReady(ArrayList<QualityOption> qualities, boolean multipleQualities);

        /**
         * As a default method, this makes every Callback pass the qualities list and the choose
         * flag on unchanged.
         */
        @Override
        default void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
            onLinksReady(qualities, multipleQualities);
        }
    }
}
