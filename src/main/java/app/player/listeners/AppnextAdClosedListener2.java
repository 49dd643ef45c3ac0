/*
 * Holds the request and series chosen on the series details screen until an Appnext ad closes,
 * then passes both to the activity's fetchStreams, so stream loading starts only after the ad is
 * dismissed.
 */
package app.player.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class AppnextAdClosedListener2 implements OnAdClosed {
   public final SerieDetailsActivity activity;

   public final CastMediaRequest request;

   public final MediaItem2 serie;

   public AppnextAdClosedListener2(CastMediaRequest request, MediaItem2 serie, SerieDetailsActivity activity) {
      this.activity = activity;
      this.request = request;
      this.serie = serie;
   }

   @Override
   public final void onAdClosed() {
      SerieDetailsActivity activity = this.activity;
      int code = SerieDetailsActivity.ZERO_CODE;
      activity.fetchStreams(this.request, this.serie);
   }
}
