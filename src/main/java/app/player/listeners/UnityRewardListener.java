/*
 * Unity Ads show listener for the series details screen. When a shown ad reports completion,
 * streams are fetched for the captured episode request and season. The completion state is not
 * checked, so both skipped and completed ads lead to the fetch. Show failures do nothing.
 */
package app.player.listeners;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class UnityRewardListener implements IUnityAdsShowListener {
    public final SerieDetailsActivity activity;
    public final CastMediaRequest episode;
    public final MediaItem2 season;

    /**
     * Arguments arrive as request, item, then activity.
     */
    public UnityRewardListener(CastMediaRequest request, MediaItem2 item, SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
        this.episode = request;
        this.season = item;
    }


    @Override
    public void onUnityAdsShowClick(String str) {
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        int zeroCode = SerieDetailsActivity.ZERO_CODE;
        activity.fetchStreams(episode, season);
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String str) {
    }
}
