/*
 * Click listener for one entry of a season row's quality dialog. It looks up the picked
 * QualityOption by the dialog's which index and hands its url to the holder's playInPlayer,
 * together with the episode, its first video and the row index.
 */
package app.player.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import model.Episode;
import quality.QualityOption;

/**
 * A pick in the quality dialog of a season row's resolved links: the picked link plays in the
 * app's player, from the episode's first video, as the row's single-link path does.
 */
public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final SeasonsAdapter.EpisodeHolder holder;
    public final Episode episode;
    public final ArrayList qualities;
    public final int index;

    public QualityPickListener(SeasonsAdapter.EpisodeHolder holder, Episode episode, ArrayList qualities, int index) {
        this.holder = holder;
        this.episode = episode;
        this.qualities = qualities;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = ((QualityOption) qualities.get(which)).url;
        // index is the row's position, not the pick; the episode must have at least one video.
        holder.playInPlayer(index, episode, episode.getVideos().get(0), url);
    }
}
