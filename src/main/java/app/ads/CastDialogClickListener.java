/*
 * Handles a tap on a row of a stream-link dialog and either casts the chosen link or plays it
 * locally. A connected cast session sends the tapped link's URL to host.castEpisode. Otherwise,
 * when the settings' player choice mode is 1, it shows a bottom sheet whose player rows each get a
 * listener carrying the tapped index, the link list and the movie. In any other mode it builds a
 * PlaybackRequest from the stored metadata and the tapped link's URL, keeps it on the controller's
 * mediaKey and starts EasyPlexMainPlayer. Every field is final and set once by the constructor,
 * and onClick only reads the fields.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.paypal.pyplcheckout.utils.DialogChoiceClickListener;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogOptionClickListener2;
import app.ui.listeners.DialogWindowUtil;
import app.ui.listeners.EasyplexOpenListener;
import app.ui.listeners.PlayerChoiceClickListener;

import download.PlaybackRequest;
import media.MediaGroup;
import model.Episode;
import serie.MediaItem2;
import quality.QualityOption;

import java.util.ArrayList;

public final class CastDialogClickListener implements DialogInterface.OnClickListener {
    public final SourceListRenderer.SourceListHolder.CastChoiceHandler castHandler;
    public final CastSession castSession;
    public final MediaItem2 movie;
    /**
     * Raw list: every element that onClick reads is cast to QualityOption for its url, so any
     * other element type throws ClassCastException at the tap.
     */
    public final ArrayList streamLinks;
    public final String title;
    public final String originalTitle;
    public final String quality;
    public final String posterUrl;
    public final Integer year;
    public final String backdropUrl;
    public final String overview;
    public final String mediaKey;
    public final String genre;
    public final String language;
    public final String country;
    public final int seasonNumber;
    public final String sourceUrl;
    public final Integer episodeNumber;
    public final Integer durationMinutes;
    public final float rating;
    public final String subtitleUrl;
    public final String streamToken;
    public final int startPosition;

    /**
     * Stores each argument as given with no checks, so a null handler or movie only fails later,
     * inside onClick.
     */
    public CastDialogClickListener(SourceListRenderer.SourceListHolder.CastChoiceHandler castChoiceHandler, CastSession castSession, MediaItem2 movie, ArrayList streamLinks, String title, String originalTitle, String quality, String posterUrl, Integer year, String backdropUrl, String overview, String mediaKey, String genre, String language, String country, int seasonNumber, String sourceUrl, Integer episodeNumber, Integer durationMinutes, float rating, String subtitleUrl, String streamToken, int startPosition) {
        this.castHandler = castChoiceHandler;
        this.castSession = castSession;
        this.movie = movie;
        this.streamLinks = streamLinks;
        this.title = title;
        this.originalTitle = originalTitle;
        this.quality = quality;
        this.posterUrl = posterUrl;
        this.year = year;
        this.backdropUrl = backdropUrl;
        this.overview = overview;
        this.mediaKey = mediaKey;
        this.genre = genre;
        this.language = language;
        this.country = country;
        this.seasonNumber = seasonNumber;
        this.sourceUrl = sourceUrl;
        this.episodeNumber = episodeNumber;
        this.durationMinutes = durationMinutes;
        this.rating = rating;
        this.subtitleUrl = subtitleUrl;
        this.streamToken = streamToken;
        this.startPosition = startPosition;
    }

    /**
     * which is the tapped row. Every path below reads streamLinks.get(which), so it must be a valid
     * index into streamLinks.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // host.controller supplies everything onClick needs besides the fields: settings, context,
        // playerConfig and the shared mediaKey slot.
        SourceListRenderer.SourceListHolder.CastChoiceHandler handler = this.castHandler;
        final SourceListRenderer.SourceListHolder host = handler.host;
        CastSession castSession = this.castSession;
        // A null session and a disconnected one take the same local-playback path, so only a
        // connected session reaches the cast call at the end.
        if (castSession == null || !castSession.isConnected()) {
            // Mode 1 shows the player-choice sheet. Any other value falls to the else branch,
            // which plays directly in EasyPlexMainPlayer without asking.
            if (host.controller.settingsProvider.getSettings().getPlayerChoiceMode() == 1) {
                Dialog dialog = new Dialog(host.controller.context);
                // The rows looked up below must exist in dialog_bottom_stream. Otherwise
                // findViewById returns null and setOnClickListener throws NullPointerException.
                WindowManager.LayoutParams attributes = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogWindowUtil.copyWindowAttributes(dialog, attributes);
                // The sheet is anchored at the bottom and spans the full window.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlcRow = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerRow = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayerRow = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastRow = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Every option row receives the same tapped index, link list and movie, so the
                // chosen player applies to the stream already picked.
                vlcRow.setOnClickListener(new VlcChoiceClickListener(which, 2, dialog, handler, streamLinks, movie));

                PlayerChoiceClickListener playerChoiceListener = new PlayerChoiceClickListener(handler, streamLinks, which, movie, dialog, 5);
                mxPlayerRow.setOnClickListener(playerChoiceListener);
                webCastRow.setOnClickListener(new EasyplexOpenListener(which, 3, dialog, handler, streamLinks, movie));
                // Only the EasyPlex row gets the full metadata set and the dialog itself. The
                // other rows get just the index, links, movie and dialog.
                easyplexPlayerRow.setOnClickListener(new PlayerLaunchClickListener3(handler, movie, title, originalTitle, quality, streamLinks, which, posterUrl, year, backdropUrl, overview, mediaKey, genre, language, country, seasonNumber, sourceUrl, episodeNumber, durationMinutes, rating, subtitleUrl, streamToken, startPosition, dialog));

                dialog.show();
                // The window attributes are applied after show, so the bottom gravity and
                // full-window size take effect on the sheet being displayed.
                dialog.getWindow().setAttributes(attributes);

                // bt_close must also be in the layout. Its listener gets the dialog so the close
                // button can dismiss the sheet.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(dialog, 5));


                dialog.show();
                dialog.getWindow().setAttributes(attributes);
            } else {
                if (castSession == null || !castSession.isConnected()) {
                    if (host.controller.settingsProvider.getSettings().getPlayerChoiceMode() == 1) {
                        Dialog dialog = new Dialog(host.controller.context);
                        WindowManager.LayoutParams attributes = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogWindowUtil.copyWindowAttributes(dialog, attributes);
                        attributes.gravity = Gravity.BOTTOM;
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlcRow = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerRow = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayerRow = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastRow = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // This sheet wires the same four rows as the one above but with other
                        // listener classes: DialogChoiceClickListener, ActionClickListener and
                        // DialogOptionClickListener2. The close button uses
                        // DialogDismissClickListener.
                        vlcRow.setOnClickListener(new DialogChoiceClickListener(which, 7, dialog, handler, streamLinks, movie));

                        mxPlayerRow.setOnClickListener(new ActionClickListener(handler, streamLinks, which, movie, dialog, 2));
                        webCastRow.setOnClickListener(new DialogOptionClickListener2(handler, streamLinks, which, movie, dialog, 2));
                        easyplexPlayerRow.setOnClickListener(new PlayerLaunchClickListener3(handler, movie, title, originalTitle, quality, streamLinks, which, posterUrl, year, backdropUrl, overview, mediaKey, genre, language, country, seasonNumber, sourceUrl, episodeNumber, durationMinutes, rating, subtitleUrl, streamToken, startPosition, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(attributes);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 5));
                        dialog.show();
                        dialog.getWindow().setAttributes(attributes);
                        return;
                    } else {
                        // Builds the request from the tapped QualityOption's url, the movie's id,
                        // media flag, external id and playback extras, and the controller's
                        // playerConfig. The other slots take the stored fields or null. The field
                        // mediaKey is an argument here, and the result replaces
                        // controller.mediaKey, which the intent below reads.
                        host.controller.mediaKey = PlaybackRequest.create(movie.getId(), null, title, originalTitle, quality, ((QualityOption) streamLinks.get(which)).url, posterUrl, null, year, backdropUrl, overview, mediaKey, genre, language, null, country, movie.getMediaFlag(), seasonNumber, movie.getExternalId(), sourceUrl, episodeNumber, durationMinutes, host.controller.playerConfig, movie.getPlaybackExtras(), rating, subtitleUrl, streamToken, startPosition);
                        Intent intent = new Intent(host.controller.context, EasyPlexMainPlayer.class);
                        // The player receives the request under easyplex_media_key and the movie
                        // object under movie.
                        intent.putExtra("easyplex_media_key", host.controller.mediaKey);
                        intent.putExtra("movie", movie);
                        host.controller.context.startActivity(intent);
                        return;
                    }
                }
                host.castEpisode((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0), this.castSession, ((QualityOption) streamLinks.get(which)).url, movie);
                return;
            }
            return;
        }
        // A connected session always casts the first episode of the first group, whichever row was
        // tapped, but with the tapped link's URL. The movie needs at least one group holding one
        // episode, or get(0) throws IndexOutOfBoundsException.
        host.castEpisode((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0), this.castSession, ((QualityOption) streamLinks.get(which)).url, movie);
    }
}
