/*
 * Clears the adapter's AdMob rewarded ad when it is closed or fails to show, because a shown ad
 * isn't reused. With the field null, MovieListRenderer.loadRewardedAds loads a fresh one on its
 * next call.
 */
package app.search.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the search list's AdMob rewarded ad: once it is closed or fails to show
 * it is spent, so the list drops it.
 */
public final class AdMobContentCallback extends FullScreenContentCallback {
    public final MovieListRenderer.MovieListHolder holder;

    public AdMobContentCallback(MovieListRenderer.MovieListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        holder.outer.adMobRewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.outer.adMobRewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
