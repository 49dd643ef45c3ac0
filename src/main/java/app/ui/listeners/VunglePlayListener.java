/*
 * Follows a Vungle ad shown before an episode and acts only in the three-argument onAdEnd. A fully
 * viewed ad goes on to the episode through the holder's rewarded handler when rewarded is set, or
 * the adapter's handleEpisode otherwise. Every ad end, viewed or not, requests a new ad for the
 * configured placement.
 */
package app.ui.listeners;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import model.Episode;

public final class VunglePlayListener implements PlayAdCallback {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final boolean rewarded;
    public final Episode episode;
    public final int index;
    
    public VunglePlayListener(EpisodeAdapterOwner.EpisodeHolder holder, boolean rewarded, Episode episode, int index) {
        this.holder = holder;
        this.rewarded = rewarded;
        this.episode = episode;
        this.index = index;
    }
    @Override
    public void onAdStart(String id) {
    }

    @Override
    public void onAdEnd(String id, boolean completedView, boolean isCTAClicked) {
        // Only a completed ad goes on to the episode.
        if(completedView && rewarded) {
            holder.handleRewardedEpisode(episode, index);
        } else if(completedView) {
            EpisodeAdapterOwner.handleEpisode(holder.outer, episode);
        }
        // Runs even when the view was not completed, reading the placement id from settings at
        // that moment; the load callback ignores the outcome.
        Vungle.loadAd(holder.outer.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadAdListener());
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdClick(String id) {
    }

    @Override
    public void onAdRewarded(String id) {
    }

    @Override
    public void onAdLeftApplication(String id) {
    }

    @Override
    public void onError(String id, VungleException exception) {
    }

    @Override
    public void onAdViewed(String id) {
    }

    @Override
    public void creativeId(String id) {
    }
}
