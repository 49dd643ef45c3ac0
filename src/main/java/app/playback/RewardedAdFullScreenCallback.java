/*
 * Keeps the shown Google rewarded ad in host.outer.rewardedAd. A failure to show clears that
 * field. A dismissal clears it and immediately requests a new ad for the configured rewarded unit,
 * and RewardedAdLoader stores the result back into the same field.
 */
package app.playback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.playback.AdsManager.AdsManagerCallback;

public final class RewardedAdFullScreenCallback extends FullScreenContentCallback {
    public final AdsManagerCallback host;

    public RewardedAdFullScreenCallback(final AdsManagerCallback host) {
        this.host = host;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload starts on this path, so rewardedAd stays null until something else loads one.
        host.outer.rewardedAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        final AdsManagerCallback host = this.host;
        AdsManager playerFragment = host.outer;
        // Cleared before the load, so the field is null until the new ad arrives or stays null if
        // the load fails.
        playerFragment.rewardedAd = null;
        final AdRequest adRequest = new AdRequest.Builder().build();
        final String adUnitId = playerFragment.settingsManager.getSettings().getAdUnitIdRewarded();
        final RewardedAdLoader callback = new RewardedAdLoader(host);
        RewardedAd.load(playerFragment.context, adUnitId, adRequest, callback);
    }
}
