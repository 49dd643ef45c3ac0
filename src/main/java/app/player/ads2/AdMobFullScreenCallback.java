/*
 * Starts playback of the owner's media item on the owner's host through
 * LiveTvAdapter.startPlayback once a full-screen ad is dismissed, so the item only plays after the
 * ad closes. Showing the ad only writes a log line.
 */
package app.player.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.AppLogger;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final AdMobLoadCallback owner;

    public AdMobFullScreenCallback(AdMobLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        final AdMobLoadCallback ownerP = owner;
        AppLogger.i("The ad was dismissed.");
        LiveTvAdapter.startPlayback(ownerP.host, ownerP.mediaItem);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppLogger.i("The ad was shown.");
    }
}
