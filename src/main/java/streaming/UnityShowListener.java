/*
 * Plays one show on the details activity when a Unity ad finishes showing. onUnityAdsShowComplete
 * calls playShow with the stored show without checking the completion state, so a skipped ad also
 * starts playback. The failure, start and click callbacks do nothing.
 */
package streaming;

import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.MediaItem2;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final StreamingetailsActivity activity;
    public final MediaItem2 show;

    public UnityShowListener(StreamingetailsActivity activity, MediaItem2 show) {
        this.activity = activity;
        this.show = show;
    }

    /**
     * When the ad fails to show, no playback starts.
     */
    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowClick(String placementId) {
    }

    /**
     * The completion state is not checked, so SKIPPED and COMPLETED lead to the same playShow
     * call.
     */
    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        int unused = StreamingetailsActivity.REQUEST_CODE;
        activity.playShow(show);
    }
}
