/*
 * Drives a Facebook interstitial for a featured title: the load event shows the ad at once, and
 * dismissing it asks the holder to play the stored title with the stored type. Display, click,
 * impression and error events are ignored, so a failed load leaves the screen as it was.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import serie.MediaItem2;

/**
 * Facebook interstitial shown in place of a rewarded ad for a featured title: shown once
 * loaded, and dismissing it plays the title by its type. A load error plays nothing.
 */
public final class FacebookRewardListener implements InterstitialAdListener {
    public final SourceListRenderer.SourceListHolder host;
    public final InterstitialAd interstitialAd;
    public final String type;
    public final MediaItem2 media;

    public FacebookRewardListener(SourceListRenderer.SourceListHolder host, InterstitialAd interstitialAd, String type, MediaItem2 media) {
        this.host = host;
        this.interstitialAd = interstitialAd;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Showing from the load event makes the ad appear as soon as it is ready, with no further
        // call needed.
        interstitialAd.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Playback waits for the dismissal, not the display, so the title starts after the ad is
        // gone.
        host.play(media, type);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
