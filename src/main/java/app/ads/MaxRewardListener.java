/*
 * Listens to the AppLovin rewarded ad that gates an episode on a latest-episodes card. Only two
 * events act: the reward starts playback through the card's holder with the stored episode and
 * position, and hiding the ad asks the adapter's shared applovinAd to load a new one, so a later
 * card has an ad to show. The listener carries the episode and position so that the reward plays
 * the card that was tapped.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import model.Episode2;

/**
 * AppLovin rewarded ad of a latest-episodes card: the reward plays the episode at its position,
 * and a hidden ad loads the next one. Other events change nothing.
 */
public final class MaxRewardListener implements MaxRewardedAdListener {
    public final LatestEpisodesAdapter.EpisodeViewHolder holder;
    public final Episode2 episode;
    /**
     * The episode's position in the row, passed on unchanged to playAfterReward.
     */
    public final int position;

    public MaxRewardListener(LatestEpisodesAdapter.EpisodeViewHolder holder, Episode2 episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        holder.playAfterReward(episode, position);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The ad belongs to the adapter, not this card, so reloading here readies it for whichever
        // card is tapped next.
        holder.outer.applovinAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
