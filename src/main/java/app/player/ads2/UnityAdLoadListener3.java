/*
 * Unity Ads load listener for an episode row. Once the ad loads it shows it on the player activity
 * with the placement id from the adapter's settings, and when the show completes it plays the
 * stored episode at the stored position with the stored context. Load and show failures have empty
 * handlers, so a failed ad never starts the episode from here.
 */
package app.player.ads2;

import android.content.Context;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode;

public final class UnityAdLoadListener3 implements IUnityAdsLoadListener {

    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final Context context;
    public final Episode source;
    public final int position;

    public UnityAdLoadListener3(int position, Context context, Episode source, EpisodeAdapter.EpisodeViewHolder listener) {
        this.listener = listener;
        this.context = context;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        // context must be the player activity since show is given it through a cast; the placement
        // id is read at load time.
        UnityAds.show((EasyPlexMainPlayer)context, listener.adapter.adConfig.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowClick(String placementId) {}

            @Override
            public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Plays the episode whatever the completion state, so a skipped ad and a finished
                // ad lead to the same playback.
                EpisodeAdapter.EpisodeViewHolder listener = UnityAdLoadListener3.this.listener;
                Episode source = UnityAdLoadListener3.this.source;
                int position = UnityAdLoadListener3.this.position;
                Context context = UnityAdLoadListener3.this.context;
                int viewType = EpisodeAdapter.EpisodeViewHolder.viewType;
                listener.playEpisode(source, position, context);
            }

            @Override
            public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

            @Override
            public final void onUnityAdsShowStart(String placementId) {}
        });
    }
    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
