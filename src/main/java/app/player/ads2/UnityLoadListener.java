/*
 * Unity Ads load listener for one episode row of EpisodeAdapter. After the ad loads, it is shown
 * on the given context. Its show-complete callback, whatever the completion state, calls the row's
 * playEpisode with the episode, position and context captured at construction. Load failures, show
 * failures, starts and clicks do nothing, so none of them starts playback.
 */
package app.player.ads2;

import android.content.Context;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    /**
     * This is a holder of EpisodeAdapter, not EpisodeAdapter2, so both playEpisode and the ad
     * config come from that adapter.
     */
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;
    public final int position;

    public UnityLoadListener(int position, Context context, Episode episode, EpisodeAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                holder.playEpisode(episode, position, context);
            }
        };

        // The context must be the player activity for the cast, and the ad is shown under the game
        // id from that adapter's prefs.
        UnityAds.show((EasyPlexMainPlayer) context, holder.adapter.adConfig.getUserPrefs().getUnityGameId(), showListener);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
