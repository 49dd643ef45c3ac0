/*
 * Plays an episode after a Vungle ad ends. The three-argument onAdEnd calls the holder's
 * playEpisode with the stored episode, position and context. Every other event is ignored, errors
 * included, so an ad that fails never starts the episode.
 */
package app.player.ads2;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import model.Episode;

public final class VunglePlayListener2 implements PlayAdCallback {
    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final Episode movie;
    public final int position;
    public final Context context;

    public VunglePlayListener2(int position, Context context, Episode movie, EpisodeAdapter.EpisodeViewHolder listener) {
        this.listener = listener;
        this.movie = movie;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // Neither flag is checked, so the episode plays whatever the two booleans hold.
        listener.playEpisode(movie, position, context);
    }

    @Override
    public void onError(String s, VungleException e) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }
}
