/*
 * Links an Appodeal interstitial to episode playback. When the interstitial loads, it is shown on
 * the player activity. When the user closes it, the row's view holder plays the stored episode
 * with the stored request code and context. The constructor captures everything playEpisode needs.
 * Failure, show-failure, click and expiry events do nothing, so a failed load never starts the
 * episode from this class.
 */
package app.player.ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import model.Episode;

public final class AppodealInterstitialCallbacks2 implements InterstitialCallbacks {

    public final EpisodeAdapter2.EpisodeViewHolder parent;
    public final Context context;
    public final Episode item;
    public final int requestCode;

    public AppodealInterstitialCallbacks2(int requestCode, Context context, Episode item, EpisodeAdapter2.EpisodeViewHolder parent){
        this.parent = parent;
        this.context = context;
        this.item = item;
        this.requestCode = requestCode;
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
        // The stored context is cast to EasyPlexMainPlayer, so any other Context throws
        // ClassCastException here.
        Appodeal.show((EasyPlexMainPlayer) context, 3);
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShown() {
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialClosed() {
        parent.playEpisode(item, requestCode, context);
    }

    @Override
    public final void onInterstitialExpired() {
    }
}
