/*
 * Runs the rewarded-ad lifecycle for the series details screen. When a full-screen ad is
 * dismissed, the activity's stored rewarded ad is cleared and a new one is requested. When showing
 * fails, the stored ad is only cleared.
 */
package app.player.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public final SerieDetailsActivity activity;

    public AdMobFullScreenCallback(SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing first means a dismissed ad is not shown again, and loadRewardedAd then refills
        // the field.
        activity.adMobRewardedAd = null;
        activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // No reload happens here, so the field stays null until something else calls
        // loadRewardedAd.
        activity.adMobRewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
