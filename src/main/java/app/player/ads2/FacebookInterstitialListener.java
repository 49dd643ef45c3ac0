/*
 * Facebook Audience Network listener that ties one interstitial to one item. A load makes the
 * stored ad show, and a dismissal starts playback. Errors, clicks, impressions and displays are
 * ignored, so only a dismissal leads to playback.
 */
package app.player.ads2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import serie.MediaItem2;

/**
 * Callback for Facebook Audience interstitial ads. Shows the interstitial when loaded and
 * invokes {@link PlayerLinksAdapter#playMovie} when the interstitial is dismissed.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {

  public final PlayerLinksAdapter playerLinksAdapter;
  public final InterstitialAd interstitialAd;
  public final MediaItem2 mediaItem;

  public FacebookInterstitialListener(
      PlayerLinksAdapter playerLinksAdapter,
      InterstitialAd interstitialAd,
      MediaItem2 mediaItem) {
    this.playerLinksAdapter = playerLinksAdapter;
    this.interstitialAd = interstitialAd;
    this.mediaItem = mediaItem;
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    this.playerLinksAdapter.playMovie(mediaItem);
  }

  @Override
  public void onError(Ad ad, AdError adError) {
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // This shows the stored InterstitialAd, not the ad argument, so the listener must be
    // registered on that same instance.
    this.interstitialAd.show();
  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onLoggingImpression(Ad ad) {
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
  }
}
