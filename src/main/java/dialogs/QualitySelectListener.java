/*
 * Turns a tap on one row of a source list into either playback or a download offer, depending on
 * kind, and then dismisses the list. holder, data and extra are untyped, so each kind's casts
 * decide what the caller must pass.
 */
package dialogs;

import android.content.DialogInterface;

import java.util.List;

import ad.AdSlot;
import app.ads.LatestEpisodesAdapter;
import app.player.listeners.SeasonsAdapter;
import model.Episode;
import model.Episode2;
import model.EpisodeSource;

/**
 * A tap in a list of an episode's sources. kind 0: a latest-episodes card (holder a
 * LatestEpisodesAdapter.EpisodeViewHolder, data the AdSlot of the episode's streams, extra the
 * Episode2) plays the chosen video through the player chooser. kind 5: the seasons list (holder a
 * SeasonsAdapter, data its List of EpisodeSource, extra the Episode) offers the chosen source for
 * download. A holder of another type throws ClassCastException on the tap.
 */
public final class QualitySelectListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final int position;
    public final Object holder;
    public final Object data;
    public final Object extra;

    /**
     * Only the default branch uses position, which it hands to showPlayerChooserDialog.
     */
    public QualitySelectListener(int position, int kind, Object holder, Object data, Object extra) {
        this.position = position;
        this.kind = kind;
        this.holder = holder;
        this.data = data;
        this.extra = extra;
    }

    public QualitySelectListener(int kind, Object holder, Object data, Object extra) {
        this(0, kind, holder, data, extra);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 5: {
                SeasonsAdapter adapter = (SeasonsAdapter) holder;
                List<EpisodeSource> sources = (List<EpisodeSource>) data;
                Episode episode = (Episode) extra;
                // The tapped source supplies both the link and the source object, so which must be
                // an index into sources.
                adapter.showDownloadOptions(episode, sources.get(which).getLink(), sources.get(which));
                break;
            }
            default: {
                LatestEpisodesAdapter.EpisodeViewHolder viewHolder = (LatestEpisodesAdapter.EpisodeViewHolder) holder;
                AdSlot slot = (AdSlot) data;
                Episode2 episode = (Episode2) extra;
                // Only the slot's first episode is used, and which picks among its videos, so the
                // rows must follow that video list's order.
                String url = slot.getEpisodes().get(0).getVideos().get(which).getLink();
                LatestEpisodesAdapter.EpisodeViewHolder.showPlayerChooserDialog(position, episode, viewHolder, url);
                break;
            }
        }
        // The list is dismissed after either branch. A failed cast or an out-of-range index throws
        // first and leaves the list open.
        dialog.dismiss();
    }
}
