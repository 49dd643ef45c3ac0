/*
 * Plays a PlayerLinksAdapter item after a Unity Ads interstitial. When the ad loads it is shown on
 * the adapter's EasyPlexMainPlayer context with the placement id from the config settings, and
 * when the show completes the stored item is played with the adapter's playMovie.
 */
package app.player.ads2;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import serie.MediaItem2;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {

    public final PlayerLinksAdapter host;

    public final MediaItem2 item;

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }

    public UnityAdLoadListener(PlayerLinksAdapter host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }


    @Override
    public final void onUnityAdsAdLoaded( String placementId) {
        PlayerLinksAdapter host = this.host;
        // The anonymous show listener reaches the outer host and item through
        // UnityAdLoadListener.this; completion leads to playback, while failure, start and click
        // do nothing.
        UnityAds.show((EasyPlexMainPlayer) host.context, host.config.getSettings().getPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                PlayerLinksAdapter host = UnityAdLoadListener.this.host;
                // Playback starts on completion whatever the completion state is, since state is
                // not checked.
                host.playMovie(UnityAdLoadListener.this.item);
            }
        });
    }

}
