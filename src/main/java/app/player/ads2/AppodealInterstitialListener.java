/*
 * Shows an Appodeal interstitial as soon as it loads, then starts the live item through
 * LiveTvAdapter.startPlayback when the ad is closed. Failure, show failure, click and expiry
 * events do nothing, so playback follows only a closed ad.
 */
package app.player.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class AppodealInterstitialListener implements InterstitialCallbacks {
    public final LiveTvAdapter owner;
    public final MediaItem2 movie;

    public AppodealInterstitialListener(LiveTvAdapter owner, MediaItem2 movie) {
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        // The owner's context is cast to EasyPlexMainPlayer, so any other context fails here with
        // a ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) owner.context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        LiveTvAdapter.startPlayback(owner, movie);
    }

    @Override
    public void onInterstitialExpired() {

    }
}
