/*
 * Links an AppLovin MAX rewarded ad to playback of one show in the details activity. Only
 * onRewardedVideoCompleted acts: it first asks the activity's interstitialAd to load and then
 * calls playShow with the stored show. Every other ad event does nothing, including onUserRewarded
 * and both failure callbacks. Playback therefore follows completion of the video, not the reward
 * callback.
 */
package streaming;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import serie.MediaItem2;

public final class MaxRewardListener implements MaxRewardedAdListener {
    public final StreamingetailsActivity activity;
    public final MediaItem2 show;

    public MaxRewardListener(StreamingetailsActivity activity, MediaItem2 show) {
        this.activity = activity;
        this.show = show;
    }

    @Override // com.applovin.mediation.MaxAdListener, com.applovin.mediation.MaxRewardedAdListener
    public void onAdLoaded(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener, com.applovin.mediation.MaxRewardedAdListener
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener, com.applovin.mediation.MaxRewardedAdListener
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener, com.applovin.mediation.MaxRewardedAdListener
    public void onAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    /**
     * The reward itself triggers nothing; playback waits for onRewardedVideoCompleted.
     */
    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }

    @Override // com.applovin.mediation.MaxAdListener, com.applovin.mediation.MaxRewardedAdListener
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    /**
     * A display failure starts no playback and requests no new ad.
     */
    @Override // com.applovin.mediation.MaxAdListener, com.applovin.mediation.MaxRewardedAdListener
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // interstitialAd must be non-null on the activity by the time the video completes. The
        // load is requested before playShow, so it is already under way when playback begins.
        this.activity.interstitialAd.loadAd();
        this.activity.playShow(this.show);
    }
}
