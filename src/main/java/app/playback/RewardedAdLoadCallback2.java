/*
 * Records the result of a rewarded ad load in owner.outer.rewardedAd. A loaded ad replaces
 * whatever the field held. A failed load sets the field to null, so later code finds no ad rather
 * than an earlier one.
 */
package app.playback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadCallback2 extends RewardedAdLoadCallback {
    public final AdsManager.AdsManagerCallback owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.outer.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        owner.outer.rewardedAd = rewardedAd;
    }

    public RewardedAdLoadCallback2(AdsManager.AdsManagerCallback ensureDownloadForQueue) {
        this.owner = ensureDownloadForQueue;
    }
}
