/*
 * Unity Ads load listener that takes no action on either a successful load or a load failure.
 */
package app.player.listeners;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class EmptyUnityLoadListener implements IUnityAdsLoadListener {
   @Override
   public final void onUnityAdsAdLoaded(String placementId) {
   }

   @Override
   public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
   }
}
