/*
 * Unity Ads load listener for an item of the live TV list. Once the ad loads, it is shown on the
 * host adapter's context. When the show completes, whatever the completion state, the item is
 * played through LiveTvAdapter.startPlayback. Load failures, show failures, starts and clicks do
 * nothing, so playback comes only from the show-complete callback.
 */
package app.player.ads2;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.MediaItem2;

public final class UnityAdsLoader implements IUnityAdsLoadListener {

    public final LiveTvAdapter host;
    public final MediaItem2 mediaItem;

    public UnityAdsLoader(LiveTvAdapter host, MediaItem2 mediaItem) {
        this.host = host;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        LiveTvAdapter host = this.host;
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
                LiveTvAdapter.startPlayback(UnityAdsLoader.this.host, UnityAdsLoader.this.mediaItem);
            }
        };

        // The ad is shown under the Unity game id from the host's user prefs. The host context
        // must be the player activity for the cast to hold.
        UnityAds.show((EasyPlexMainPlayer) host.context, host.settingsProvider.getUserPrefs().getUnityGameId(), showListener);
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
    }
}
