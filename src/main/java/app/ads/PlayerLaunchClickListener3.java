/*
 * Handles a click on one row of a source-quality choice. It builds a PlaybackRequest from the
 * values captured at construction plus the URL of the chosen quality option, and stores it on the
 * source-list adapter as mediaKey. It then starts EasyPlexMainPlayer with that request and the
 * movie, and hides the dialog. All row data is fixed when the listener is created; only the
 * adapter's streamId and context are read at click time.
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

public final class PlayerLaunchClickListener3 implements View.OnClickListener {
   public final SourceListRenderer.SourceListHolder.CastChoiceHandler adapterHolder;
   public final MediaItem2 movie;
   public final String sourceTitle;
   public final String sourceUrl;
   public final String sourceQuality;
   /**
    * Raw list whose elements must be QualityOption instances; index must be within its size, or
    * the click throws.
    */
   public final ArrayList qualityOptions;
   public final int index;
   public final String sourceServer;
   public final Integer sourceSize;
   public final String sourceFormat;
   public final String sourceCodec;
   public final String sourceChannel;
   public final String sourceLanguage;
   public final String sourceSubtitle;
   public final String sourceRegion;
   public final int sourceId;
   public final String mediaKey;
   /**
    * Boxed season and episode are unboxed in onClick, so a null here throws NullPointerException
    * on click.
    */
   public final Integer season;
   public final Integer episode;
   public final float rating;
   public final String extraInfo;
   public final String extraTitle;
   public final int year;
   public final Dialog dialog;

   public PlayerLaunchClickListener3(SourceListRenderer.SourceListHolder.CastChoiceHandler adapterHolder, MediaItem2 movie, String sourceTitle, String sourceUrl, String sourceQuality, ArrayList qualityOptions, int index, String sourceServer, Integer sourceSize, String sourceFormat, String sourceCodec, String sourceChannel, String sourceLanguage, String sourceSubtitle, String sourceRegion, int sourceId, String mediaKey, Integer season, Integer episode, float rating, String extraInfo, String extraTitle, int year, Dialog dialog) {
      this.adapterHolder = adapterHolder;
      this.movie = movie;
      this.sourceTitle = sourceTitle;
      this.sourceUrl = sourceUrl;
      this.sourceQuality = sourceQuality;
      this.qualityOptions = qualityOptions;
      this.index = index;
      this.sourceServer = sourceServer;
      this.sourceSize = sourceSize;
      this.sourceFormat = sourceFormat;
      this.sourceCodec = sourceCodec;
      this.sourceChannel = sourceChannel;
      this.sourceLanguage = sourceLanguage;
      this.sourceSubtitle = sourceSubtitle;
      this.sourceRegion = sourceRegion;
      this.sourceId = sourceId;
      this.mediaKey = mediaKey;
      this.season = season;
      this.episode = episode;
      this.rating = rating;
      this.extraInfo = extraInfo;
      this.extraTitle = extraTitle;
      this.year = year;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      String sourceTitle = this.sourceTitle;
      String sourceUrl = this.sourceUrl;
      String sourceQuality = this.sourceQuality;
      String sourceServer = this.sourceServer;
      Integer sourceSize = this.sourceSize;
      String sourceFormat = this.sourceFormat;
      String sourceCodec = this.sourceCodec;
      String sourceChannel = this.sourceChannel;
      String sourceLanguage = this.sourceLanguage;
      String sourceSubtitle = this.sourceSubtitle;
      String sourceRegion = this.sourceRegion;
      int sourceId = this.sourceId;
      String mediaKey = this.mediaKey;
      float rating = this.rating;
      String extraInfo = this.extraInfo;
      String extraTitle = this.extraTitle;
      int year = this.year;

      SourceListRenderer.SourceListHolder owner = adapterHolder.owner();
      SourceListRenderer playerController = owner.adapter();
      MediaItem2 movie = this.movie;
      String viewId = movie.getId();
      // The chosen option's url goes in beside the sourceUrl field. For example, index 1 picks the
      // second option's url.
      String sourceUrl2 = ((QualityOption) qualityOptions.get(index)).url;
      Integer tmdbId = movie.getPremium();
      String movieSource = movie.getSourceUrl();
      int seasonValue = this.season;
      int episodeValue = this.episode;
      // Kept on the adapter as mediaKey, so it stays readable after the player starts until a
      // later click replaces it.
      playerController.mediaKey = PlaybackRequest.create(viewId, null, sourceTitle, sourceUrl, sourceQuality, sourceUrl2, sourceServer, null, sourceSize, sourceFormat, sourceCodec, sourceChannel, sourceLanguage, sourceSubtitle, null, sourceRegion, tmdbId, sourceId, movieSource, mediaKey, seasonValue, episodeValue, playerController.streamId, movie.getName(), rating, extraInfo, extraTitle, year);

      Intent intent = new Intent(playerController.context, EasyPlexMainPlayer.class);
      intent.putExtra("easyplex_media_key", playerController.mediaKey);
      intent.putExtra("movie", movie);
      playerController.context.startActivity(intent);

      // hide() only hides the window; the dialog is not dismissed.
      this.dialog.hide();
   }
}
