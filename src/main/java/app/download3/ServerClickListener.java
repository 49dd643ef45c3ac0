/*
 * Loads a subtitle from a server row of the player's subtitle list and attaches it to the playing
 * media. onClick starts the archive download to subs.zip, shows a toast and posts
 * reloadWithSubtitle to the main thread 5 seconds later. When the download ends, the downloader
 * calls onDownloaded, which hands each archive entry to an unpacking consumer chosen by type. The
 * reload is timed by the delay alone, not by the end of the download or unpacking, and it reads
 * the subtitle from a fixed path.
 */
package app.download3;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import app.player.ads.SubtitleUnzipConsumer;
import app.player.ads.SubtitleUnzipConsumer2;
import app.player.ads.ZipExtractConsumer;
import app.player.ads2.ServerListAdapter;
import app.remote.model.DownloadServer;
import app.ui.AppUtils;
import app.ui.SubtitleDownloader;
import download.PlaybackRequest;
import net.lingala.zip4j.exception.ZipException;
import player.PlayerController;
import zip.ZipExtractor;

/**
 * A tap on a subtitle server of the player's subtitle list: the server's archive is downloaded to
 * subs.zip, its subtitle is unpacked as 1.vtt, 1.ass or 1.srt by the server's type, and 5 seconds
 * after the tap the playing media reloads with that file as its subtitle.
 */
public final class ServerClickListener implements View.OnClickListener, SubtitleDownloader.DownloadListener {
    public final ServerListAdapter.ServerViewHolder holder;
    public final DownloadServer server;
    /** The server's subtitle format: vtt, ass or srt. */
    public final String type;
    /** The subtitle's language, shown as the subtitle label. */
    public final String language;
    public final String url;
    /** 1 for the player's subtitle list, the only list that builds this listener. */
    public final int kind;

    public ServerClickListener(ServerListAdapter.ServerViewHolder holder, DownloadServer server, String type, String language, String url, int kind) {
        this.holder = holder;
        this.server = server;
        this.type = type;
        this.language = language;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = holder.adapter.context;
        // The data directory's path, normally /data, is passed as the folder type, so the archive
        // is stored under files/data of the app's external folder, the same folder
        // reloadWithSubtitle reads from.
        String archive = context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
        new SubtitleDownloader(archive, this).execute(url);
        // The toast text is the language followed directly by the ready_5sec string, with no space
        // added between them.
        Toast.makeText(context, "The " + language + context.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
        // The reload is scheduled by time alone, 5000 ms after the tap, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(this::reloadWithSubtitle, 5000L);
    }

    /**
     * Unpacks the downloaded archive's entries as the subtitle file of the server's type.
     */
    @Override
    public void onDownloaded(File file) throws ZipException {
        Context context = holder.adapter.context;
        Log.i("TAG", "file download completed");
        ZipExtractor extractor = new ZipExtractor(file);
        // Every archive entry is fed to a consumer bound to the holder and the archive; srt uses
        // mode 2, while vtt and ass use mode 1. Any other type only shows the cannot-load toast,
        // and nothing is unpacked.
        if ("vtt".equals(type)) {
            extractor.entries().forEach(new ZipExtractConsumer(holder, file, 1));
        } else if ("ass".equals(type)) {
            extractor.entries().forEach(new SubtitleUnzipConsumer(holder, file, 1));
        } else if ("srt".equals(type)) {
            extractor.entries().forEach(new SubtitleUnzipConsumer2(holder, file, 2));
        } else {
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the playing request from the controller with the unpacked file as its subtitle and
     * reloads it, as the other subtitle loaders of the player do.
     */
    public void reloadWithSubtitle() {
        // The adapter's context must be the player activity, or this cast throws
        // ClassCastException.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) holder.adapter.context;
        String path = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1." + type;
        PlayerController controller = (PlayerController) player.getPlayerController();
        // Every other value is read from the current controller, so the same media, episode,
        // provider and seek position come back; only language and the path resolved by
        // AppUtils.getPath come from this listener.
        player.currentMediaItem = PlaybackRequest.create(controller.getMediaKey(), language, controller.getSelectedSubtitle(),
                controller.getSubtitleLanguage(), controller.getImdbId(), String.valueOf(controller.getThumbnailUri()),
                String.valueOf(controller.getPosterUri()), String.valueOf(AppUtils.getPath(player, Uri.parse(path))), null, null,
                null, null, null, null, null, null, null, controller.bufferingVisible.get(), controller.getEpisodeNumber(),
                controller.getVideoProvider(), controller.pendingSeek.get(), controller.playbackOffsetSeconds.get(),
                controller.getShowName(), null, 0.0F, controller.getContentSlug(), controller.getContentTitle(),
                controller.chapterHint.get());
        player.reloadMedia(player.currentMediaItem);
        controller.resetSubtitleState();
        controller.setSubtitlesLabel(language);
    }
}
