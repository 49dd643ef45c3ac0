/*
 * Vungle play callback tied to one MovieListAdapter2 view holder and one item. The three-argument
 * onAdEnd rebinds the holder with the item, while the one-argument onAdEnd and every other event
 * do nothing.
 */
package app.player.ads2;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import serie.MediaItem2;

// Handles Vungle ad events and starts playback once the ad ends.
public class VungleAdCallback implements PlayAdCallback {
  public final MovieListAdapter2.MovieViewHolder holder;
  public final MediaItem2 media;

  public VungleAdCallback(MovieListAdapter2.MovieViewHolder movieViewHolder, MediaItem2 mediaItem2) {
    this.holder = movieViewHolder;
    this.media = mediaItem2;
  }

  /**
   * The finished and success flags are not checked, so a skipped or failed ad still reaches bind.
   */
  public final void onAdEnd(String placementReferenceId, boolean finished, boolean success) {
    holder.bind(media);
  }

  public final void onAdClick(String placementReferenceId) {
  }

  public final void onAdRewarded(String placementReferenceId) {
  }

  public final void onAdStart(String placementReferenceId) {
  }

  public final void onAdEnd(String placementReferenceId) {
  }

  public final void onAdViewed(String placementReferenceId) {
  }

  public final void onAdLeftApplication(String placementReferenceId) {
  }

  public final void creativeId(String creativeId) {
  }

  public final void onError(String placementReferenceId, VungleException vungleException) {
  }
}
