/*
 * Handles the lifecycle of a shown AdMob rewarded ad on a latest-episodes row, keeping one ready
 * for the next use. A dismissed ad and an ad that failed to show are handled the same way: the
 * adapter's rewardedAd is cleared and then a reload is requested through the holder.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The AdMob rewarded ad of the latest-episodes row is spent once shown: when it is dismissed or
 * fails to show, the adapter's reference is cleared and the next one is loaded. The reward itself
 * goes to RewardEarnedListener2.
 */
public final class MovieListBindingBase extends FullScreenContentCallback {
    public final LatestEpisodesAdapter.EpisodeViewHolder holder;

    public MovieListBindingBase(LatestEpisodesAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing comes first because the reload only starts when no ad is held; without it, a
        // spent ad would stay in place and no new one would load.
        holder.outer.rewardedAd = null;
        holder.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show also spends the ad, so it takes the same clear-then-reload path as a
        // dismissal.
        holder.outer.rewardedAd = null;
        holder.loadRewardedAd();
    }
}
