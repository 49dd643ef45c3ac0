/*
 * Vungle play callback that starts fetching streams for a series after an ad has played to
 * completion. Only the three-argument onAdEnd acts, passing the captured request and series to the
 * activity's fetchStreams. Incomplete plays, errors and every other event are ignored.
 */
package app.player.listeners;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class VunglePlayAdCallback implements PlayAdCallback {
   public final SerieDetailsActivity activity;

   public final CastMediaRequest request;

   public final MediaItem2 serie;

   public VunglePlayAdCallback(CastMediaRequest request, MediaItem2 serie, SerieDetailsActivity activity) {
      this.activity = activity;
      this.request = request;
      this.serie = serie;
   }

   @Override
   public final void creativeId(String id) {
   }

   @Override
   public final void onAdClick(String id) {
   }

   @Override
   public final void onAdEnd(String id) {
   }

   /**
    * This runs only for a completed ad, clicked or not. The single-argument onAdEnd and
    * onAdRewarded do nothing, so the fetch happens only here.
    */
   @Override
   public final void onAdEnd(String id, boolean completed, boolean clicked) {
      // An ad closed early returns here, so fetchStreams is not reached for an incomplete play.
      if (!completed) {
         return;
      }
      SerieDetailsActivity activity = this.activity;
      int code = SerieDetailsActivity.ZERO_CODE;
      activity.fetchStreams(this.request, this.serie);
   }

   @Override
   public final void onAdLeftApplication(String id) {
   }

   @Override
   public final void onAdRewarded(String id) {
   }

   @Override
   public final void onAdStart(String id) {
   }

   @Override
   public final void onAdViewed(String id) {
   }

   @Override
   public final void onError(String id, VungleException error) {
   }
}
