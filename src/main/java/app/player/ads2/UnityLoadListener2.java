/*
 * Load listener for a Unity ad placed before an episode. Once the placement loads, it is shown at
 * once on the context's activity. The show listener then plays the episode through the row's
 * holder, with the stored position and context. Show failure, start, click and load failure do
 * nothing.
 */
package app.player.ads2;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode;

/**
 * Unity ad before an episode of the player's episode list: shown once loaded, and when it
 * completes the episode plays at its position. A failed load or show plays nothing. The context
 * must be an Activity.
 */
public final class UnityLoadListener2 implements IUnityAdsLoadListener {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public UnityLoadListener2(int position, Context context, Episode episode, EpisodeAdapter.EpisodeViewHolder holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Casting to Activity throws ClassCastException for any other context, before anything is
        // shown.
        UnityAds.show((Activity) context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String id, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String id) {
            }

            @Override
            public void onUnityAdsShowClick(String id) {
            }

            @Override
            public void onUnityAdsShowComplete(String id, UnityAds.UnityAdsShowCompletionState state) {
                // The completion state isn't checked, so a skipped ad plays the episode just as a
                // completed one does.
                holder.playEpisode(episode, position, context);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
