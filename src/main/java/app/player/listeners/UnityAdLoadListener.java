/*
 * Shows a Unity ad as soon as it loads and, once the ad finishes, carries on with the episode
 * action that was waiting for it. The show call uses the adapter's context, cast to
 * SerieDetailsActivity, and the Unity placement id from the adapter's settings. When the inner
 * show listener reports completion, directOpen picks between opening the episode at its position
 * and starting its download. Load failures, show failures, show starts and clicks do nothing.
 */
package app.player.listeners;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
   public final SeasonsAdapter.EpisodeHolder holder;

   public final boolean directOpen;

   public final Episode episode;

   public final int position;

   public UnityAdLoadListener(SeasonsAdapter.EpisodeHolder holder, boolean directOpen, Episode episode, int position) {
      this.holder = holder;
      this.directOpen = directOpen;
      this.episode = episode;
      this.position = position;
   }

   @Override
   public final void onUnityAdsAdLoaded(String placementId) {
      SeasonsAdapter adapter = this.holder.getSeasonsAdapter();
      // The cast throws unless the adapter was built with a SerieDetailsActivity as its context.
      UnityAds.show((SerieDetailsActivity)adapter.context, adapter.settingsManager.getConfig().getUnityPlacementId(), (IUnityAdsShowListener)(new IUnityAdsShowListener() {
         @Override
         public final void onUnityAdsShowClick(String placement) {
         }

         @Override
         public final void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState state) {
            // The completion state is not checked, so an ad reported as skipped also continues the
            // action.
            if (UnityAdLoadListener.this.directOpen) {
               SeasonsAdapter.EpisodeHolder holder = UnityAdLoadListener.this.holder;
               Episode episode = UnityAdLoadListener.this.episode;
               int position = UnityAdLoadListener.this.position;
               int code = SeasonsAdapter.EpisodeHolder.HOLDER_CODE;
               holder.openEpisode(episode, position);
            } else {
               SeasonsAdapter.startDownload(UnityAdLoadListener.this.holder.getSeasonsAdapter(), UnityAdLoadListener.this.episode);
            }

         }

         @Override
         public final void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError error, String message) {
         }

         @Override
         public final void onUnityAdsShowStart(String placement) {
         }
      }));
   }

   @Override
   public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
   }
}
