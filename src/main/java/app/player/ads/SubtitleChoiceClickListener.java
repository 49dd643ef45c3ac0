/*
 * Handles a pick in one of two list dialogs, chosen by the type given at construction. Type 0 is a
 * subtitle choice: it starts downloading the chosen entry's zip archive, pauses the player, and
 * schedules a format-specific loader on the main thread after a fixed five-second delay. Any other
 * type is a video-source choice for a media item's first episode. Embed sources open in
 * EmbedActivity, and sources with supported hosts are resolved through a new InterstitialLoader
 * whose callback is an ItemHolder. The remaining sources are cast, offered to an external-player
 * chooser, or played locally. host and payload are cast per branch, so the caller must pass
 * matching types.
 */
package app.player.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.p1_2;
import androidx.datastore.preferences.protobuf.e_2;

import app.search.ui.MovieListRenderer;
import app.search.ui.MovieListRenderer.MovieListHolder;
import app.ui.listeners.PlayerChoiceClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogActionClickListener2;
import app.ui.listeners.MultiActionClickListener2;
import app.ui.listeners.OptionDialogClickListener;
import app.ui.listeners.TextUtil;

import com.applovin.exoplayer2.callbacks.SubtitleArchiveCallback;
import com.applovin.impl.adview.z_2;
import com.google.android.exoplayer2.drm.SubtitleLoadTask;
import com.google.android.gms.cast.framework.Session;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import model.Episode;
import model.EpisodeSource;
import list.InterstitialLoader;
import media.MediaGroup;
import serie.MediaItem2;
import app.remote.model.SubtitleEntry;
import app.ui.AppSettings;
import app.ui.SubtitleDownloader;

import java.util.List;

public final class SubtitleChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 expects a SubtitleSelector host and a list of SubtitleEntry as payload. Any other value
     * expects a MovieListHolder host and a MediaItem2 payload.
     */
    public final int type;
    public final Object host;
    public final Object payload;

    public SubtitleChoiceClickListener(int type, Object host, Object payload) {
        this.type = type;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i){
        switch(this.type) {
            case 0: {
                SubtitleSelector subtitleSelector = (SubtitleSelector) this.host;
                List list = (List) this.payload;
                // The data directory's path is used as the type argument to getExternalFilesDir,
                // and the archive is written as subs.zip under the returned location.
                String path = Environment.getDataDirectory().getAbsolutePath();
                EasyPlexMainPlayer easyPlexMainPlayer = subtitleSelector.player;
                String strcat = easyPlexMainPlayer.getExternalFilesDir(path) + "/subs.zip";
                // The callback receives the same index and list, so it refers to the same entry
                // whose archive is downloaded.
                SubtitleArchiveCallback archiveCallback = new SubtitleArchiveCallback(i, subtitleSelector, list);
                new SubtitleDownloader(strcat, archiveCallback).execute(new String[]{((SubtitleEntry) list.get(i)).getZipDownloadLink()});
                Toast.makeText(easyPlexMainPlayer, "The " + ((SubtitleEntry) list.get(i)).getLanguageName() + easyPlexMainPlayer.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                // Playback is paused as soon as the download starts, before any loader is
                // scheduled.
                easyPlexMainPlayer.selfPlayer.pause();
                // The format string picks the loader: srt uses SrtSubtitleLoader, vtt uses
                // VttSubtitleLoader, and ssa uses SubtitleLoadTask with flag 1. Any other format
                // schedules nothing, though the download and the pause still happen. Each loader
                // runs after a fixed 5000 ms on the main looper, not on a signal that the download
                // has finished.
                if ("srt".equals(((SubtitleEntry) list.get(i)).getSubFormat())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new SrtSubtitleLoader(subtitleSelector, list, i), 5000L);
                } else if ("vtt".equals(((SubtitleEntry) list.get(i)).getSubFormat())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new VttSubtitleLoader(subtitleSelector, list, i), 5000L);
                } else if ("ssa".equals(((SubtitleEntry) list.get(i)).getSubFormat())) {
                    new Handler(Looper.getMainLooper()).postDelayed(new SubtitleLoadTask(i, subtitleSelector, list, 1), 5000L);
                }
                // The dialog is dismissed for every format, including ones that match no loader.
                dialogInterface.dismiss();
                return;
            }
            default: {
                MovieListHolder movieListHolder = (MovieListHolder) this.host;
                MediaItem2 mediaItem = (MediaItem2) this.payload;
                int i3 = MovieListHolder.lastIndex;
                // Only the first episode of the first season is consulted, and i indexes that
                // episode's video list, so the item needs at least one season and one episode.
                int embed = ((EpisodeSource) ((Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getEmbed();
                MovieListRenderer movieListRenderer = movieListHolder.renderer;
                // An embed value of 1 takes priority over supportedHosts and over any cast
                // session.
                if (embed == 1) {
                    Context context = movieListRenderer.context;
                    Intent intent = new Intent(context, EmbedActivity.class);
                    intent.putExtra("link", ((EpisodeSource) ((Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    movieListRenderer.context.startActivity(intent);
                    return;
                } else if (((EpisodeSource) ((Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getSupportedHosts() == 1) {
                    // A new loader is created on each click and stored on the renderer, replacing
                    // any earlier one.
                    movieListRenderer.interstitialLoader = new InterstitialLoader(movieListRenderer.context);
                    if (movieListRenderer.settingsManager.getSettings().getExtractorKey() != null && !p1_2.n(movieListRenderer.settingsManager)) {
                        InterstitialLoader interstitialLoader = movieListRenderer.interstitialLoader;
                        InterstitialLoader.apiKey = z_2.c(movieListRenderer.settingsManager, interstitialLoader);
                    }
                    // apiKey and token are static fields, so the values set here apply to every
                    // InterstitialLoader, not just this one.
                    InterstitialLoader.token = AppSettings.extractorToken;
                    InterstitialLoader interstitialLoader3 = movieListRenderer.interstitialLoader;
                    // The callback is set before find() is called, so the ItemHolder for this
                    // holder and item is in place for the result.
                    interstitialLoader3.callback = new MovieListHolder.ItemHolder(movieListHolder, mediaItem);
                    interstitialLoader3.find(((EpisodeSource) ((Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                    return;
                } else {
                    Session session = e_2.b(movieListRenderer.context);
                    // A connected cast session casts the episode link before the external-player
                    // setting is consulted.
                    if (session != null && session.isConnected()) {
                        movieListHolder.castEpisodeStream(mediaItem, ((EpisodeSource) ((Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                        return;
                    } else if (movieListRenderer.settingsManager.getSettings().getExternalPlayerOption() == 1) {
                        Dialog dialog = new Dialog(movieListRenderer.context);
                        WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        CastQueueUtil.copyWindowAttributes(dialog, layoutParams);
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // All four chooser rows receive the same video index i, so each player
                        // option opens the same episode source.
                        linearLayout.setOnClickListener(new OptionDialogClickListener(movieListHolder, mediaItem, i, dialog, 3));
                        linearLayout2.setOnClickListener(new DialogActionClickListener2(movieListHolder, mediaItem, i, dialog, 3));
                        linearLayout4.setOnClickListener(new MultiActionClickListener2(i, 3, movieListHolder, mediaItem, dialog));
                        linearLayout3.setOnClickListener(new PlayerChoiceClickListener(movieListHolder, mediaItem, i, dialog, 0));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        TextUtil.bindCloseButton(dialog, 14, dialog.findViewById(R.id.bt_close), layoutParams);
                        return;
                    } else {
                        if (session != null && session.isConnected()) {
                            movieListHolder.castEpisodeStream(mediaItem, ((EpisodeSource) ((Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink());
                            return;
                        } else {
                            // Local playback passes the item's stream id along with the link.
                            movieListHolder.playEpisodeStream(mediaItem, ((EpisodeSource) ((Episode) ((MediaGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(i)).getLink(), mediaItem.getStreamId());
                            return;
                        }
                    }
                }
            }
        }
    }
}
