/*
 * Full-screen ad callback that resumes playback when the ad is dismissed. It reads the media, ad
 * type and context from the load callback it was built with and passes them to that callback's ad
 * handler playEpisode. Showing the ad only logs a message.
 */
package app.player.ads2;

import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.AppLogger;

public final class AdMobFullScreenCallback2 extends FullScreenContentCallback {

    public final InterstitialLoadCallback2 loadCallback;

    public AdMobFullScreenCallback2(InterstitialLoadCallback2 serie) {
        this.loadCallback = serie;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialLoadCallback2 callback = loadCallback;
        Object[] args = new Object[0];
        AppLogger.instance.log("The ad was dismissed.", args);
        int adType = callback.adType;
        Context context = callback.context;
        callback.adHandler.playEpisode(callback.media, adType, context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Object[] args = new Object[0];
        AppLogger.instance.log("The ad was shown.", args);
    }
}
