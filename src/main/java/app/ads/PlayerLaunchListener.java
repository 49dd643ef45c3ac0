/*
 * Starts EasyPlexMainPlayer for the stream tapped in a dialog. onClick combines the stored
 * metadata, the tapped link's URL, values read from the movie and the controller's playerConfig
 * into a PlaybackRequest. It keeps the request on the controller's mediaKey, then starts the
 * activity with that request and the movie as extras.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import download.PlaybackRequest;
import media.MediaGroup;
import model.Episode;
import model.EpisodeSource;
import serie.MediaItem2;
import quality.QualityOption;

import java.util.ArrayList;

public final class PlayerLaunchListener implements DialogInterface.OnClickListener {
    public final SourceListRenderer.SourceListHolder.StreamChoiceHandler handler;
    public final MediaItem2 movie;
    public final String title;
    public final String originalTitle;
    public final String overview;
    /**
     * Raw list of links: onClick casts the element at the tapped index to QualityOption to read
     * its url.
     */
    public final ArrayList streamLinks;
    public final String quality;
    public final Integer year;
    public final String posterUrl;
    public final String backdropUrl;
    public final String genre;
    public final String mediaKey;
    public final String country;
    public final String language;
    public final int seasonNumber;
    public final String sourceUrl;
    /**
     * Passed as the float argument of PlaybackRequest.create, right after the movie's playback
     * extras.
     */
    public final float rating;
    public final Integer durationMinutes;
    /**
     * Boxed, so it may be null. It goes in the slot after durationMinutes, while the request's
     * final argument comes from the movie's first episode source instead.
     */
    public final Integer startPosition;

    /**
     * Argument order differs from field order. The third string is stored as overview, and the
     * float comes last as rating.
     */
    public PlayerLaunchListener(SourceListRenderer.SourceListHolder.StreamChoiceHandler streamChoiceHandler, MediaItem2 movie, String title, String originalTitle, String overview, ArrayList streamLinks, String quality, Integer year, String posterUrl, String backdropUrl, String genre, String mediaKey, String country, String language, int seasonNumber, String sourceUrl, Integer durationMinutes, Integer startPosition, float rating) {
        this.handler = streamChoiceHandler;
        this.movie = movie;
        this.title = title;
        this.originalTitle = originalTitle;
        this.overview = overview;
        this.streamLinks = streamLinks;
        this.quality = quality;
        this.year = year;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.genre = genre;
        this.mediaKey = mediaKey;
        this.country = country;
        this.language = language;
        this.seasonNumber = seasonNumber;
        this.sourceUrl = sourceUrl;
        this.durationMinutes = durationMinutes;
        this.startPosition = startPosition;
        this.rating = rating;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped row, so streamLinks must hold a QualityOption at that index. Subtitle,
        // stream token and start position always come from the first source of the first episode
        // of the first group. The movie needs at least one of each, or this throws
        // IndexOutOfBoundsException.
        this.handler.host.controller.mediaKey = PlaybackRequest.create(this.movie.getId(), null, this.title, this.originalTitle, this.overview, ((QualityOption) this.streamLinks.get(which)).url, this.quality, null, this.year, this.posterUrl, this.backdropUrl, this.genre, this.mediaKey, this.country, null, this.language, this.movie.getMediaFlag(), this.seasonNumber, null, this.sourceUrl, this.durationMinutes, this.startPosition, this.handler.host.controller.playerConfig, this.movie.getPlaybackExtras(), this.rating, ((EpisodeSource) ((Episode) ((MediaGroup) this.movie.getGroups().get(0)).getEpisodes().get(0)).getSources().get(0)).getSubtitleUrl(), ((EpisodeSource) ((Episode) ((MediaGroup) this.movie.getGroups().get(0)).getEpisodes().get(0)).getSources().get(0)).getStreamToken(), ((EpisodeSource) ((Episode) ((MediaGroup) this.movie.getGroups().get(0)).getEpisodes().get(0)).getSources().get(0)).getStartPosition());
        // The request is read back from controller.mediaKey rather than a local, so the controller
        // keeps the latest request after the activity starts.
        Intent intent = new Intent(this.handler.host.controller.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", this.handler.host.controller.mediaKey);
        // The movie travels with the intent under the key movie, next to the request under
        // easyplex_media_key.
        intent.putExtra("movie", this.movie);
        this.handler.host.controller.context.startActivity(intent);
    }
}
