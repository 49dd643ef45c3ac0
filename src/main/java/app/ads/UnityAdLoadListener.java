/*
 * Handles the Unity Ads load callback for an episode row. Once an ad loads, it shows the rewarded
 * placement from settings on the adapter's activity. When the show completes, it plays the episode
 * through the holder's stream fetch. Load and show failures do nothing, so the episode is not
 * played in those cases.
 */
package app.ads;

import com.zalmerix.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode2;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
   public final LatestEpisodesAdapter.EpisodeViewHolder holder;
   public final Episode2 episode;
   public final int position;

   public UnityAdLoadListener(LatestEpisodesAdapter.EpisodeViewHolder holder, Episode2 episode, int position) {
      this.holder = holder;
      this.episode = episode;
      this.position = position;
   }

   @Override
   public final void onUnityAdsAdLoaded(String placementId) {
      LatestEpisodesAdapter adapter = this.holder.adapter();
      // The adapter's context must be a BaseActivity for this cast. The placement shown is read
      // from settings rather than taken from the loaded placementId.
      UnityAds.show((BaseActivity)adapter.context, adapter.settings.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {

         @Override
         public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
         }

         @Override
         public final void onUnityAdsShowStart(String placementId) {
         }

         @Override
         public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // The completion state is not checked, so a skipped show also triggers playback.
            UnityAdLoadListener.this.holder.playEpisode(UnityAdLoadListener.this.episode, UnityAdLoadListener.this.position);
         }

         @Override
         public final void onUnityAdsShowClick(String placementId) {
         }
      });
   }

   @Override
   public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
   }
}
