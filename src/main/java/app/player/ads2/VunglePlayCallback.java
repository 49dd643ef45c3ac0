/*
 * Starts Live TV playback for the stored item when a Vungle ad ends, by calling
 * LiveTvAdapter.startPlayback with the holder's adapter. Only the three-argument onAdEnd acts, and
 * it does so whether or not the ad completed or was clicked. The single-argument onAdEnd and every
 * other event, including errors, do nothing.
 */
package app.player.ads2;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import serie.MediaItem2;

public final class VunglePlayCallback implements PlayAdCallback {
    public final LiveTvAdapter.LiveTvViewHolder parent;
    public final MediaItem2 item;

    public VunglePlayCallback(LiveTvAdapter.LiveTvViewHolder parent, MediaItem2 item){
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onAdEnd(String s, boolean completed, boolean clicked) {
        // Runs even when completed is false, so closing the ad early still starts playback.
        LiveTvAdapter.startPlayback(parent.adapter, item);
    }

    @Override
    public final void creativeId(String s) {
    }

    @Override
    public final void onAdStart(String s) {
    }

    @Override
    public final void onAdEnd(String s) {
    }

    @Override
    public final void onAdClick(String s) {
    }

    @Override
    public final void onAdRewarded(String s) {
    }

    @Override
    public final void onAdLeftApplication(String s) {
    }

    @Override
    public final void onError(String s, VungleException e) {
    }

    @Override
    public final void onAdViewed(String s) {
    }

}
