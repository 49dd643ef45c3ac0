/*
 * Plays the episode source chosen in a picker dialog, then hides that dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import model.Episode;

public final class EpisodeSourceClickListener implements View.OnClickListener {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final Episode episode;
    public final int index;
    public final int position;
    public final Dialog dialog;
    
    public EpisodeSourceClickListener(EpisodeAdapterOwner.EpisodeHolder holder, Episode episode, int index, int position, Dialog dialog) {
        this.holder = holder;
        this.episode = episode;
        this.index = index;
        this.position = position;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // position must index into the episode's source list or get throws; that one source
        // supplies both the source and its URL, while index passes through unchanged.
        holder.playEpisode(index, episode, episode.getSources().get(position), episode.getSources().get(position).getUrl());
        // Uses hide, not dismiss, so the Dialog stays hidden but not dismissed.
        dialog.hide();
    }
}
