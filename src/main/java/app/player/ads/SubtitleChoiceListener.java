/*
 * Dialog item handler with two behaviours picked by kind. Kind 0 serves SilentSubtitleSelector: it
 * downloads the chosen entry's zip to subs.zip, tells the user it will be ready shortly, and five
 * seconds later runs SubtitlePlaybackTask to reload the media with that subtitle. Any other kind
 * serves LiveTvAdapter: it copies the chosen video's header and user agent into shared
 * AppSettings, then either opens an embed page or starts a streaming PlaybackRequest.
 */
package app.player.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.player.ads2.LiveTvAdapter;
import app.remote.model.SubtitleEntry;
import app.ui.AppSettings;
import app.ui.SubtitleDownloader;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SubtitleDownloadCallback;
import com.zalmerix.ui.player.activities.EmbedActivity;
import download.PlaybackRequest;
import serie.MediaItem2;

import java.util.List;

public final class SubtitleChoiceListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch(kind){
            case 0: {
                SilentSubtitleSelector selector = (SilentSubtitleSelector) first;
                List<SubtitleEntry> tracks = (List<SubtitleEntry>) second;
                // The data directory path, typically "/data", is passed as the type argument of
                // getExternalFilesDir. The archive therefore goes under files/data, the same
                // folder SubtitlePlaybackTask reads 1.srt from.
                String downloadPath = Environment.getDataDirectory().getAbsolutePath();
                Context context = selector.player;
                final String archivePath = context.getExternalFilesDir(downloadPath) + "/subs.zip";
                final SubtitleDownloadCallback callback = new SubtitleDownloadCallback(selector, tracks, which);
                new SubtitleDownloader(archivePath, callback).execute(tracks.get(which).getZipDownloadLink());
                // The language name is joined directly to the ready_5sec text, so any separating
                // space has to come from that resource.
                Toast.makeText(context, "The " + tracks.get(which).getLanguageName() + context.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                Handler mHandler = new Handler(Looper.getMainLooper());
                // The reload is posted on the main thread a fixed 5000 ms after the download
                // starts, independent of when SubtitleDownloadCallback fires.
                mHandler.postDelayed(new SubtitlePlaybackTask(selector, tracks, which), 5000L);
                dialogInterface.dismiss();
                return;
            }
            default: {
                LiveTvAdapter adapter = (LiveTvAdapter) first;
                MediaItem2 media = (MediaItem2) second;
                // Header and user agent are written to static AppSettings fields, so they persist
                // for later playback. A null or empty value leaves the previous setting in place.
                if (media.getVideos().get(which).getHeader() != null && !media.getVideos().get(which).getHeader().isEmpty()) {
                    AppSettings.playerHeader = media.getVideos().get(which).getHeader();
                }
                if (media.getVideos().get(which).getUserAgent() != null && !media.getVideos().get(which).getUserAgent().isEmpty()) {
                    AppSettings.playerUserAgent = media.getVideos().get(which).getUserAgent();
                }
                int embed = media.getVideos().get(which).getEmbed();
                Context context = adapter.context;
                if (embed == 1) {
                    String link = media.getVideos().get(which).getLink();
                    Intent intent = new Intent(context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    context.startActivity(intent);
                } else {
                    String backdropPath = media.getBackdropPath();
                    String name = media.getName();
                    // Live streams pass "streaming" as the fourth field and zero for the positions
                    // and the vote. The cast below requires the adapter's context to be the main
                    // player.
                    PlaybackRequest request = PlaybackRequest.create(media.getId(), null, null, "streaming", name,
                            media.getVideos().get(which).getLink(), backdropPath,
                            null, null, null, null, null, null, null, null, null, null,
                            media.getVideos().get(which).getHls(), null, null, 0, 0, null, null, 0.0F,
                            media.getVideos().get(which).getContentTitle(), media.getVideos().get(which).getContentSlug(),
                            media.getVideos().get(which).getChapterHint());
                    ((EasyPlexMainPlayer) context).startPlayback(request);
                }
                return;
            }
        }
    }

    public SubtitleChoiceListener(int i, Object first, Object second) {
        this.kind=i;
        this.first = first;
        this.second = second;
    }
}
