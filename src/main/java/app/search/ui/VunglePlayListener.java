/*
 * Acts on Vungle play callbacks for a search row. Only the three-argument onAdEnd does any work,
 * passing the item and holder captured at construction to the start method the action names. Every
 * other callback, including errors and the reward callback, is empty.
 */
package app.search.ui;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import serie.MediaItem2;

/**
 * Runs the unlocked action when the Vungle ad has been watched to its end.
 */
public final class VunglePlayListener implements PlayAdCallback {
    public final MediaItem2 item;
    public final MovieListRenderer.MovieListHolder holder;
    public final String action;

    public VunglePlayListener(MediaItem2 item, MovieListRenderer.MovieListHolder holder, String action) {
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // A skipped or closed ad arrives with completed false and returns early; isCTAClicked
        // plays no part.
        if (!completed) {
            return;
        }
        // "0" starts the stream, "1" the download and "2" the trailer; any other value nothing.
        if ("0".equals(action)) {
            holder.startStream(item);
        } else if ("1".equals(action)) {
            holder.startDownload(item);
        } else if ("2".equals(action)) {
            holder.startTrailer(item);
        }
    }

    @Override
    public void onAdStart(String id) {
    }

    /**
     * This one-argument overload is empty, so only the overload carrying the completed flag can
     * unlock the action.
     */
    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    /**
     * The reward callback triggers nothing; the completed flag of onAdEnd decides instead.
     */
    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void creativeId(String id) {
    }
}
