/*
 * Stores the result of a rewarded ad load in host.outer.rewardedAd: the loaded ad on success, or
 * null on failure, so no earlier ad stays in place.
 */
package app.playback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.playback.AdsManager.AdsManagerCallback;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final AdsManagerCallback host;

    public RewardedAdLoader(final AdsManagerCallback host) {
        this.host = host;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        (host.outer).rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(final RewardedAd ad) {
        host.outer.rewardedAd = ad;
    }
}
