/*
 * Unity Ads load listener for the movie list. Once an ad loads, it is shown at once; when showing
 * completes, the stored item is played through MovieListAdapter.playMovie.
 */
package app.player.ads2;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.MediaItem2;

public final class UnityAdLoadListener2 implements IUnityAdsLoadListener {
    public final MovieListAdapter parent;
    public final MediaItem2 item;

    public UnityAdLoadListener2(MovieListAdapter parent, MediaItem2 item) {
        this.parent = parent;
        this.item = item;
    }

    /**
     * A failed load does nothing, so the movie is not played.
     */
    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        MovieListAdapter p = parent;
        // The show uses the placement id from config rather than the loaded placementId, and needs
        // the adapter's context to be the player activity. Any completion state, skipped or
        // completed, starts the movie, while a show failure starts nothing.
        UnityAds.show((EasyPlexMainPlayer) p.context, p.appSettings.getConfig().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError state, String message) {}
            @Override
            public void onUnityAdsShowStart(String placementId) {}
            @Override
            public void onUnityAdsShowClick(String placementId) {}
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                MovieListAdapter.playMovie(parent, item);
            }
        });
    }
}
