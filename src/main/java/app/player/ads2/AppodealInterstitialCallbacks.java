/*
 * Appodeal interstitial callbacks that show the ad as soon as it loads and, when it is closed,
 * hand the stored item to the links adapter to play. Every other event does nothing, so only
 * closing the ad starts playback from here.
 */
package app.player.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public class AppodealInterstitialCallbacks implements InterstitialCallbacks {
  public final PlayerLinksAdapter playerLinksAdapter;
  public final MediaItem2 mediaItem;

  public AppodealInterstitialCallbacks(
      PlayerLinksAdapter playerLinksAdapter, MediaItem2 mediaItem) {
    this.playerLinksAdapter = playerLinksAdapter;
    this.mediaItem = mediaItem;
  }

  @Override
  public void onInterstitialClosed() {
    playerLinksAdapter.playMovie(mediaItem);
  }

  @Override
  public void onInterstitialLoaded(boolean isPrecache) {
    // The adapter's context is cast because Appodeal.show takes an Activity; a context that is not
    // an EasyPlexMainPlayer throws ClassCastException.
    Appodeal.show((EasyPlexMainPlayer) playerLinksAdapter.context, Appodeal.INTERSTITIAL);
  }

  @Override
  public void onInterstitialFailedToLoad() {
  }

  @Override
  public void onInterstitialShown() {

  }

  @Override
  public void onInterstitialShowFailed() {
  }

  @Override
  public void onInterstitialClicked() {
  }

  @Override
  public void onInterstitialExpired() {
  }
}
