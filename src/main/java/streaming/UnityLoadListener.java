package streaming;

import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import app.ui.AppUtils;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final StreamingetailsActivity activity;

    public UnityLoadListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * activity.player and its current item must be non-null here. Their show and season ids are
     * passed to AppUtils.showRewardedAd.
     */
    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public void onUnityAdsAdLoaded(String placementId) {
        AppUtils.showRewardedAd(activity, activity.player.getCurrent().getShowId(), activity.player.getCurrent().getSeasonId(), activity.player);
    }

    /**
     * A load failure is ignored.
     */
    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
    }
}
