/*
 * Click handler for the EasyPlexMainPlayer row of the stream picker dialog. It builds a playback
 * request from the episode details captured at construction and stores it on the shared
 * source-list renderer. It then starts EasyPlexMainPlayer with that request and the media item,
 * and hides the dialog. Every value is fixed when the picking callback creates the listener, so a
 * click uses the sources list that was current at that moment.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import serie.MediaItem2;
import download.PlaybackRequest;
import quality.QualityOption;

public final class PlayerLaunchClickListener2 implements View.OnClickListener {
    public final SourcePickAltCallback callback;
    public final MediaItem2 media;
    public final String episodeId;
    public final String type;
    public final String seasonId;
    public final ArrayList<QualityOption> sources;
    public final String seasonName;
    public final Integer seasonNumber;
    public final String posterPath;
    public final String backdropPath;
    public final String serieName;
    public final String overview;
    public final String releaseDate;
    public final String genreName;
    public final int episodePosition;
    public final String externalId;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float voteAverage;
    public final String episodeName;
    public final String episodeImage;
    public final int episodeSeason;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The renderer is reached through the callback's holder, so the request lands in the same
        // renderer field that the callback's own direct-launch path writes.
        SourceListRenderer.SourceListHolder sourceListHolder = this.callback.holder;
        SourceListRenderer sourceListRenderer = sourceListHolder.renderer;
        MediaItem2 mediaItem2 = this.media;
        // Unboxing here requires both positions to be non-null; a null Integer throws
        // NullPointerException before any request is built.
        int start = this.startPosition;
        int end = this.endPosition;
        // Only the first source's URL is used, so sources must hold at least one entry; the three
        // literal nulls fill request slots this launch leaves empty.
        sourceListRenderer.mediaKey = PlaybackRequest.create(mediaItem2.getId(), null, this.episodeId, this.type, this.seasonId, this.sources.get(0).url, this.seasonName, null, this.seasonNumber, this.posterPath, this.backdropPath, this.serieName, this.overview, this.releaseDate, null, this.genreName, mediaItem2.getPremium(), this.episodePosition, mediaItem2.getOriginalTitle(), this.externalId, start, end, sourceListHolder.renderer.playerConfig, mediaItem2.getLink(), this.voteAverage, this.episodeName, this.episodeImage, this.episodeSeason);
        Intent intent = new Intent(sourceListHolder.renderer.context, EasyPlexMainPlayer.class);
        // The extra is read back from the renderer field assigned just above, so that assignment
        // must stay before this line.
        intent.putExtra("easyplex_media_key", sourceListHolder.renderer.mediaKey);
        intent.putExtra("movie", mediaItem2);
        sourceListHolder.renderer.context.startActivity(intent);
        // Hiding comes after startActivity, so the dialog stays up if launching throws.
        this.dialog.hide();
    }

    public PlayerLaunchClickListener2(SourcePickAltCallback callback, MediaItem2 media, String episodeId, String type, String seasonId, ArrayList<QualityOption> sources, String seasonName, Integer seasonNumber, String posterPath, String backdropPath, String serieName, String overview, String releaseDate, String genreName, int episodePosition, String externalId, Integer startPosition, Integer endPosition, float voteAverage, String episodeName, String episodeImage, int episodeSeason, Dialog dialog) {
        this.callback = callback;
        this.media = media;
        this.episodeId = episodeId;
        this.type = type;
        this.seasonId = seasonId;
        this.sources = sources;
        this.seasonName = seasonName;
        this.seasonNumber = seasonNumber;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.serieName = serieName;
        this.overview = overview;
        this.releaseDate = releaseDate;
        this.genreName = genreName;
        this.episodePosition = episodePosition;
        this.externalId = externalId;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.voteAverage = voteAverage;
        this.episodeName = episodeName;
        this.episodeImage = episodeImage;
        this.episodeSeason = episodeSeason;
        this.dialog = dialog;
    }
}
