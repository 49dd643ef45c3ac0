/*
 * Builds a playback request for one episode when a quality row is tapped and hands it to the
 * player. The tapped row picks a QualityOption from sources for its URL. The stored position picks
 * the episode in the AdSlot's episode list. The other fields come from values captured at
 * construction and from the player's controller, read at click time. The request is stored as
 * player.currentMediaItem before preparePlayback receives it.
 */
package app.player.ads;

import android.content.DialogInterface;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import ad.AdSlot;
import app.ui.AppUtils;
import download.PlaybackRequest;
import model.Episode;
import player.PlayerController;
import quality.QualityOption;

import java.util.ArrayList;
import java.util.List;

public final class SourceQualityClickListener implements DialogInterface.OnClickListener
{
    public final EasyPlexMainPlayer.StreamCallback owner;

    public final String showId;

    public final String seasonNumber;

    public final String episodeTitle;

    /**
     * Elements are cast to QualityOption. The dialog row index is used directly as an index into
     * this list, so the rows must follow its order.
     */
    public final ArrayList sources;

    public final String posterPath;

    public final Integer rating;

    public final AdSlot mediaItem;

    /**
     * Index into mediaItem's episode list. A value outside that list throws
     * IndexOutOfBoundsException when a row is clicked.
     */
    public final int position;

    public final int quality;

    public final int subtitleIndex;

    public final int audioIndex;

    public final String referer;

    public final String headers;

    public final int flags;

    public SourceQualityClickListener(EasyPlexMainPlayer.StreamCallback owner, String showId, String seasonNumber,
                                      String episodeTitle, ArrayList sources, String posterPath,
                                      Integer rating, AdSlot mediaItem, int position, int quality, int subtitleIndex,
                                      int audioIndex, String referer, String headers,
                                      int flags) {
        this.owner = owner;
        this.showId = showId;
        this.seasonNumber = seasonNumber;
        this.episodeTitle = episodeTitle;
        this.sources = sources;
        this.posterPath = posterPath;
        this.rating = rating;
        this.mediaItem = mediaItem;
        this.position = position;
        this.quality = quality;
        this.subtitleIndex = subtitleIndex;
        this.audioIndex = audioIndex;
        this.referer = referer;
        this.headers = headers;
        this.flags = flags;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int item) {
        final EasyPlexMainPlayer player = owner.player;

        final String mediaId = ((PlayerController) player.getPlayerController()).getMediaKey();
        final String seasonNumber = this.seasonNumber;
        final String itemTitle = episodeTitle;
        // The tapped row selects the stream URL, so sources must hold more than item entries.
        final String streamUrl = ((QualityOption) sources.get(item)).url;
        // The controller's stream token is read twice: here as the load cookie, and again further
        // down in the argument list.
        final String loadCookie = ((PlayerController) player.getPlayerController()).getStreamToken();
        final AdSlot item2 = mediaItem;
        final List<Episode> episodes = item2.getEpisodes();
        final String showId = this.showId;
        final String poster = posterPath;
        final Integer ratingVal = rating;
        final int position3 = position;

        // The episode's name, id and vote average all come from the episode at position3. For
        // example, position 2 uses the third episode: its id goes through String.valueOf for two
        // slots and its vote average through AppUtils.parseRating.
        player.currentMediaItem = PlaybackRequest.create(mediaId, null, showId, seasonNumber, itemTitle, streamUrl, poster, null, ratingVal, loadCookie,
                String.valueOf(episodes.get(position3).getEpisodeId()), null,
                item2.getEpisodes().get(position3).getName(), ((PlayerController) player.getPlayerController())
                        .getStreamToken(), position3, String.valueOf(item2.getEpisodes().get(position3).getEpisodeId()),
                ((PlayerController) player.getPlayerController()).getResumePosition(), quality, ((PlayerController) player.getPlayerController())
                        .getEpisodeNumber(), ((PlayerController) player.getPlayerController())
                        .getVideoProvider(), subtitleIndex, audioIndex, ((PlayerController) player.getPlayerController())
                        .getShowName(), ((PlayerController) player.getPlayerController())
                        .getEpisodeTitle(), AppUtils.parseRating(item2.getEpisodes()
                        .get(position3)
                        .getVoteAverage()), referer, headers,
                flags);
        player.preparePlayback(player.currentMediaItem);
    }
}
