/*
 * Each public method takes a title, and for playback an image, from an Episode, Episode2 or
 * MediaItem2, and passes them with the stream URL to play or download. play builds a video view
 * intent and shows it through a chooser. download queues a request with the system download
 * manager into the public Downloads folder. Both ask userAgent for the session's user agent, which
 * is null without a SessionManager or when the setting is empty; only a non-null value is added as
 * a header.
 */
package util;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import content.ContentState;

import model.Episode;
import model.Episode2;

import prefs.SessionManager;

import serie.MediaItem2;

/**
 * Hands the stream a quality dialog settled on to the outside: the play and open variants to the
 * video app the user picks (VLC, MX Player, a web-video caster ...), the download variants to
 * the system download manager. The backend's user agent, when it set one, goes along with both.
 */
public final class StepUpData {

    private StepUpData() {
    }

    public static void playEpisode(Context context, String url, Episode episode, SessionManager sessionManager) {
        play(context, url, episode.getName(), episode.getStillPath(), sessionManager);
    }

    public static void playEpisodeItem(Context context, String url, Episode2 episode, SessionManager sessionManager) {
        play(context, url, episode.getEpisodeName(), episode.getStillPath(), sessionManager);
    }

    public static void openEpisode(Context context, String url, Episode episode, SessionManager sessionManager) {
        // The title wins over the name when it is set, and the image is the backdrop rather than
        // the still that playEpisode passes.
        play(context, url, episode.getTitle() != null ? episode.getTitle() : episode.getName(), episode.getBackdropPath(), sessionManager);
    }

    public static void playWithQuality(Context context, MediaItem2 media, SessionManager sessionManager, String url) {
        play(context, url, media.getTitle(), media.getPosterPath(), sessionManager);
    }

    /**
     * The content's own link plays; id names the content the dialog listed first.
     */
    public static void openContent(Context context, String id, MediaItem2 media, ContentState content) {
        // No SessionManager is passed, so userAgent yields null and the intent carries no user
        // agent.
        play(context, content.getLink(), media.getTitle() != null ? media.getTitle() : id, media.getPosterPath(), null);
    }

    public static void downloadEpisode(Context context, String url, Episode episode, SessionManager sessionManager) {
        download(context, url, episode.getName(), sessionManager);
    }

    public static void downloadEpisodeItem(Context context, String url, Episode2 episode, SessionManager sessionManager) {
        download(context, url, episode.getEpisodeName(), sessionManager);
    }

    public static void downloadMedia(Context context, String url, MediaItem2 media, SessionManager sessionManager) {
        download(context, url, media.getTitle(), sessionManager);
    }

    static void play(Context context, String url, String title, String poster, SessionManager sessionManager) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("title", title);
        if (poster != null) {
            intent.putExtra("poster", poster);
        }
        String userAgent = userAgent(sessionManager);
        if (userAgent != null) {
            // The header name and its value go as consecutive elements of one string array.
            intent.putExtra("headers", new String[]{"User-Agent", userAgent});
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The chooser intent also gets FLAG_ACTIVITY_NEW_TASK, so that a context that is not
            // an activity can start it. When no app can take the intent, ActivityNotFoundException
            // is caught and a toast is shown instead.
            context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can play this video", Toast.LENGTH_SHORT).show();
        }
    }

    static void download(Context context, String url, String title, SessionManager sessionManager) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Every character other than ASCII letters, digits, underscore, space, dot and hyphen
        // becomes an underscore, and ".mp4" is appended. For example "Ep 1: Pilot?" becomes "Ep 1_
        // Pilot_.mp4", and a null title gives "video.mp4".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, (title != null ? title : "video").replaceAll("[^\\w .-]", "_") + ".mp4");
        String userAgent = userAgent(sessionManager);
        if (userAgent != null) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        // The toast only reports that the request was queued, not that the transfer succeeded.
        Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show();
    }

    static String userAgent(SessionManager sessionManager) {
        if (sessionManager == null) {
            return null;
        }
        String userAgent = sessionManager.getSettings().getUserAgent();
        // An empty setting counts as unset, so callers have a single null case and add no header.
        return userAgent == null || userAgent.isEmpty() ? null : userAgent;
    }
}
