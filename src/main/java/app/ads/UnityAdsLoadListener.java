/*
 * Shows a Unity rewarded ad as soon as it loads, then starts playback when the show completes. The
 * placement id comes from the settings, and the adapter's context must be a BaseActivity. On
 * completion, adType "serie" calls playSerie with the item and position, and any other value calls
 * playMedia with the item. Load and show failures do nothing, so playback never starts then.
 */
package app.ads;

import com.zalmerix.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import model.Episode2;

public final class UnityAdsLoadListener implements IUnityAdsLoadListener {
    public final PlaybackActions.PlaybackActionHandler dialogContext;
    public final int position;
    public final Episode2 item;
    public final String adType;

    public UnityAdsLoadListener(int position, Episode2 item, PlaybackActions.PlaybackActionHandler dialogContext, String adType) {
        this.dialogContext = dialogContext;
        this.adType = adType;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {
        PlaybackActions adapter = dialogContext.outer;
        // The show listener is an inner class, so it reads the outer listener's fields through
        // UnityAdsLoadListener.this.
        UnityAds.show((BaseActivity) adapter.context, adapter.sessionManager.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            }

            @Override
            public void onUnityAdsShowStart(String s) {
            }

            @Override
            public void onUnityAdsShowClick(String s) {
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // The completion state is not checked, so any completion runs playback; a null
                // adType would throw here.
                if (adType.equals("serie")) {
                    PlaybackActions.PlaybackActionHandler dialogContext = UnityAdsLoadListener.this.dialogContext;
                    Episode2 item = UnityAdsLoadListener.this.item;
                    int position = UnityAdsLoadListener.this.position;
                    int index = PlaybackActions.PlaybackActionHandler.AD_REQUEST_CODE;
                    dialogContext.playSerie(item, position);
                } else {
                    PlaybackActions.PlaybackActionHandler dialogContext = UnityAdsLoadListener.this.dialogContext;
                    Episode2 item = UnityAdsLoadListener.this.item;
                    int index = PlaybackActions.PlaybackActionHandler.AD_REQUEST_CODE;
                    dialogContext.playMedia(item);
                }
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
    }
}
