/*
 * Google Mobile Ads full-screen callback that logs when the ad is shown and, once it is dismissed,
 * has the stored load callback's player host play that callback's item.
 */
package app.player.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Logger;

public class AdFullScreenCallback extends FullScreenContentCallback {
  public final InterstitialLoadCallback callback;

  public AdFullScreenCallback(InterstitialLoadCallback interstitialLoadCallback) {
    this.callback = interstitialLoadCallback;
  }

  public void onAdDismissedFullScreenContent() {

    final InterstitialLoadCallback loadCallback = callback;


    Logger.INSTANCE.debug("The ad was dismissed.");

    // Playback starts only after the ad is closed, never when it is shown.
    loadCallback.playerHost.playMovie(loadCallback.item);
  }

  public void onAdShowedFullScreenContent() {
    Logger.INSTANCE.debug("The ad was shown.");
  }
}
