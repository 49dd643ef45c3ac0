/*
 * Adapts one small object to many unrelated listener interfaces: the creator passes an int kind
 * plus a target and an argument, and each callback later casts those two values to the types its
 * body needs. Only invoke and accept branch on kind, while every other callback ignores it. A
 * caller must therefore build the instance with a target and argument that match whichever
 * interface method will actually fire, or the casts throw ClassCastException. No state changes
 * after construction.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.preference.Preference;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import comments.CommentsAdapter;
import details.DetailsLoader;
import download.DownloadManager;
import download.DownloadStorage;
import download.DownloadTask;
import model.DownloadInfo;
import app.extractor.QualityDialog;
import model.Episode2;
import network.VideoLink;
import app.remote.model.DownloadServer;
import results.ResultConsumer;
import settings.SaveLocationFragment;
import storage.StorageUtils;
import app.player.ads.SubtitleUnzipConsumer;
import app.player.ads.SubtitleUnzipConsumer2;
import app.player.ads.ZipExtractConsumer;
import app.ui.SubtitleDownloader;
import zip.ZipExtractor;
import zip.result.ZipResultItem;

import java.io.File;
import java.util.List;
import java.util.UUID;

import net.lingala.zip4j.exception.ZipException;

public final class CallbackRouter
    implements FileDownloader.FileDownloadCallback,
        com.applovin.exoplayer2.l.p_2.a_2,
        DetailsLoader.DetailsCallback,
        ListenerSet.Event,
        ResultConsumer,
        Preference.OnPreferenceClickListener,
        CommentsAdapter.ResponseListener,
        SubtitleDownloader.Listener,
        OnUserEarnedRewardListener,
        io.sentry.util.c_2.a_2 {

    // selects which of the shared callback bodies runs
    public final int kind;
    /**
     * Receiver of the work, such as an activity, fragment, manager, list or callback, depending on
     * which callback is expected to fire.
     */
    public final Object target;
    /**
     * Extra value captured when the listener was created (an id, Uri, exception, event payload,
     * dialog or server), cast per callback.
     */
    public final Object arg;

    public CallbackRouter(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void invoke(Object p0) {
        // p0 is the listener being notified. Kinds 3 and 4 report device info and video size, and
        // every kind other than 1, 3 and 4 falls through to the media metadata event.
        switch (kind) {
            // Hands target, arg and p0 unchanged to that static method.
            case 1: com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.b_2.a_2) target, (Exception) arg, (com.applovin.exoplayer2.a.b_2) p0); break;
            case 3: ((AnalyticsListener) p0).onDeviceInfoChanged((AnalyticsListener.EventTime) target, (DeviceInfo) arg); break;
            case 4: ((AnalyticsListener) p0).onVideoSizeChanged((AnalyticsListener.EventTime) target, (VideoSize) arg); break;
            default: ((AnalyticsListener) p0).onMediaMetadataChanged((AnalyticsListener.EventTime) target, (MediaMetadata) arg);
        }
    }

    @Override
    public void loadMovieDetails() {
        // The id travels as a String, so a non-numeric value makes Integer.parseInt throw
        // NumberFormatException before any fetch starts.
        MovieDetailsActivity activity  = (com.zalmerix.ui.moviedetails.MovieDetailsActivity) target;
        String id = (String) arg;
        activity.viewModel.fetchMovie(Integer.parseInt(id));
        // The observer is tied to the activity's lifecycle and rebuilds the UI each time movie
        // notifies, not just once.
        activity.viewModel.movie.observe(activity, (it) -> activity.initUI());
    }

    @Override
    public void accept(Object t) {
        switch (kind){
            case 6: {
                    DownloadManager manager = (DownloadManager) target;
                    UUID dID = (UUID) arg;
                    DownloadInfo downloadInfo = (DownloadInfo) t;
                    // A file already on disk means the download finished, so its info is saved
                    // under the manager's base directory.
                    if (StorageUtils.exists(downloadInfo.dirPath, downloadInfo.fileName)) {
                        DownloadStorage.store(manager.baseDir, downloadInfo);
                    } else {
                        DownloadTask task = manager.tasks.get(dID);
                        // Nothing happens when no task is registered for the id. A paused task is
                        // also left alone so it can resume, and only an active one is cancelled.
                        if (task != null && !manager.paused.containsKey(dID)) {
                            task.cancel();
                        }
                    }
                    break;
                }
            // Any kind other than 6 hands target, arg and t unchanged to that static method.
            default: io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) target, (io.sentry.transport.n_2) arg, (io.sentry.hints.i) t);
        }

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SaveLocationFragment fragment = (SaveLocationFragment) target;
        Uri newLocation = (Uri) arg;
        // The key is set on the fragment before the location is saved.
        fragment.prefKey = fragment.getString(R.string.pref_key_save_downloads_in);
        fragment.locationHandler.saveLocation(newLocation);
        // Returning true tells the Preference framework the click was handled.
        return true;
    }

    @Override
    public void parseVideoLinks(Object t) {
        // Links are appended to a list the caller owns, so entries added earlier stay in it.
        List<VideoLink> videoLinks = (List<VideoLink>) target;
        QualityDialog qualityDialog = (QualityDialog) arg;
        JsonObject resp = new Gson().fromJson(((String) t), JsonObject.class);
        // A missing or JSON-null vid becomes null, and an empty one is also skipped below.
        String vID = resp.has("vid") && !resp.get("vid").isJsonNull() ? resp.get("vid").getAsString() : null;
        if (vID != null && !vID.isEmpty()) {
            // With a vid present, links.mp4 must exist; otherwise get returns null and
            // getAsJsonObject throws NullPointerException. Example:
            // {"vid":"a","links":{"mp4":{"1":{"q":"720p","k":"z"}}}} adds one
            // VideoLink("720p","a","z").
            JsonObject links = resp.get("links").getAsJsonObject().get("mp4").getAsJsonObject();
            for (String key : links.keySet()) {
                JsonObject link = links.get(key).getAsJsonObject();
                String quality = link.get("q").getAsString();
                String dataKey = link.get("k").getAsString();
                videoLinks.add(new VideoLink(quality, vID, dataKey));
            }
        }

        // The dialog also opens when only earlier entries are in the list.
        if (!videoLinks.isEmpty()) {
            qualityDialog.showChoices((List) videoLinks);
        }
    }


    @Override
    public void onFileDownloaded(File currentFile) throws ZipException {
        EasyPlexMainPlayer.SrtDownloadCallback callback = (EasyPlexMainPlayer.SrtDownloadCallback) target;
        DownloadServer server = (DownloadServer) arg;

        Log.i("TAG", "file download completed");
        ZipExtractor extractor = new ZipExtractor("subs.zip");
        Context context = callback.context;
        // An extracted subs.zip in the app's external files directory takes priority over the
        // downloaded file and the server's type.
        ZipResultItem item = extractor.find(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip");
        if (item != null) {
            // Otherwise the server type picks how currentFile's entries are read: vtt and ass pass
            // 0, srt passes 1, and a null, empty or other type shows a toast.
            extractor.extract(item);
        } else if (server.getType() != null && !server.getType().isEmpty() && server.getType().equals("vtt")) {
            // it's vtt
            ZipExtractor zipExtractor = new ZipExtractor(currentFile);
            zipExtractor.entries().forEach(new ZipExtractConsumer(callback, currentFile, 0));
        } else if (server.getType() != null && !server.getType().isEmpty() && server.getType().equals("ass")) {
            ZipExtractor zipExtractor = new ZipExtractor(currentFile);
            zipExtractor.entries().forEach(new SubtitleUnzipConsumer(callback, currentFile, 0));
        } else if (server.getType() != null && !server.getType().isEmpty() && server.getType().equals("srt")) {
            ZipExtractor zipExtractor = new ZipExtractor(currentFile);
            zipExtractor.entries().forEach(new SubtitleUnzipConsumer2(callback, currentFile, 1));
        } else {
            Toast.makeText(context, R.string.cannot_load_subs, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
        Episode2 episode = (Episode2) arg;
        // Runs only once the ad reports the reward, so the episode opens after the rewarded ad.
        activity.openEpisode(episode);
    }
}
