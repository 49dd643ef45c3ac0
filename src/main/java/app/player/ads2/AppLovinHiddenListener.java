/*
 * Does for movie rows what the episode listener does for episodes. When the MAX interstitial is
 * closed, it plays the movie through MovieListAdapter.playMovie and reloads the adapter's shared
 * applovinInterstitial. Every other event is ignored, so a failed load or display never starts
 * playback.
 */
package app.player.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import serie.MediaItem2;

public final class AppLovinHiddenListener implements MaxAdListener {
    public final MovieListAdapter.MovieViewHolder holder;
    public final MediaItem2 movie;

    public AppLovinHiddenListener(MovieListAdapter.MovieViewHolder holder, MediaItem2 movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        MovieListAdapter.playMovie(holder.adapter, movie);
        // This is the same MAX instance that onBindViewHolder creates, so reloading here prepares
        // it for the next row click.
        holder.adapter.applovinInterstitial.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

    }
}
