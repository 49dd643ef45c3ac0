/*
 * Dialog click handler for a quality list: the tapped index picks a QualityOption URL, which is
 * combined with episode and series details captured at construction into a PlaybackRequest. The
 * request is stored as the current request of the MovieListAdapter2 reached through
 * owner.parentHolder.holder, then passed to the EasyPlexMainPlayer that hosts that adapter. That
 * chain of holder and adapter references must already be set when a click arrives.
 */
package app.player.ads2;

import android.content.DialogInterface;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import serie.MediaItem2;
import download.PlaybackRequest;
import quality.QualityOption;

public final class DownloadClickListener implements android.content.DialogInterface.OnClickListener {
  public final QualityPickCallback owner;
  public final MediaItem2 movie;
  public final String sourceName;
  public final String seasonId;
  public final String slug;
  /**
   * Raw list of QualityOption entries; dialog row i must correspond to element i, because the
   * click index is used directly as the list index.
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
  /**
   * Boxed here but unboxed into int in onClick, so a null premium or mediaFlag throws
   * NullPointerException on click.
   */
  public final Integer premium;
  public final Integer mediaFlag;
  public final float voteAverage;
  public final String headerTwo;
  public final String headerThree;
  public final int playerType;

  public DownloadClickListener(
      QualityPickCallback owner,
          MediaItem2 mediaItem,
          String sourceName,
          String seasonId,
          String slug,
          ArrayList qualities,
          String genre,
          Integer episodeNumber,
          String episodeName,
          String seasonName,
          String episodeTmdbId,
          String serieId,
          String episodePoster,
          String serieName,
          int headerOne,
          String runtime,
          Integer premium,
          Integer mediaFlag,
          float voteAverage,
          String headerTwo,
          String headerThree,
          int playerType) {
    this.owner = owner;
    this.movie = mediaItem;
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
  public final void onClick(android.content.DialogInterface dialogInterface, int i3) {
    String sourceName = this.sourceName;
    String seasonId = this.seasonId;
    String slug = this.slug;
    String genre = this.genre;
    Integer episodeNumber = this.episodeNumber;
    String episodeName = this.episodeName;
    String seasonName = this.seasonName;
    String episodeTmdbId = this.episodeTmdbId;
    String serieId = this.serieId;
    String episodePoster = this.episodePoster;
    String serieName = this.serieName;
    int headerOne = this.headerOne;
    String runtime = this.runtime;
    float voteAverage = this.voteAverage;
    String headerTwo = this.headerTwo;
    String headerThree = this.headerThree;
    int playerType = this.playerType;
    // Both parentHolder and its holder are dereferenced below, so neither may be null.
    MovieListAdapter2.MovieViewHolder.LinkObserver state = owner.parentHolder;
    MovieListAdapter2 adapter = state.holder.adapter;
    String url = ((QualityOption) qualities.get(i3)).url;
    // Auto-unboxing happens here; see the field comment on premium and mediaFlag.
    int premium = this.premium;
    int mediaFlag = this.mediaFlag;
    MovieListAdapter2.MovieViewHolder holder = state.holder;
    // The movie supplies the id, the premium flag and the category, the tapped option supplies the
    // URL, and the holder's adapter supplies selectedLink. The other non-null arguments are the
    // captured fields, passed in constructor order with null in the gaps. The result replaces any
    // earlier currentRequest on the adapter.
    adapter.currentRequest =
        PlaybackRequest.create(
            movie.getId(),
            null,
            sourceName,
            seasonId,
            slug,
            url,
            genre,
            null,
            episodeNumber,
            episodeName,
            seasonName,
            episodeTmdbId,
            serieId,
            episodePoster,
            null,
            serieName,
            movie.getPremium(),
            headerOne,
            null,
            runtime,
            premium,
            mediaFlag,
            holder.adapter.selectedLink,
            movie.getCategory(),
            voteAverage,
            headerTwo,
            headerThree,
            playerType);
    // holder.adapter is the same adapter as state.holder.adapter, so the request just stored is the
    // one played. Its context must be an EasyPlexMainPlayer.
    MovieListAdapter2 owningAdapter = holder.adapter;
    ((EasyPlexMainPlayer) owningAdapter.context).playFromDownload(owningAdapter.currentRequest);
  }
}
