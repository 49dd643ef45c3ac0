/*
 * Dialog click listener for choosing a quality of a movie, where which is the tapped entry of
 * streams. A connected cast session casts the first episode with that stream; otherwise a player
 * chooser setting of 1 opens a bottom sheet of four player buttons, and any other value builds a
 * playback request from the stored metadata, keeps it in the renderer's mediaKey and starts the
 * built-in player. Unlike StreamChoiceClickListener, its direct play reads no episode sources.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogChoiceListener;
import app.ui.listeners.DialogCloseBinder;
import download.PlaybackRequest;
import media.MediaGroup;
import model.Episode;
import serie.MediaItem2;
import quality.QualityOption;

/**
 * Handles the choice of a stream: casts it when a cast session is connected, otherwise
 * shows the player picker or starts the built-in player, depending on the settings.
 */
public final class StreamChoiceDialogListener implements DialogInterface.OnClickListener {
    public final SourcePickAltCallback holder;

    /**
     * May be null; null or a disconnected session leads to local playback.
     */
    public final CastSession castSession;

    public final MediaItem2 movie;

    public final String title;

    public final String description;

    public final String imageUrl;

    public final String year;

    public final Integer quality;

    public final String language;

    public final String genre;

    public final String runtime;

    public final String rating;

    public final String overview;

    public final String subtitle;

    public final String sourceId;

    public final Integer seasonCount;

    public final Integer episodeCount;

    /**
     * Raw list cast to QualityOption on each read.
     */
    public final ArrayList streams;

    public final int position;

    public final int season;

    public final float aspectRatio;

    /**
     * genreLabel, extraLabel and streamIndex reach create unchanged as its last three arguments.
     */
    public final String genreLabel;

    public final String extraLabel;

    public final int streamIndex;

    /**
     * Every path picks its URL with `which`, the tapped stream.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // holder.holder leads to the renderer that owns the context, settings, player config and
        // mediaKey.
        SourceListRenderer.SourceListHolder host = holder.holder;
        CastSession session = castSession;
        if ((session != null) && session.isConnected()) {
            // Casting uses the first media group's first episode; empty lists throw
            // IndexOutOfBoundsException.
            List episodes = ((MediaGroup) movie.getMediaGroups().get(0)).getEpisodes();
            host.castEpisode((Episode) episodes.get(0), session, ((QualityOption) streams.get(which)).url, movie);
        } else {
            // Only the value 1 shows the picker; every other value starts the built-in player.
            if (host.renderer.settings.getSettings().getPlayerChooser() == 1) {
                // A new sheet is built on every tap.
                Dialog sheet = new Dialog(host.renderer.context);
                WindowManager.LayoutParams windowParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(sheet, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyAttributes(sheet, windowParams);
                // Bottom-anchored and filling the screen in both directions.
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlcButton = (LinearLayout) sheet.findViewById(R.id.vlc);
                LinearLayout mxButton = (LinearLayout) sheet.findViewById(R.id.mxPlayer);
                LinearLayout easyButton = (LinearLayout) sheet.findViewById(R.id.easyplexPlayer);
                LinearLayout castButton = (LinearLayout) sheet.findViewById(R.id.webCast);

                // Three buttons get which, a variant number and the sheet; the MX and web cast
                // buttons share SourceActionClickListener and differ only in that number, 2 and 1.
                vlcButton.setOnClickListener(new DialogChoiceListener(which, 4, sheet, holder, streams, movie));
                mxButton.setOnClickListener(new SourceActionClickListener(which, 2, sheet, holder, streams, movie));
                castButton.setOnClickListener(new SourceActionClickListener(which, 1, sheet, holder, streams, movie));
                // Arguments bind by position: which becomes the stream position there, and this
                // class's sourceId, seasonCount and episodeCount fill its episode, sourceId and
                // seasonCount slots; the latter two are unboxed there, so seasonCount and
                // episodeCount must not be null when that button is tapped.
                easyButton.setOnClickListener(new PlayerLaunchClickListener(holder, movie, title, description, imageUrl, streams, which, year, quality, language, genre, runtime, rating, overview, subtitle, season, sourceId, seasonCount, episodeCount, aspectRatio, genreLabel, extraLabel, streamIndex, sheet));

                // Params are applied after show; the close button view, the params and the number
                // 9 are then handed to DialogCloseBinder.
                sheet.show();
                sheet.getWindow().setAttributes(windowParams);
                DialogCloseBinder.bind(sheet, 9, sheet.findViewById(R.id.bt_close), windowParams);
            } else {
                // This path never reads the media groups, so an empty group list does not stop
                // direct play.
                String playId = movie.getId();
                // Arguments bind by position; `which` must be below streams.size(), and nulls
                // fill fields this path has none for.
                host.renderer.mediaKey = PlaybackRequest.create(
                        playId, null,
                        title,
                        description,
                        imageUrl,
                        ((QualityOption) streams.get(which)).url,
                        year,
                        null,
                        quality,
                        language,
                        genre,
                        runtime,
                        rating,
                        overview,
                        null,
                        subtitle,
                        movie.getPremium(),
                        season,
                        movie.getPosterPath(),
                        sourceId,
                        seasonCount,
                        episodeCount,
                        host.renderer.playerConfig,
                        String.valueOf(movie.getMediaType()),
                        aspectRatio,
                        genreLabel,
                        extraLabel,
                        streamIndex
                );
                // The stored request also goes into the intent, so the renderer's mediaKey and the
                // player's extra match.
                Intent intent = new Intent(host.renderer.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", host.renderer.mediaKey);
                intent.putExtra("movie", movie);
                host.renderer.context.startActivity(intent);
            }
        }
    }

    /**
     * Parameter order differs from field order: streams comes fourth and position follows
     * imageUrl.
     */
    public StreamChoiceDialogListener(SourcePickAltCallback holder,
        CastSession castSession, MediaItem2 movie, ArrayList streams, String title, String description, String imageUrl, int position, String year,
        Integer quality, String language, String genre, String runtime, String rating, String overview, String subtitle,
        int season, String sourceId, Integer seasonCount, Integer episodeCount, float aspectRatio, String genreLabel,
        String extraLabel, int streamIndex) {
        this.holder = holder;
        this.castSession = castSession;
        this.movie = movie;
        this.streams = streams;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.position = position;
        this.year = year;
        this.quality = quality;
        this.language = language;
        this.genre = genre;
        this.runtime = runtime;
        this.rating = rating;
        this.overview = overview;
        this.subtitle = subtitle;
        this.season = season;
        this.sourceId = sourceId;
        this.seasonCount = seasonCount;
        this.episodeCount = episodeCount;
        this.aspectRatio = aspectRatio;
        this.genreLabel = genreLabel;
        this.extraLabel = extraLabel;
        this.streamIndex = streamIndex;
    }
}
