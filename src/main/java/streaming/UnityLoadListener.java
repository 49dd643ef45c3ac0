package streaming;

import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final StreamingetailsActivity activity;

    public UnityLoadListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The loaded rewarded ad is shown for the channel on screen, which UnityShowListener plays
     * once the ad completes.
     */
    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(activity, placementId, new UnityShowListener(activity, activity.media));
    }

    /**
     * A load failure is ignored.
     */
    @Override // com.unity3d.ads.IUnityAdsLoadListener
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
    }
}
