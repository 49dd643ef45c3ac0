/*
 * AppLovin MAX rewarded listener for an episode row. When the rewarded video completes, it
 * requests the next rewarded ad and then either goes on to source selection or starts a download.
 * The flag captured at construction picks the branch. It acts on video completion, while
 * onUserRewarded and the other callbacks are empty.
 */
package app.player.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import model.Episode;

public final class RewardedAdListener implements MaxRewardedAdListener {

    public final SeasonsAdapter.EpisodeHolder host;
    public final boolean playNext;
    public final Episode media;
    public final int index;

    public RewardedAdListener(SeasonsAdapter.EpisodeHolder host, boolean playNext, Episode media, int index) {
        this.host = host;
        this.playNext = playNext;
        this.media = media;
        this.index = index;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // The reload is requested before the branch runs, so a new ad is already loading while
        // playback or the download starts.
        host.adapter.applovinRewardedAd.loadAd();
        // True calls chooseSource with the stored index, and false downloads the episode through
        // the holder's adapter.
        if (playNext) {
            host.chooseSource(media, index);
        } else {
            SeasonsAdapter.startDownload(host.adapter, media);
        }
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
