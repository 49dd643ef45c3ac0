/*
 * Turns a tap on the built-in player row into playback. Every value arrives through the
 * constructor and is read only in onClick, which takes the first episode of the title's first
 * media group, reads server, stream type and DRM fields from its source at position and the URL
 * from the stream at which, and builds the request. That request is written to the renderer's
 * mediaKey before the player starts, so the renderer holds the last request sent.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import download.PlaybackRequest;
import media.MediaGroup;
import model.Episode;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The built-in player row of the sheet an anime quality pick opens: the request is built as
 * StreamChoiceClickListener builds it (source at position, quality which), stored on the
 * renderer and sent to the player; then the sheet is hidden.
 */
public final class EasyPlexSourceClickListener implements View.OnClickListener {
    /**
     * Leads to the SourceListHolder whose outer renderer gives context, player config and the
     * mediaKey slot.
     */
    public final SourcePickCallback holder;
    public final MediaItem2 movie;
    public final int position;
    public final String title;
    public final String description;
    /**
     * A raw list expected to hold QualityOption entries; which indexes into it and is cast on
     * read.
     */
    public final ArrayList streams;
    public final int which;
    public final String imageUrl;
    public final Integer year;
    public final String quality;
    public final String language;
    public final String genre;
    public final String runtime;
    public final String rating;
    public final String overview;
    public final String subtitle;
    public final Integer season;
    public final Integer episode;
    public final float aspectRatio;
    public final Dialog dialog;

    public EasyPlexSourceClickListener(SourcePickCallback holder, MediaItem2 movie, int position, String title, String description,
            ArrayList streams, int which, String imageUrl, Integer year, String quality, String language, String genre, String runtime,
            String rating, String overview, String subtitle, Integer season, Integer episode, float aspectRatio, Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.position = position;
        this.title = title;
        this.description = description;
        this.streams = streams;
        this.which = which;
        this.imageUrl = imageUrl;
        this.year = year;
        this.quality = quality;
        this.language = language;
        this.genre = genre;
        this.runtime = runtime;
        this.rating = rating;
        this.overview = overview;
        this.subtitle = subtitle;
        this.season = season;
        this.episode = episode;
        this.aspectRatio = aspectRatio;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SourceListRenderer.SourceListHolder host = holder.holder;
        // Only the first group and its first episode are read; an empty group or episode list
        // throws IndexOutOfBoundsException here.
        List episodes = ((MediaGroup) movie.getMediaGroups().get(0)).getEpisodes();
        Episode first = (Episode) episodes.get(0);
        // position must be a valid index into the first episode's sources, since five values are
        // read from that one source.
        host.outer.mediaKey = PlaybackRequest.create(movie.getId(), null, first.getSources().get(position).getServer(), title, description,
                ((QualityOption) streams.get(which)).url, imageUrl, null, year, quality, language, genre, runtime, rating, null, overview,
                movie.getPremium(), first.getSources().get(position).getStreamType(), null, subtitle, season, episode, host.outer.playerConfig,
                String.valueOf(movie.getMediaType()), aspectRatio, first.getSources().get(position).getDrmScheme(),
                first.getSources().get(position).getLicenseUrl(), first.getSources().get(position).getDrmEnabled());
        Intent intent = new Intent(host.outer.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", host.outer.mediaKey);
        // The title itself travels under movie beside the request.
        intent.putExtra("movie", movie);
        host.outer.context.startActivity(intent);
        // hide keeps the dialog object alive instead of dismissing it, so it can be shown again.
        dialog.hide();
    }
}
