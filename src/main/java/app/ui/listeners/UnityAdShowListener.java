/*
 * Waits for a Unity ad shown on the anime details screen to complete, then asks the activity to
 * load the stream for the stored cast request and media item.
 */
package app.ui.listeners;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final CastMediaRequest adRequest;
    public final MediaItem2 adItem;
    public final AnimeDetailsActivity activity;

    /**
     * Failure, start and click are ignored, so loadStream runs only from the completion callback.
     */
    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override
    public final void onUnityAdsShowStart(String str) {
    }

    @Override
    public final void onUnityAdsShowClick(String str) {
    }

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Any completion state, skipped or finished, leads to the stream loading, because the
        // state is never checked.
        this.activity.loadStream(this.adRequest, this.adItem);
    }

    public UnityAdShowListener(CastMediaRequest castMediaRequest, MediaItem2 movieItem, AnimeDetailsActivity animeDetailsActivity) {
        this.activity = animeDetailsActivity;
        this.adRequest = castMediaRequest;
        this.adItem = movieItem;
    }
}
