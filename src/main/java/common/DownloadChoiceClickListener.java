/*
 * Holds the state of one quality dialog: the host whose adapter starts downloads, the episode, the
 * resolved qualities in the order the dialog lists them, and the episode's sources. onClick gets
 * the tapped position as which.
 */
package common;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.player.listeners.AddDownloadCallback;
import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

/**
 * A pick in the quality dialog of a download's resolved links; kind 1 opens the add-download
 * dialog for the picked link, with the episode's source at index (the direct download path).
 */
public final class DownloadChoiceClickListener implements DialogInterface.OnClickListener {
    public final AddDownloadCallback host;
    public final Episode episode;
    public final ArrayList qualities;
    public final List sources;
    public final int index;
    public final int kind;

    public DownloadChoiceClickListener(AddDownloadCallback host, Episode episode, ArrayList qualities, List sources, int index, int kind) {
        this.host = host;
        this.episode = episode;
        this.qualities = qualities;
        this.sources = sources;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                // which indexes qualities directly, so the list must match the order the dialog
                // shows; tapping the second entry (which 1) takes qualities.get(1).url.
                String url = ((QualityOption) qualities.get(which)).url;
                // The source is chosen by the index fixed when the listener was built, not by
                // which.
                host.adapter.prepareDownload(episode, url, (EpisodeSource) sources.get(index));
                return;
            }
            default:
                return;
        }
    }
}
