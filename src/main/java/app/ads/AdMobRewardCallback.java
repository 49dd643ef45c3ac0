/*
 * Reaches the owning renderer through host.outer, and both callbacks use its ad field and its
 * loader in the same order: clear first, then load.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The AdMob rewarded ad of the featured row is spent once shown: it is cleared when dismissed or
 * when it fails to show, and the next one is loaded. The reward itself is handled by the
 * ActionListener passed to show.
 */
public final class AdMobRewardCallback extends FullScreenContentCallback {
    public final SourceListRenderer.SourceListHolder host;

    public AdMobRewardCallback(SourceListRenderer.SourceListHolder host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.outer.adMobRewardedAd = null;
        host.outer.loadRewardedAds();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show takes the same path as a dismissal, so an ad that could not be shown is
        // never kept for another try.
        host.outer.adMobRewardedAd = null;
        host.outer.loadRewardedAds();
    }
}
