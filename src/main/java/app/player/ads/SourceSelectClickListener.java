/*
 * Dialog click handler that plays the source the user picks. It holds the current episode's
 * details fixed when the dialog is built, and on a click combines them with the chosen source's
 * URL, data of the episode at episodeIndex and values read from the player's controller into one
 * PlaybackRequest, which it stores on the player and passes to preparePlayback.
 */
package app.player.ads;

import android.content.DialogInterface;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SourceDialogHolder;

import java.util.ArrayList;

import ad.AdSlot;
import app.ui.AppUtils;
import download.PlaybackRequest;
import player.PlayerController;
import quality.QualityOption;

public final class SourceSelectClickListener implements DialogInterface.OnClickListener {
    /**
     * Raw list whose elements are cast to QualityOption; the dialog's item index selects one, so
     * the list must be in the same order as the dialog items.
     */
    public final ArrayList sources;
    public final int startPosition;
    public final int duration;
    public final String language;
    /**
     * Index into episodes.getEpisodes(); it must be in range, since each click reads that episode
     * several times.
     */
    public final int episodeIndex;
    /**
     * Its outer field is the player activity the request is built for.
     */
    public final SourceDialogHolder source;
    public final String mediaTitle, mediaSubtitle, mediaId, posterUrl;
    public final int quality;
    public final String region;
    public final AdSlot episodes;
    public final int mediaType;

    public SourceSelectClickListener(SourceDialogHolder sourceHolder, String mediaTitle, String mediaSubtitle, String mediaId, ArrayList sources, AdSlot episodes, int episodeIndex, String posterUrl, int quality, int startPosition, int duration, String language, String region, int mediaType) {
        this.source = sourceHolder;
        this.mediaTitle = mediaTitle;
        this.mediaSubtitle = mediaSubtitle;
        this.mediaId = mediaId;
        this.sources = sources;
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
        this.posterUrl = posterUrl;
        this.quality = quality;
        this.startPosition = startPosition;
        this.duration = duration;
        this.language = language;
        this.region = region;
        this.mediaType = mediaType;
    }

    /**
     * which is the tapped item's position; a position outside sources throws
     * IndexOutOfBoundsException.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        String seriesTitle = this.mediaTitle;
        String episodeName = this.mediaSubtitle;
        String seriesId = this.mediaId;
        String posterPath = this.posterUrl;
        // Field values go into locals with other names: quality to duration, startPosition to
        // audioTrackId, duration to episodeReleaseDate, language to episodeDetails, region to
        // imdbGuid and mediaType to id. Only the argument order in create decides what each value
        // means.
        int duration = this.quality;
        int audioTrackId = this.startPosition;
        int episodeReleaseDate = this.duration;
        String episodeDetails = this.language;
        String imdbGuid = this.region;
        int id = this.mediaType;
        EasyPlexMainPlayer player = this.source.outer;
        // Controller values are read at click time, not when the listener was built, so they
        // follow the current playback.
        String episodeName1 = ((PlayerController) player.getController()).getMediaKey();
        String token = ((QualityOption) this.sources.get(which)).url;
        // The still URL, id and name all come from the episode at episodeIndex; the id is turned
        // into a string twice, for albumid and episodeId.
        String itemica = this.episodes.getEpisodes().get(this.episodeIndex).getStillUrl();
        String albumid = String.valueOf(this.episodes.getEpisodes().get(this.episodeIndex).getId());
        String streamtoken = ((PlayerController) player.getController()).getStreamToken();
        // The episode index is passed as the position in the list.
        int position = this.episodeIndex;
        String episodeId = String.valueOf(this.episodes.getEpisodes().get(this.episodeIndex).getId());
        Integer resumePosition = ((PlayerController) player.getController()).getResumePosition();
        String episodeNumber = ((PlayerController) player.getController()).getEpisodeNumber();
        String videoProvider = ((PlayerController) player.getController()).getVideoProvider();

        // The request is stored on playbackRequest before preparePlayback gets it. The stream
        // token appears twice. A null or non-numeric episode rating counts as 0.
        player.preparePlayback(player.playbackRequest =
                PlaybackRequest.create(
                        episodeName1,
                        null,
                        seriesTitle,
                        episodeName,
                        seriesId,
                        token,
                        itemica,
                        null,
                        this.episodes.getEpisodes().get(this.episodeIndex).getId(),
                        streamtoken,
                        albumid,
                        posterPath,
                        this.episodes.getEpisodes().get(this.episodeIndex).getName(),
                        streamtoken,
                        position,
                        episodeId,
                        resumePosition,
                        duration,
                        episodeNumber,
                        videoProvider,
                        audioTrackId,
                        episodeReleaseDate,
                        ((PlayerController) player.getController()).getShowName(),
                        ((PlayerController) player.getController()).getEpisodeTitle(),
                        AppUtils.parseRating(this.episodes.getEpisodes().get(this.episodeIndex).getRating()),
                        episodeDetails,
                        imdbGuid,
                        id
                )
        );
    }
}
