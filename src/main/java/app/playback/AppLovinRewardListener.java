/*
 * Listens to an AppLovin MAX rewarded ad shown before the held request plays. Only completion of
 * the rewarded video acts. It hands the request to host.onAdCompleted and then starts loading the
 * next ad into host.outer.maxRewardedAd, so one is prepared for the next play. Every other event,
 * load and display failures included, is ignored.
 */
package app.playback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;

public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final AdsManagerCallback host;
    public final CastMediaRequest request;

    public AppLovinRewardListener(final AdsManagerCallback host, final CastMediaRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
    }

    @Override
    public final void onAdHidden(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoStarted(final MaxAd ad) {
    }

    @Override
    public final void onUserRewarded(final MaxAd ad, final MaxReward reward) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override
    public final void onRewardedVideoCompleted(final MaxAd ad) {
        this.host.onAdCompleted(this.request);
        // Reloaded after the callback so the shared ad object is prepared again for the next
        // request.
        this.host.outer.maxRewardedAd.loadAd();
    }
}
