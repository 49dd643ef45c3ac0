/*
 * Handles a tap in a quality list for downloads. The tapped entry's URL and the stored source are
 * passed to the adapter's download options for the episode.
 */
package app.player.listeners;

import android.content.DialogInterface;

import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

import java.util.ArrayList;
import java.util.List;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {

    public final DownloadDialogCallback host;
    public final Episode media;
    public final ArrayList names;
    public final List streams;
    public final int index;

    public QualityDialogClickListener(DownloadDialogCallback host, Episode media, ArrayList names, List streams, int index) {
        this.host = host;
        this.media = media;
        this.names = names;
        this.streams = streams;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, so names must be in the same order as the dialog items. Tapping
        // row 2 reads names.get(2).
        String url = ((QualityOption) names.get(which)).url;
        // The source is taken at the stored index, not at which, so the quality choice changes
        // only the URL.
        host.adapter.showDownloadOptions(media, url, (EpisodeSource) streams.get(index));
    }
}
