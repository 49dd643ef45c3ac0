/*
 * Follows a rewarded ad shown on the episode details screen through the Google Mobile Ads
 * full-screen callbacks. If showing fails, the activity's rewardedAd reference is cleared. If the
 * user dismisses the ad, the reference is cleared and loadRewardedAd is called, so the next show
 * request has a freshly loaded ad.
 */
package app.player.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

public final class EpisodeFullScreenCallback extends FullScreenContentCallback {
    public final EpisodeDetailsActivity activity;

    public EpisodeFullScreenCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {}

    @Override
    public void onAdFailedToShowFullScreenContent(AdError err) {
        super.onAdFailedToShowFullScreenContent(err);
        activity.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        EpisodeDetailsActivity a = activity;
        a.rewardedAd = null;
        a.loadRewardedAd();
    }
}
