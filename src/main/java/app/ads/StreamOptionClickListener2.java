/*
 * Starts EasyPlexMainPlayer when a player row in the stream bottom sheet is clicked. onClick
 * builds a PlaybackRequest from the stored metadata, the first stream link's URL and values read
 * from the movie. It keeps the request on the controller's mediaKey and starts the activity with
 * it and the movie as extras. It then hides the sheet.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import download.PlaybackRequest;
import serie.MediaItem2;
import quality.QualityOption;

import java.util.ArrayList;

public final class StreamOptionClickListener2 implements View.OnClickListener {
    public final SourceListRenderer.SourceListHolder.CastChoiceHandler handler;
    public final MediaItem2 movie;
    public final String title;
    public final String originalTitle;
    public final String overview;
    /**
     * Only index 0 is ever read, so the list must be non-empty with a QualityOption first.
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
    public final Integer durationMinutes;
    public final Integer startPosition;
    public final float rating;
    public final String subtitleUrl;
    public final String streamToken;
    /**
     * Only forwarded as the final argument of PlaybackRequest.create. It does not choose the link,
     * which is always the first.
     */
    public final int selectedIndex;
    public final Dialog dialog;

    /**
     * Same argument order as PlayerLaunchListener: the third string is overview. The trailing int
     * is stored as selectedIndex, placed just before the dialog.
     */
    public StreamOptionClickListener2(SourceListRenderer.SourceListHolder.CastChoiceHandler castChoiceHandler, MediaItem2 movie, String title, String originalTitle, String overview, ArrayList streamLinks, String quality, Integer year, String posterUrl, String backdropUrl, String genre, String mediaKey, String country, String language, int seasonNumber, String sourceUrl, Integer durationMinutes, Integer startPosition, float rating, String subtitleUrl, String streamToken, int selectedIndex, Dialog dialog) {
        this.handler = castChoiceHandler;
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
        this.subtitleUrl = subtitleUrl;
        this.streamToken = streamToken;
        this.selectedIndex = selectedIndex;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The URL always comes from streamLinks.get(0), whichever row opened the sheet. External
        // id, media flag and playback extras are read from the movie at click time. An empty list
        // throws IndexOutOfBoundsException.
        this.handler.host.controller.mediaKey = PlaybackRequest.create(this.movie.getId(), null, this.title, this.originalTitle, this.overview, ((QualityOption) this.streamLinks.get(0)).url, this.quality, null, this.year, this.posterUrl, this.backdropUrl, this.genre, this.mediaKey, this.country, null, this.language, this.movie.getMediaFlag(), this.seasonNumber, this.movie.getExternalId(), this.sourceUrl, this.durationMinutes, this.startPosition, this.handler.host.controller.playerConfig, this.movie.getPlaybackExtras(), this.rating, this.subtitleUrl, this.streamToken, this.selectedIndex);
        Intent intent = new Intent(this.handler.host.controller.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", this.handler.host.controller.mediaKey);
        intent.putExtra("movie", this.movie);
        this.handler.host.controller.context.startActivity(intent);
        // The sheet is hidden after the activity is started, not before. Dialog.hide keeps the
        // dialog attached, unlike dismiss.
        this.dialog.hide();
    }
}
