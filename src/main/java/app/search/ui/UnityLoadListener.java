/*
 * Chains Unity loading into showing. Once the placement loads, the ad is shown on the activity
 * taken from the holder's outer context, and an anonymous listener waits for the show to finish.
 * On completion, the action string picks one of the holder's start methods for the captured item.
 * The start and click callbacks are ignored as well.
 */
package app.search.ui;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.MediaItem2;

/**
 * Shows the search row's Unity ad once it has loaded; when it has been watched the unlocked action
 * runs ("0" the stream, "1" the download, "2" the trailer). A failed load or show does nothing.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final MediaItem2 item;
    public final MovieListRenderer.MovieListHolder holder;
    public final String action;

    public UnityLoadListener(MediaItem2 item, MovieListRenderer.MovieListHolder holder, String action) {
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // show needs an Activity, so the outer context is cast; a holder whose context is not an
        // Activity throws ClassCastException here.
        UnityAds.show((Activity) holder.outer.context, placementId, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowComplete(String placement, UnityAds.UnityAdsShowCompletionState state) {
                // Comparing from the literal keeps a null action from throwing; null or any other
                // value runs nothing.
                if ("0".equals(action)) {
                    holder.startStream(item);
                } else if ("1".equals(action)) {
                    holder.startDownload(item);
                } else if ("2".equals(action)) {
                    holder.startTrailer(item);
                }
            }

            @Override
            public void onUnityAdsShowFailure(String placement, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placement) {
            }

            @Override
            public void onUnityAdsShowClick(String placement) {
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
