/*
 * AppLovin MAX rewarded listener for the series details screen. When the rewarded video completes,
 * it fetches streams for the captured episode request and season, then asks the activity's
 * rewarded ad to load again. It acts on video completion rather than on onUserRewarded, which is
 * empty like every other callback.
 */
package app.player.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import serie.CastMediaRequest;
import serie.MediaItem2;

public final class SerieRewardedAdListener implements MaxRewardedAdListener {

    public final SerieDetailsActivity activity;
    public final CastMediaRequest episode;
    public final MediaItem2 season;

    public SerieRewardedAdListener(CastMediaRequest request, MediaItem2 item, SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
        this.episode = request;
        this.season = item;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        int zeroCode = SerieDetailsActivity.ZERO_CODE;
        // Streams are fetched before the reload, the reverse of the order used by the episode-row
        // listener.
        activity.fetchStreams(episode, season);
        // Reloading refills the activity's rewarded ad so a later request has one to show.
        activity.appLovinRewardedAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String str, MaxError error) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

}
