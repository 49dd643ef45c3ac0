/*
 * IronSource rewarded video listener that starts fetching streams once the user earns the reward.
 * Only onRewardedVideoAdRewarded acts: it passes the request and series captured at construction
 * to the activity's fetchStreams. Closing the ad, a failure to show it, or any other event fetches
 * nothing, because every other callback is empty.
 */
package app.player.listeners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class RewardedVideoCallback implements RewardedVideoListener {
   public final SerieDetailsActivity activity;

   public final CastMediaRequest request;

   public final MediaItem2 serie;

   public RewardedVideoCallback(CastMediaRequest request, MediaItem2 serie, SerieDetailsActivity activity) {
      this.activity = activity;
      this.request = request;
      this.serie = serie;
   }

   @Override
   public final void onRewardedVideoAdClicked(Placement placement) {
   }

   @Override
   public final void onRewardedVideoAdClosed() {
   }

   @Override
   public final void onRewardedVideoAdEnded() {
   }

   @Override
   public final void onRewardedVideoAdOpened() {
   }

   @Override
   public final void onRewardedVideoAdRewarded(Placement placement) {
      // This is the same call that the Appnext close callback and the Vungle completion callback
      // make.
      SerieDetailsActivity activity = this.activity;
      int code = SerieDetailsActivity.ZERO_CODE;
      activity.fetchStreams(this.request, this.serie);
   }

   @Override
   public final void onRewardedVideoAdShowFailed(IronSourceError error) {
   }

   @Override
   public final void onRewardedVideoAdStarted() {
   }

   @Override
   public final void onRewardedVideoAvailabilityChanged(boolean available) {
   }
}
