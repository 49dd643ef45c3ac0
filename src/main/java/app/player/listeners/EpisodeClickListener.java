/*
 * Forwards a click on an episode row to its holder's bindEpisode, passing the episode and index
 * that were fixed when the listener was built.
 */
package app.player.listeners;

import android.view.View;

import model.Episode;

public final class EpisodeClickListener implements View.OnClickListener {
    public final SeasonsAdapter.EpisodeHolder clickHandler;
    public final Episode item;
    public final int index;

    public EpisodeClickListener(SeasonsAdapter.EpisodeHolder clickHandler, Episode item, int index) {
        this.clickHandler = clickHandler;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        clickHandler.bindEpisode(item, index);
    }
}
