/*
 * Shows a Unity Ads placement as soon as its load succeeds, then reports the watched ad for a
 * stored request. On load, it casts the owner's context to BaseActivity and calls UnityAds.show
 * with the placement id from settings. Only the show-complete callback acts, by passing adItem to
 * owner.onAdWatched. A failed load or a failed show does nothing, so no report follows.
 */
package app.playback;

import com.zalmerix.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.CastMediaRequest;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final AdsManager.AdsManagerCallback owner;
    public final CastMediaRequest adItem;

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str1) {
    }

    @Override
    public final void onUnityAdsAdLoaded(String s) {
        AdsManager.AdsManagerCallback adsManagerCallback = this.owner;
        // The owner's context must be a BaseActivity; any other context throws ClassCastException
        // before show is called.
        BaseActivity baseActivity = (BaseActivity) adsManagerCallback.outer.context;
        AdsManager callback = adsManagerCallback.outer;
        UnityAds.show(baseActivity, callback.settingsManager.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public final void onUnityAdsShowStart(String str) {
            }

            @Override
            public final void onUnityAdsShowClick(String str) {
            }

            @Override
            public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str1) {
            }

            @Override
            public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                AdsManager.AdsManagerCallback adsManagerCallback2 = UnityAdLoadListener.this.owner;
                CastMediaRequest request = UnityAdLoadListener.this.adItem;
                int position = AdsManager.AdsManagerCallback.selectedPosition;
                // The completion state argument is not read, so every show-complete callback
                // reports adItem, whatever its state.
                adsManagerCallback2.onAdWatched(request);
            }
        });
    }

    public UnityAdLoadListener(AdsManager.AdsManagerCallback ensureDownloadForQueue, CastMediaRequest adSlot) {
        this.owner = ensureDownloadForQueue;
        this.adItem = adSlot;
    }
}
