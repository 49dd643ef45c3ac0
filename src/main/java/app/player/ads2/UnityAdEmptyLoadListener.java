/*
 * Serves as a Unity Ads load listener whose success and failure callbacks both have empty bodies,
 * so a load through it triggers no follow-up.
 */
package app.player.ads2;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdEmptyLoadListener implements IUnityAdsLoadListener {
    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

    @Override
    public final void onUnityAdsAdLoaded( String placementId) {

    }
}
