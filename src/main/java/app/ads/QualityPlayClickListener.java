/*
 * Click listener that starts the built-in player for one source of the movie's first episode. It
 * reads the first media group's first episode, takes the source at streamIndex for the server,
 * stream type and DRM settings, and always uses the first quality option's URL; the request is
 * stored in the renderer's mediaKey and passed to the main player before the dialog is hidden.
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
import model.EpisodeSource;
import serie.MediaItem2;
import quality.QualityOption;

/**
 * Starts the built-in player with the first stream of the chosen source and closes the dialog.
 */
public final class QualityPlayClickListener implements android.view.View.OnClickListener {
    public final SourcePickCallback holder;

    public final MediaItem2 movie;

    public final int streamIndex;

    public final String title;

    public final String description;

    public final String imageUrl;

    public final Integer year;

    public final String quality;

    public final String language;

    public final String genre;

    public final String runtime;

    public final String rating;

    public final String overview;

    public final String subtitle;

    /**
     * season and episode are unboxed with intValue in onClick, so neither may be null.
     */
    public final Integer season;

    public final Integer episode;

    public final float aspectRatio;

    public final Dialog dialog;

    public final ArrayList streams;

    @Override
    public final void onClick(View it) {
        SourceListRenderer.SourceListHolder host = holder.holder;
        // Requires at least one media group with at least one episode; an empty list throws
        // IndexOutOfBoundsException.
        List episodes = ((MediaGroup) movie.getMediaGroups().get(0)).getEpisodes();
        List<EpisodeSource> episodeSources = ((Episode) episodes.get(0)).getSources();
        String mediaId = movie.getId();
        // streamIndex must be a valid index into the episode's sources; the same source also
        // supplies the stream type and DRM values below.
        String urlPath = episodeSources.get(streamIndex).getServer();
        // Only the first quality entry is used, so streams must not be empty.
        String link = ((QualityOption) streams.get(0)).url;
        // This argument layout carries server, stream type and DRM fields; for example,
        // streamIndex 1 sends the second source's server and DRM settings together with the first
        // quality's URL.
        host.renderer.mediaKey = PlaybackRequest.create(
                mediaId, null,
                urlPath,
                title,
                description,
                link,
                imageUrl,
                null,
                year,
                quality,
                language,
                genre,
                runtime,
                rating,
                null,
                overview,
                movie.getPremium(),
                ((Episode) episodes.get(0)).getSources().get(streamIndex).getStreamType(),
                movie.getPosterPath(),
                subtitle,
                season.intValue(),
                episode.intValue(),
                host.renderer.playerConfig,
                String.valueOf(movie.getMediaType()),
                aspectRatio,
                ((Episode) episodes.get(0)).getSources().get(streamIndex).getDrmScheme(),
                ((Episode) episodes.get(0)).getSources().get(streamIndex).getLicenseUrl(),
                ((Episode) episodes.get(0)).getSources().get(streamIndex).getDrmEnabled()
        );
        Intent intent = new Intent(host.renderer.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", host.renderer.mediaKey);
        intent.putExtra("movie", movie);
        host.renderer.context.startActivity(intent);
        // Hidden only after the player activity has been requested.
        dialog.hide();
    }

    /**
     * Parameter order differs from field order: streams comes after description and before
     * imageUrl.
     */
    public QualityPlayClickListener(SourcePickCallback holder,
        MediaItem2 movie, int streamIndex, String title, String description, ArrayList streams, String imageUrl, Integer year,
        String quality, String language, String genre, String runtime, String rating, String overview, String subtitle,
        Integer season, Integer episode, float aspectRatio, Dialog dialog) {
        this.holder = holder;
        this.movie = movie;
        this.streamIndex = streamIndex;
        this.title = title;
        this.description = description;
        this.streams = streams;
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
}
