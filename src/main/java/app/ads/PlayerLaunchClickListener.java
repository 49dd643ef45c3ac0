/*
 * Click listener for the built-in player button of the stream picker sheet. On click it builds a
 * playback request from the movie and the metadata captured at construction, stores it in the
 * renderer's shared mediaKey, starts the main player activity with that key and the movie as
 * extras, and then hides the picker dialog. The chosen stream URL comes from streams at position.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import download.PlaybackRequest;
import serie.MediaItem2;
import quality.QualityOption;

/**
 * Starts the built-in player with the chosen stream and closes the picker dialog.
 */
public final class PlayerLaunchClickListener implements View.OnClickListener {
    /**
     * Reached through holder.holder to get the renderer holding the context, player config and
     * mediaKey.
     */
    public final SourcePickAltCallback holder;
    public final MediaItem2 movie;
    public final String title;
    public final String description;
    public final String imageUrl;
    /**
     * Raw list whose entries are cast to QualityOption when read.
     */
    public final ArrayList streams;
    /**
     * Index into streams of the tapped stream; it must be below streams.size().
     */
    public final int position;
    public final String year;
    public final Integer quality;
    public final String language;
    public final String genre;
    public final String runtime;
    public final String rating;
    public final String overview;
    public final String subtitle;
    public final int season;
    public final String episode;
    public final Integer sourceId;
    public final Integer seasonCount;
    public final float aspectRatio;
    public final String genreLabel;
    public final String extraLabel;
    /**
     * Passed through unchanged as the last argument of create.
     */
    public final int streamIndex;
    /**
     * Picker sheet that is hidden once the player is started.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        SourceListRenderer.SourceListHolder host = holder.holder;
        // Arguments bind by position; sourceId and seasonCount are unboxed with intValue, so a
        // null in either throws NullPointerException before the player starts. The result is kept
        // on the renderer, where the next stream choice overwrites it.
        host.renderer.mediaKey = PlaybackRequest.create(
                movie.getId(),
                null,
                title,
                description,
                imageUrl,
                ((QualityOption) streams.get(position)).url,
                year,
                null,
                quality,
                language,
                genre,
                runtime,
                rating,
                overview,
                null,
                subtitle,
                movie.getPremium(),
                season,
                movie.getPosterPath(),
                episode,
                sourceId.intValue(),
                seasonCount.intValue(),
                host.renderer.playerConfig,
                String.valueOf(movie.getMediaType()),
                aspectRatio,
                genreLabel,
                extraLabel,
                streamIndex
        );
        Intent intent = new Intent(host.renderer.context, EasyPlexMainPlayer.class);
        // The request just stored on the renderer is sent under this key, so the renderer and the
        // intent carry the same request.
        intent.putExtra("easyplex_media_key", host.renderer.mediaKey);
        intent.putExtra("movie", movie);
        host.renderer.context.startActivity(intent);
        // Hidden only after startActivity returns, so an exception from the launch leaves the
        // sheet visible.
        dialog.hide();
    }

    /**
     * Order matches StreamChoiceDialogListener's call, which fills episode, sourceId and
     * seasonCount from its own sourceId, seasonCount and episodeCount.
     */
    public PlayerLaunchClickListener(SourcePickAltCallback holder,
                                     MediaItem2 movie,
                                     String title,
                                     String description,
                                     String imageUrl,
                                     ArrayList streams,
                                     int position,
                                     String year,
                                     Integer quality,
                                     String language,
                                     String genre,
                                     String runtime,
                                     String rating,
                                     String overview,
                                     String subtitle,
                                     int season,
                                     String episode,
                                     Integer sourceId,
                                     Integer seasonCount,
                                     float aspectRatio,
                                     String genreLabel,
                                     String extraLabel,
                                     int streamIndex,
                                     Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.streams = streams;
        this.position = position;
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
        this.sourceId = sourceId;
        this.seasonCount = seasonCount;
        this.aspectRatio = aspectRatio;
        this.genreLabel = genreLabel;
        this.extraLabel = extraLabel;
        this.streamIndex = streamIndex;
        this.dialog = dialog;
    }
}
