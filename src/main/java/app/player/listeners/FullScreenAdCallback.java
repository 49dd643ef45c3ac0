/*
 * Manages an episode adapter's interstitial through its full-screen lifecycle. After dismissal the
 * adapter's interstitialAd is cleared and a new load is started; after a failure to show, it is
 * only cleared.
 */
package app.player.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
   public final SeasonsAdapter.EpisodeHolder holder;

   public FullScreenAdCallback(SeasonsAdapter.EpisodeHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      SeasonsAdapter adapter = this.holder.getSeasonsAdapter();
      // Cleared first so the adapter no longer holds the dismissed ad when the next load begins.
      adapter.interstitialAd = null;
      adapter.loadInterstitial();
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      super.onAdFailedToShowFullScreenContent(error);
      this.holder.getSeasonsAdapter().interstitialAd = null;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
   }
}
