/*
 * A full-screen callback of the Google Mobile Ads library, bound to one episode row. It reaches
 * the adapter through holder.outer and resets the adapter's admobAd field.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the AdMob rewarded ad before an anime episode plays: a rewarded ad shows
 * once, so the used one is dropped and the next is loaded when it is dismissed; after a failed show
 * it is only dropped.
 */
public final class MoviesHost extends FullScreenContentCallback {
    public final EpisodeAdapterOwner.EpisodeHolder holder;

    public MoviesHost(EpisodeAdapterOwner.EpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        EpisodeAdapterOwner adapter = holder.outer;
        // admobAd is cleared first, so the spent ad is not kept while loadRewardedAd fetches the
        // next one.
        adapter.admobAd = null;
        adapter.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // No reload follows a failed show. admobAd stays null until loadRewardedAd is called
        // again.
        super.onAdFailedToShowFullScreenContent(error);
        holder.outer.admobAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
