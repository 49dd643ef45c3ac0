/*
 * Nulls handler.actions.rewardedAd when the ad is dismissed or fails to show, and loads nothing
 * itself, unlike the featured row's callback.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the AdMob rewarded ad the playback actions show: once closed or failed
 * it is spent, so the actions drop it and the next play loads another.
 */
public final class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final PlaybackActions.PlaybackActionHandler handler;

    public AdmobFullScreenCallback(PlaybackActions.PlaybackActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        handler.actions.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        handler.actions.rewardedAd = null;
    }

    /**
     * Being shown changes nothing: the ad stays held until it is closed or fails.
     */
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
