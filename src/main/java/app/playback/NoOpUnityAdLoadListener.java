/*
 * Receives Unity Ads load results and ignores both the loaded and the failed outcome, so a load
 * made with it triggers no follow-up action.
 */
package app.playback;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class NoOpUnityAdLoadListener implements IUnityAdsLoadListener {
    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str1) {
    }

    @Override
    public final void onUnityAdsAdLoaded(String s) {
    }
}
