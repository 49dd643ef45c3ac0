/*
 * Builds a PlaybackRequest when a row in the quality dialog is tapped: the row index picks a
 * QualityOption URL, which is combined with the media item and the values captured at
 * construction. The request goes straight to the EasyPlexMainPlayer that hosts the
 * PlayerLinksAdapter. Unlike DownloadClickListener, the request is not kept on the adapter.
 */
package app.player.ads2;

import android.content.DialogInterface;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import serie.MediaItem2;
import download.PlaybackRequest;
import quality.QualityOption;

/**
 * Runs when a quality is picked from the dialog and starts playback of the chosen link.
 */
public final class PlayerLaunchListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Gives access to the adapter, whose context and subtitle are read when the click happens, not
     * at construction.
     */
    public final PlayerLinksAdapter.QualityPickListener callback;
    public final MediaItem2 media;
    public final String sourceName;
    public final String seasonId;
    public final String slug;
    /**
     * Raw list of QualityOption entries; dialog row n must correspond to element n.
     */
    public final ArrayList qualities;
    public final String genre;
    public final Integer episodeNumber;
    public final String episodeName;
    public final String seasonName;
    public final String episodeTmdbId;
    public final String serieId;
    public final String episodePoster;
    public final String serieName;
    public final int headerOne;
    public final String runtime;
    public final Integer premium;
    public final Integer mediaFlag;
    public final float voteAverage;
    public final String headerTwo;
    public final String headerThree;
    public final int playerType;

    public PlayerLaunchListener(PlayerLinksAdapter.QualityPickListener callback, MediaItem2 media, String sourceName,
            String seasonId, String slug, ArrayList qualities, String genre, Integer episodeNumber, String episodeName,
            String seasonName, String episodeTmdbId, String serieId, String episodePoster, String serieName,
            int headerOne, String runtime, Integer premium, Integer mediaFlag, float voteAverage, String headerTwo,
            String headerThree, int playerType) {
        this.callback = callback;
        this.media = media;
        this.sourceName = sourceName;
        this.seasonId = seasonId;
        this.slug = slug;
        this.qualities = qualities;
        this.genre = genre;
        this.episodeNumber = episodeNumber;
        this.episodeName = episodeName;
        this.seasonName = seasonName;
        this.episodeTmdbId = episodeTmdbId;
        this.serieId = serieId;
        this.episodePoster = episodePoster;
        this.serieName = serieName;
        this.headerOne = headerOne;
        this.runtime = runtime;
        this.premium = premium;
        this.mediaFlag = mediaFlag;
        this.voteAverage = voteAverage;
        this.headerTwo = headerTwo;
        this.headerThree = headerThree;
        this.playerType = playerType;
    }

    @Override
    public final void onClick(final android.content.DialogInterface dialogInterface, int n2) {
        PlayerLinksAdapter adapter = this.callback.adapter;
        // The media supplies the id, the premium flag, the title and the category, the adapter
        // supplies the subtitle, and the tapped option supplies the URL. The remaining non-null
        // arguments are the captured fields in constructor order, with null in the fixed gaps.
        PlaybackRequest request = PlaybackRequest.create(this.media.getId(), null, this.sourceName, this.seasonId, this.slug, ((QualityOption) this.qualities.get(n2)).url, this.genre, null, this.episodeNumber, this.episodeName, this.seasonName, this.episodeTmdbId, this.serieId, this.episodePoster, null, this.serieName, this.media.getPremium(), this.headerOne, this.media.getTitle(), this.runtime, this.premium, this.mediaFlag, adapter.subtitle, this.media.getCategory(), this.voteAverage, this.headerTwo, this.headerThree, this.playerType);
        ((EasyPlexMainPlayer) adapter.context).playFromDownload(request);
    }
}
