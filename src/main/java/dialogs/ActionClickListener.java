/*
 * Plays a season episode in the app's own player when its row is tapped, then hides the dialog
 * that held the row. Every input arrives through the constructor, and onClick reads the episode's
 * first video and the first resolved quality.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.player.listeners.SeasonsAdapter;
import model.Episode;
import quality.QualityOption;

/**
 * The app's player row of a season row's resolved links: the first link plays in the app's
 * player, with the episode's first video.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SeasonsAdapter.EpisodeHolder.ReviewItemHolder links;
    public final Episode episode;
    public final int index;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;

    public ActionClickListener(SeasonsAdapter.EpisodeHolder.ReviewItemHolder links, Episode episode, int index,
                               ArrayList<QualityOption> qualities, Dialog dialog) {
        this.links = links;
        this.episode = episode;
        this.index = index;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both lists must hold at least one entry. get(0) on an empty video or quality list throws
        // IndexOutOfBoundsException before the dialog is hidden.
        links.holder.playInPlayer(index, episode, episode.getVideos().get(0), qualities.get(0).url);
        // hide only takes the dialog off screen, unlike dismiss, so the same dialog object can be
        // shown again.
        dialog.hide();
    }
}
