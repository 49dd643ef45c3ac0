/*
 * Handles a tap on one source row of an episode's player sheet. The source at position which in
 * the episode's source list is looked up and passed to the holder's playEpisode with the episode
 * and its index, and the sheet is then hidden.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import model.Episode;
import model.EpisodeSource;

/**
 * The in-app player row of an episode's player sheet: plays the chosen source's link for the
 * episode at index, then hides the sheet.
 */
public final class EpisodeEasyplexClickListener implements View.OnClickListener {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final Episode episode;
    public final int index;
    public final int which;
    public final Dialog dialog;

    public EpisodeEasyplexClickListener(EpisodeAdapterOwner.EpisodeHolder holder, Episode episode, int index, int which, Dialog dialog) {
        this.holder = holder;
        this.episode = episode;
        this.index = index;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // which must be a valid position in getSources(). An out-of-range value throws here,
        // before anything plays or the sheet hides.
        EpisodeSource source = episode.getSources().get(which);
        holder.playEpisode(index, episode, source, source.getLink());
        dialog.hide();
    }
}
