/*
 * Loads a Unity rewarded ad and then passes playback back to the source-list holder. When loading
 * succeeds, the ad is shown at once on the holder's activity. The completion callback then calls
 * host.play with the media and type stored at construction. The holder's play method is never
 * called directly here, only through this chain of load and show callbacks.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.zalmerix.ui.base.BaseActivity;

import serie.MediaItem2;

/**
 * Unity rewarded ad of a featured title: shown once loaded; when it completes the title plays by
 * its type. A failed load or show plays nothing. The renderer's context must be a BaseActivity.
 */
public final class UnityAdsRewardListener implements IUnityAdsLoadListener {
    public final MediaItem2 media;
    public final SourceListRenderer.SourceListHolder host;
    public final String type;

    public UnityAdsRewardListener(MediaItem2 media, SourceListRenderer.SourceListHolder host, String type) {
        this.media = media;
        this.host = host;
        this.type = type;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The placement id handed to the load callback is the one shown, so one listener serves
        // whatever placement it was loaded for.
        UnityAds.show((BaseActivity) host.outer.context, placementId, new IUnityAdsShowListener() {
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
                // The completion state is not checked, so play runs whether the ad was watched
                // through or skipped.
                host.play(media, type);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
