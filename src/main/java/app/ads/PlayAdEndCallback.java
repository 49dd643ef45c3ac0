/*
 * Vungle play callback that ignores every event except the three-argument onAdEnd; when that
 * reports a completed ad, it resumes playback through the playback action handler, as a series at
 * the stored position when type is "serie" and as a single item for any other type.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import model.Episode2;

/**
 * When the Vungle ad ends, continues playback as a series or as a single item, depending on the type.
 */
public final class PlayAdEndCallback implements PlayAdCallback {
    public final PlaybackActions.PlaybackActionHandler owner;

    public final String type;

    public final Episode2 callback;

    public final int position;

    @Override
    public final void creativeId(String creativeId) { }

    @Override
    public final void onAdStart(String sid) { }

    @Override
    public final void onAdEnd(String sid) { }

    @Override
    public final void onAdClick(String id) { }

    @Override
    public final void onAdViewed(String id) { }

    @Override
    public final void onAdRewarded(String id) { }

    @Override
    public final void onAdLeftApplication(String id) { }

    @Override
    public final void onError(String sid, VungleException exception) { }

    @Override
    public final void onAdEnd(String sid, boolean completed, boolean isCTAClicked) {
        if (!completed) return;
        // type must be non-null because equals is called on it; for example type "serie" with
        // position 3 calls playSerie(callback, 3), while "movie" calls playMedia(callback).
        if (type.equals("serie")) {
            owner.playSerie(callback, position);
        } else {
            owner.playMedia(callback);
        }
    }

    /**
     * Parameter order differs from field order.
     */
    public PlayAdEndCallback(int position, Episode2 callback, PlaybackActions.PlaybackActionHandler owner, String type) {
        this.owner = owner;
        this.type = type;
        this.callback = callback;
        this.position = position;
    }
}
