/*
 * Receives resolved stream sources for an anime episode and either plays them or offers them for
 * choice. With ready false it uses the first source: it casts it if a cast session is connected,
 * opens a bottom dialog of four player rows when stream player mode is 1, or else builds a
 * playback request and starts EasyPlexMainPlayer directly. With ready true it shows a quality
 * chooser wired to StreamChoiceClickListener, and with a null list only a toast. Unlike the series
 * callback, the episode details are looked up by episodeIndex among the first episode's sources
 * rather than stored as fields, and requests use type "anime".
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import serie.MediaItem2;
import model.Episode;
import model.EpisodeSource;
import list.InterstitialLoader;
import media.MediaGroup;
import download.PlaybackRequest;
import quality.QualityOption;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseDialogClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.MultiActionClickListener;

public final class SourcePickCallback implements InterstitialLoader.ItemActionHolder {
    public final SourceListRenderer.SourceListHolder holder;
    public final CastSession castSession;
    public final MediaItem2 media;
    /**
     * Position within the sources of group 0's first episode; the direct launch reads the episode
     * id, position, name, image and season number from that entry.
     */
    public final int episodeIndex;
    public final String seasonId;
    public final String seasonName;
    public final Integer seasonNumber;
    public final String posterPath;
    public final String backdropPath;
    public final String serieName;
    public final String overview;
    public final String releaseDate;
    public final String genreName;
    public final String externalId;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float voteAverage;

    @Override
    public final void onSuccess(ArrayList<QualityOption> sources, boolean ready) {
        SourceListRenderer.SourceListHolder holder = this.holder;
        // With ready false the list is used without a null check, so at least one source must be
        // present.
        if (!ready) {
            MediaItem2 movie = this.media;
            CastSession session = this.castSession;
            if (session != null && session.isConnected()) {
                holder.castEpisode(((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0)), session, ((QualityOption) sources.get(0)).url, movie);
            } else {
                int style = holder.outer.settingsManager.getSettings().getStreamPlayerMode();
                SourceListRenderer renderer = holder.outer;
                // Mode 1 opens the picker; any other mode value plays immediately.
                if (style == 1) {
                    Dialog dialog = new Dialog(renderer.context);
                    WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                    CastQueueUtil.copyWindowAttributes(dialog, lp);
                    // These three assignments follow CastQueueUtil.copyWindowAttributes, so they
                    // override anything that call put in lp.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    View vlcView = (LinearLayout) dialog.findViewById(R.id.vlc);
                    View mxPlayerView = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    View easyplexView = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    View webCastView = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each row listener shares the sources, media and dialog; the trailing integer
                    // is passed as given.
                    vlcView.setOnClickListener(new PlayerOptionClickListener(this, sources, movie, dialog, 4));
                    mxPlayerView.setOnClickListener(new MultiActionClickListener(this, sources, movie, dialog, 3));
                    webCastView.setOnClickListener(new DialogClickListener(this, sources, movie, dialog, 2));
                    // The built-in player row receives episodeIndex rather than the episode name,
                    // image and position fields that the series variant passes.
                    View.OnClickListener onClickListener = new QualityPlayClickListener(this, movie, this.episodeIndex, "anime", this.seasonId, sources, this.seasonName, this.seasonNumber, this.posterPath, this.backdropPath, this.serieName, this.overview, this.releaseDate, this.genreName, this.externalId, this.startPosition, this.endPosition, this.voteAverage, dialog);
                    easyplexView.setOnClickListener(onClickListener);
                    dialog.show();
                    // Attributes are applied after show(), when the dialog's window is on screen,
                    // so bottom gravity and full size apply to the visible window.
                    dialog.getWindow().setAttributes(lp);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 3));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                } else {
                    SourceListRenderer renderer2 = holder.outer;
                    String id = movie.getId();
                    // Every episode field below comes from this chain: group 0, episode 0, then
                    // the source at episodeIndex. For example, episodeIndex 2 takes the third
                    // EpisodeSource, so the list needs at least three entries or get throws
                    // IndexOutOfBoundsException.
                    List<EpisodeSource> episodeSources = ((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0)).getSources();
                    int idx = this.episodeIndex;
                    // The original title slot is null here, unlike the series variant; the stream
                    // URL is still entry 0 of sources, whatever episodeIndex is.
                    renderer2.mediaKey = PlaybackRequest.create(id, null, episodeSources.get(idx).getEpisodeId(), "anime", this.seasonId, ((QualityOption) sources.get(0)).url, this.seasonName, null, this.seasonNumber, this.posterPath, this.backdropPath, this.serieName, this.overview, this.releaseDate, null, this.genreName, movie.getPremium(), ((EpisodeSource) ((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0)).getSources().get(idx)).getPosition(), null, this.externalId, this.startPosition, this.endPosition, holder.outer.playerConfig, movie.getLink(), this.voteAverage, ((EpisodeSource) ((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0)).getSources().get(idx)).getName(), ((EpisodeSource) ((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0)).getSources().get(idx)).getImage(), ((EpisodeSource) ((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0)).getSources().get(idx)).getSeasonNumber());
                    Intent intent = new Intent(holder.outer.context, EasyPlexMainPlayer.class);
                    // Reads back the request just stored on the renderer, so that assignment must
                    // come before this line.
                    intent.putExtra("easyplex_media_key", holder.outer.mediaKey);
                    intent.putExtra("movie", movie);
                    holder.outer.context.startActivity(intent);
                }
            }
        } else if (sources != null) {
            // Labels follow list order, so tapping item i refers to sources.get(i); an empty list
            // opens a chooser with no items.
            CharSequence[] strArr = new CharSequence[sources.size()];
            for (int i = 0; i < sources.size(); i++) {
                strArr[i] = sources.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            String title = holder.outer.context.getString(R.string.select_qualities);
            builder.setTitle(title);
            builder.setCancelable(true);
            // The listener receives the same list, episodeIndex and type "anime", plus all other
            // captured fields.
            builder.setItems(strArr, new StreamChoiceClickListener(this, this.castSession, this.media, sources, this.episodeIndex, "anime", this.seasonId, this.seasonName, this.seasonNumber, this.posterPath, this.backdropPath, this.serieName, this.overview, this.releaseDate, this.genreName, this.externalId, this.startPosition, this.endPosition, this.voteAverage));
            builder.show();
        } else {
            // Reached only when ready is true and no list was returned; nothing is played.
            Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError() {
        // A failure only shows a generic toast; no dialog or request is created.
        Toast.makeText(this.holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public SourcePickCallback(SourceListRenderer.SourceListHolder holder, CastSession castSession, MediaItem2 media, int episodeIndex, String seasonId, String seasonName, Integer seasonNumber, String posterPath, String backdropPath, String serieName, String overview, String releaseDate, String genreName, String externalId, Integer startPosition, Integer endPosition, float voteAverage) {
        this.holder = holder;
        this.castSession = castSession;
        this.media = media;
        this.episodeIndex = episodeIndex;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.seasonNumber = seasonNumber;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.serieName = serieName;
        this.overview = overview;
        this.releaseDate = releaseDate;
        this.genreName = genreName;
        this.externalId = externalId;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.voteAverage = voteAverage;
    }
}
