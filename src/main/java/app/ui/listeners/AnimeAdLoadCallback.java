/*
 * Stores the outcome of a rewarded ad load on the anime details screen. After a success the
 * activity's rewardedAd field holds the loaded ad, and after a failure it holds null.
 */
package app.ui.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalmerix.ui.animes.AnimeDetailsActivity;

public final class AnimeAdLoadCallback extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the field on failure keeps the activity from using an ad kept from an earlier
        // successful load.
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        this.activity.rewardedAd = ad;
    }

    public AnimeAdLoadCallback(AnimeDetailsActivity animeDetailsActivity) {
        super();
        this.activity = animeDetailsActivity;
    }
}
