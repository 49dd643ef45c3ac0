/*
 * Chains a Unity Ads load to its display for a movie row. Once a placement loads, an ad is shown
 * on the adapter's context using the placement id from config. When that show finishes, the stored
 * item is bound to the row. Load failures, show failures, starts and clicks are ignored, so a
 * failed ad leaves the row unbound.
 */
package app.player.ads2;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.MediaItem2;

public final class UnityAdLoadListener4 implements IUnityAdsLoadListener {
    public final MovieListAdapter2.MovieViewHolder parent;
    public final MediaItem2 item;

    public UnityAdLoadListener4(MovieListAdapter2.MovieViewHolder parent, MediaItem2 item){
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onUnityAdsAdLoaded(String s) {
        MovieListAdapter2 adapter = parent.adapter;
        // The placement shown comes from config at this moment, not from the s argument naming the
        // loaded placement.
        UnityAds.show((EasyPlexMainPlayer) adapter.context, adapter.config.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowStart(String s) {
            }

            @Override
            public final void onUnityAdsShowClick(String s) {
            }

            @Override
            public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // The completion state is not checked, so a skipped ad binds the item just like a
                // completed one.
                parent.bind(item);
            }

            @Override
            public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            }
        });
    }

    @Override
    public final void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
    }
}
