/*
 * Receives the stream sources resolved for a series episode and decides how to play them. When
 * ready is false it plays the first source: through the connected cast session if there is one,
 * and otherwise either through a bottom dialog of four player rows (stream player mode 1) or by
 * launching EasyPlexMainPlayer directly. When ready is true it lists each source's quality in a
 * chooser and hands the selection to StreamChoiceDialogListener; a null list only shows a toast.
 * The episode details passed at construction are forwarded unchanged to every listener and
 * playback request, each tagged with type "1".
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

import serie.MediaItem2;
import app.download3.AppDownloadListener;
import model.Episode;
import list.InterstitialLoader;
import media.MediaGroup;
import download.PlaybackRequest;
import quality.QualityOption;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.ChoiceDialogClickListener2;
import app.ui.listeners.DialogClickListener2;
import app.ui.listeners.DialogCloseHelper;

public final class SourcePickAltCallback implements InterstitialLoader.ItemActionHolder {
    public final SourceListRenderer.SourceListHolder holder;
    public final CastSession castSession;
    public final MediaItem2 media;
    public final String episodeId;
    public final String seasonId;
    /**
     * sourceIndex is only forwarded to the quality chooser's listener; the direct paths here never
     * read it.
     */
    public final int sourceIndex;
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

    @Override
    public final void onSuccess(ArrayList<QualityOption> sources, boolean ready) {
        SourceListRenderer.SourceListHolder holder = this.holder;
        // When ready is false, sources is dereferenced without a null check, so the caller must
        // supply at least one entry.
        if (!ready) {
            MediaItem2 movie = this.media;
            CastSession session = this.castSession;
            if (session != null && session.isConnected()) {
                // Casting uses entry 0, the same entry as the direct launch below.
                holder.castEpisode(((Episode) ((MediaGroup) movie.getGroups().get(0)).getEpisodes().get(0)), session, ((QualityOption) sources.get(0)).url, movie);
            } else {
                // Only mode 1 shows the player picker; every other value, including 0, launches
                // the built-in player straight away.
                int style = holder.outer.settingsManager.getSettings().getStreamPlayerMode();
                SourceListRenderer renderer = holder.outer;
                if (style == 1) {
                    Dialog dialog = new Dialog(renderer.context);
                    WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                    CastQueueUtil.copyWindowAttributes(dialog, lp);
                    // Gravity, width and height are assigned after
                    // CastQueueUtil.copyWindowAttributes runs, so they override any value that
                    // call put in lp.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    View vlcView = (LinearLayout) dialog.findViewById(R.id.vlc);
                    View mxPlayerView = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    View easyplexView = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    View webCastView = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each picker row gets its own listener with the same sources, media and
                    // dialog; the trailing integer is passed as given.
                    vlcView.setOnClickListener(new AppDownloadListener(this, sources, movie, dialog, 2));
                    mxPlayerView.setOnClickListener(new ChoiceDialogClickListener2(this, sources, movie, dialog, 1));
                    webCastView.setOnClickListener(new DialogClickListener2(this, sources, movie, dialog, 3));
                    // The built-in player row needs the full episode details, so it gets a
                    // PlayerLaunchClickListener2 that carries every field plus the dialog to hide
                    // after launch.
                    View.OnClickListener onClickListener = new PlayerLaunchClickListener2(this, movie, this.episodeId, "1", this.seasonId, sources, this.seasonName, this.seasonNumber, this.posterPath, this.backdropPath, this.serieName, this.overview, this.releaseDate, this.genreName, this.episodePosition, this.externalId, this.startPosition, this.endPosition, this.voteAverage, this.episodeName, this.episodeImage, this.episodeSeason, dialog);
                    easyplexView.setOnClickListener(onClickListener);
                    dialog.show();
                    // Attributes are applied after show(), once the dialog's window is displayed,
                    // so the bottom placement and full-size layout take effect on the visible
                    // window.
                    dialog.getWindow().setAttributes(lp);
                    // The close button is wired last, after the layout params are final; the 6 is
                    // passed to DialogCloseHelper as given.
                    DialogCloseHelper.bindClose(dialog, 6, dialog.findViewById(R.id.bt_close), lp);
                } else {
                    String id = movie.getId();
                    // This is the same request as the picker's built-in choice (entry 0's URL,
                    // type "1" and the renderer's playerConfig), stored on the renderer so the
                    // intent can read it back.
                    renderer.mediaKey = PlaybackRequest.create(id, null, this.episodeId, "1", this.seasonId, ((QualityOption) sources.get(0)).url, this.seasonName, null, this.seasonNumber, this.posterPath, this.backdropPath, this.serieName, this.overview, this.releaseDate, null, this.genreName, movie.getPremium(), this.episodePosition, movie.getOriginalTitle(), this.externalId, this.startPosition, this.endPosition, holder.outer.playerConfig, movie.getLink(), this.voteAverage, this.episodeName, this.episodeImage, this.episodeSeason);
                    Intent intent = new Intent(holder.outer.context, EasyPlexMainPlayer.class);
                    intent.putExtra("easyplex_media_key", holder.outer.mediaKey);
                    intent.putExtra("movie", movie);
                    holder.outer.context.startActivity(intent);
                }
            }
        } else if (sources != null) {
            // Labels keep list order, so chooser item i corresponds to sources.get(i); for three
            // options the dialog shows three quality labels.
            CharSequence[] strArr = new CharSequence[sources.size()];
            for (int i = 0; i < sources.size(); i++) {
                strArr[i] = sources.get(i).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            String title = holder.outer.context.getString(R.string.select_qualities);
            builder.setTitle(title);
            builder.setCancelable(true);
            // The listener gets the same sources list the labels came from, plus every captured
            // field including sourceIndex.
            builder.setItems(strArr, new StreamChoiceDialogListener(this, this.castSession, this.media, sources, this.episodeId, "1", this.seasonId, this.sourceIndex, this.seasonName, this.seasonNumber, this.posterPath, this.backdropPath, this.serieName, this.overview, this.releaseDate, this.genreName, this.episodePosition, this.externalId, this.startPosition, this.endPosition, this.voteAverage, this.episodeName, this.episodeImage, this.episodeSeason));
            builder.show();
        } else {
            // Reached only when ready is true and sources is null; nothing is played.
            Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError() {
        // A resolution failure only shows a generic toast; no dialog is opened and no state
        // changes.
        Toast.makeText(this.holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public SourcePickAltCallback(SourceListRenderer.SourceListHolder holder, CastSession castSession, MediaItem2 media, String episodeId, String seasonId, int sourceIndex, String seasonName, Integer seasonNumber, String posterPath, String backdropPath, String serieName, String overview, String releaseDate, String genreName, int episodePosition, String externalId, Integer startPosition, Integer endPosition, float voteAverage, String episodeName, String episodeImage, int episodeSeason) {
        this.holder = holder;
        this.castSession = castSession;
        this.media = media;
        this.episodeId = episodeId;
        this.seasonId = seasonId;
        this.sourceIndex = sourceIndex;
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
    }
}
