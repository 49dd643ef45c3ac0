/*
 * Shows a Unity Ads ad once its load succeeds and, when the show completes, hands the episode to
 * the download action handler through onAdCompleted. Failed loads, failed shows, starts and clicks
 * do nothing.
 */
package app.ads;

import com.zalmerix.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode2;

public final class UnityLoadListener implements IUnityAdsLoadListener {

    public final Episode2 item;

    public final DownloadActions.DownloadActionHandler handler;


    public UnityLoadListener(DownloadActions.DownloadActionHandler handler, Episode2 item) {

        this.handler = handler;
        this.item = item;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {

        final DownloadActions adapter = handler.outer;

        // The show uses the settings' show id, not the loaded placementId, and the adapter's
        // context must be a BaseActivity or the cast throws.
        UnityAds.show((BaseActivity) adapter.context, adapter.settingsManager.getSettings().getUnityShowId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Runs for any completion state, because state is not checked.
                handler.onAdCompleted(item);
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }
}
