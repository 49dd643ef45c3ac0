/*
 * Handles a pick in an episode quality dialog. The clicked index selects a QualityOption, and its
 * url goes to the parent callback's holder.startPlayback. The call also carries the episode, the
 * episode's source at the stored index and the stored position.
 */
package app.player.ads2;

import android.content.DialogInterface;

import java.util.ArrayList;

import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final EpisodeQualityCallback parent;
    public final Episode movie;
    public final ArrayList options;
    public final int position;
    public final int index;

    public QualityChoiceListener(EpisodeQualityCallback parent, Episode movie, ArrayList options, int position, int index) {
        this.parent = parent;
        this.movie = movie;
        this.options = options;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final EpisodeQualityCallback qualityCallback = parent;

        // options must hold QualityOption objects in the order the dialog lists them; any other
        // type fails the cast.
        final String quality = ((QualityOption) (options.get(which))).url;
        final Episode movie = this.movie;
        final int index = this.index;

        // index must be a valid position in the episode's source list, or get throws.
        final EpisodeSource episodeSource = movie.getSources().get(index);
        qualityCallback.holder.startPlayback(position, movie, episodeSource, quality);
    }
}
