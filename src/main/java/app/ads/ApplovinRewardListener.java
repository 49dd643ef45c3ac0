/*
 * Ties one AppLovin rewarded ad's events to a featured title: the reward plays media as type
 * through host, and hiding reloads the shared ad on host.outer.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import serie.MediaItem2;

/**
 * AppLovin rewarded ad of a featured title: once the user is rewarded, the title plays by its
 * type; a hidden ad loads the next one. Other events change nothing.
 */
public final class ApplovinRewardListener implements MaxRewardedAdListener {
    public final MediaItem2 media;
    public final SourceListRenderer.SourceListHolder host;
    public final String type;

    public ApplovinRewardListener(MediaItem2 media, SourceListRenderer.SourceListHolder host, String type) {
        this.media = media;
        this.host = host;
        this.type = type;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Only the reward event starts playback, so closing the ad early never plays the title.
        host.play(media, type);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads on every hide, rewarded or not, so the next show has a fresh ad.
        host.outer.applovinAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
