/*
 * Dialog click listener for choosing a quality of the movie's first episode, where which is the
 * tapped entry of streams. With a connected cast session it casts that stream; otherwise a player
 * chooser setting of 1 opens a bottom sheet whose four buttons each get a listener carrying which,
 * and any other setting builds a playback request, stores it in the renderer's mediaKey and starts
 * the built-in player directly.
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

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.ChoiceDialogClickListener;
import app.ui.listeners.CloseButtonListener;
import download.PlaybackRequest;
import media.MediaGroup;
import model.Episode;
import serie.MediaItem2;
import quality.QualityOption;

/**
 * Handles the choice of a stream: casts it when a cast session is connected, otherwise
 * shows the player picker or starts the built-in player, depending on the settings.
 */
public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    public final SourcePickCallback holder;

    /**
     * May be null; null or a disconnected session falls through to local playback.
     */
    public final CastSession castSession;

    public final MediaItem2 movie;

    /**
     * Index of the source within the first episode's sources; direct play reads it, and it is
     * handed on to the built-in player button's listener.
     */
    public final int position;

    public final String title;

    public final String description;

    public final String imageUrl;

    public final Integer year;

    public final String quality;

    public final String language;

    public final String genre;

    public final String runtime;

    public final String rating;

    public final String overview;

    public final String subtitle;

    public final Integer season;

    public final Integer episode;

    public final float aspectRatio;

    /**
     * Raw list of QualityOption entries indexed by which.
     */
    public final ArrayList streams;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SourceListRenderer.SourceListHolder host = holder.holder;
        CastSession session = castSession;
        // isConnected is checked too, since a session object can exist without a connection.
        if ((session != null) && session.isConnected()) {
            // Casting always uses the first media group's first episode; empty lists throw
            // IndexOutOfBoundsException.
            List episodes = ((MediaGroup) movie.getMediaGroups().get(0)).getEpisodes();
            host.castEpisode((Episode) episodes.get(0), session, ((QualityOption) streams.get(which)).url, movie);
        } else {
            // Only the value 1 shows the picker; every other value plays in the built-in player.
            if (host.renderer.settings.getSettings().getPlayerChooser() == 1) {
                Dialog dialog2 = new Dialog(host.renderer.context);
                WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog2, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyAttributes(dialog2, params);
                // The sheet sits at the bottom and fills the screen in both directions.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlcButton = (LinearLayout) dialog2.findViewById(R.id.vlc);
                LinearLayout mxButton = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                LinearLayout easyButton = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                LinearLayout castButton = (LinearLayout) dialog2.findViewById(R.id.webCast);

                // Each player button gets which, its own variant number and this sheet, so the
                // chosen quality travels to whichever player is picked.
                vlcButton.setOnClickListener(new ActionClickListener(which, 4, dialog2, holder, streams, movie));
                mxButton.setOnClickListener(new ChoiceDialogClickListener(which, 3, dialog2, holder, streams, movie));
                castButton.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(which, 5, dialog2, holder, streams, movie));
                // The built-in player button also gets position and the full metadata, since it
                // builds a playback request itself.
                easyButton.setOnClickListener(new EasyPlexSourceClickListener(holder, movie, position, title, description, streams, which, imageUrl, year, quality, language, genre, runtime, rating, overview, subtitle, season, episode, aspectRatio, dialog2));

                // Shown and given params once here, then again after the close button is bound;
                // both passes apply the same params.
                dialog2.show();
                dialog2.getWindow().setAttributes(params);
                // The close button listener gets the sheet and its own variant number.
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog2, 7));
                dialog2.show();
                dialog2.getWindow().setAttributes(params);
            } else {
                // Direct play: position selects the source and which selects the quality URL; for
                // example, position 1 and which 0 send the second source's server, stream type and
                // DRM values with the first quality's URL.
                List episodes = ((MediaGroup) movie.getMediaGroups().get(0)).getEpisodes();
                String playId = movie.getId();
                // Arguments bind by position; the poster slot is null here, and season and episode
                // are passed boxed.
                host.renderer.mediaKey = PlaybackRequest.create(
                        playId, null,
                        ((Episode) episodes.get(0)).getSources().get(position).getServer(),
                        title,
                        description,
                        ((QualityOption) streams.get(which)).url,
                        imageUrl,
                        null,
                        year,
                        quality,
                        language,
                        genre,
                        runtime,
                        rating,
                        null,
                        overview,
                        movie.getPremium(),
                        ((Episode) episodes.get(0)).getSources().get(position).getStreamType(),
                        null,
                        subtitle,
                        season,
                        episode,
                        host.renderer.playerConfig,
                        String.valueOf(movie.getMediaType()),
                        aspectRatio,
                        ((Episode) episodes.get(0)).getSources().get(position).getDrmScheme(),
                        ((Episode) episodes.get(0)).getSources().get(position).getLicenseUrl(),
                        ((Episode) episodes.get(0)).getSources().get(position).getDrmEnabled()
                );
                Intent intent = new Intent(host.renderer.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", host.renderer.mediaKey);
                intent.putExtra("movie", movie);
                host.renderer.context.startActivity(intent);
            }
        }
    }

    /**
     * Parameter order differs from field order: streams comes fourth and position fifth.
     */
    public StreamChoiceClickListener(SourcePickCallback holder,
        CastSession castSession, MediaItem2 movie, ArrayList streams, int position, String title, String description, String imageUrl, Integer year,
        String quality, String language, String genre, String runtime, String rating, String overview, String subtitle,
        Integer season, Integer episode, float aspectRatio) {
        this.holder = holder;
        this.castSession = castSession;
        this.movie = movie;
        this.streams = streams;
        this.position = position;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.year = year;
        this.quality = quality;
        this.language = language;
        this.genre = genre;
        this.runtime = runtime;
        this.rating = rating;
        this.overview = overview;
        this.subtitle = subtitle;
        this.season = season;
        this.episode = episode;
        this.aspectRatio = aspectRatio;
    }
}
