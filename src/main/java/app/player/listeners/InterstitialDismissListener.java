/*
 * Shows a Facebook interstitial as soon as it loads and, when the user dismisses it, carries on
 * with the episode action that was waiting for the ad. The directOpen flag, set at construction,
 * picks that action: open the episode at its position through the holder, or start its download
 * through the adapter. Errors, clicks and impressions are ignored.
 */
package app.player.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import model.Episode;

public final class InterstitialDismissListener implements InterstitialAdListener {
   public final SeasonsAdapter.EpisodeHolder holder;

   public final InterstitialAd interstitialAd;

   public final boolean directOpen;

   public final Episode episode;

   public final int position;

   public InterstitialDismissListener(SeasonsAdapter.EpisodeHolder holder, InterstitialAd interstitialAd, boolean directOpen, Episode episode, int position) {
      this.holder = holder;
      this.interstitialAd = interstitialAd;
      this.directOpen = directOpen;
      this.episode = episode;
      this.position = position;
   }

   @Override
   public final void onAdClicked(Ad ad) {
   }

   @Override
   public final void onAdLoaded(Ad ad) {
      // Showing from onAdLoaded puts the ad on screen as soon as it is ready, with no separate
      // show step.
      this.interstitialAd.show();
   }

   @Override
   public final void onError(Ad ad, AdError error) {
   }

   @Override
   public final void onInterstitialDismissed(Ad ad) {
      // Only dismissal continues the action, so a load error leaves the episode neither opened nor
      // downloaded.
      if (this.directOpen) {
         this.holder.openEpisode(this.episode, this.position);
      } else {
         SeasonsAdapter.startDownload(this.holder.getSeasonsAdapter(), this.episode);
      }

   }

   @Override
   public final void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
   }
}
