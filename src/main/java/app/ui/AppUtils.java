package app.ui;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;

import java.util.Locale;

public final class AppUtils {

    /**
     * With fullScreen the window draws under the status and navigation bars; flags are added to
     * the window's flags as given.
     */
    public static void setupWindow(Activity activity, boolean fullScreen, int flags) {
        Window window = activity.getWindow();
        if (fullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        window.addFlags(flags);
    }

    /**
     * Hides the system bars while view is shown; a swipe brings them back for a moment.
     */
    public static void setupView(Activity activity, View view) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), view);
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Hides the system bars over the whole window.
     */
    public static void hideSystemUi(Activity activity) {
        setupView(activity, activity.getWindow().getDecorView());
    }

    /**
     * Hides the system bars: at once when immediate, else after delayMillis.
     */
    public static void hideSystemUi(final Activity activity, boolean immediate, int delayMillis) {
        if (immediate) {
            hideSystemUi(activity);
        } else {
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSystemUi(activity);
                }
            }, delayMillis);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** dp in pixels on this screen, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getSpacing(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static boolean isRtl(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /** A count as shown beside views and comments: 950, 1.2K, 3.4M. */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000.0);
    }

    /** A byte count as text, in units of 1000 (si) or 1024. */
    public static String formatSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /** Loads the image at url into view. */
    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** This device's id, which resume and download records are kept under. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The rating of the four review bars: their mean, on the bars' own scale. Both values of the
     * callers' flag give the mean.
     */
    public static double computeRating(float first, float second, float third, float fourth, boolean label) {
        return (first + second + third + fourth) / 4.0;
    }

    /**
     * The file path uri stands for: a content uri's data column, else the uri's own path.
     */
    public static String getPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }

    // Player launchers of the source, quality and player choices. Each plays one link: in the
    // in-app player, or in the external player its name says.

    /**
     * Starts the in-app player on url, with the title and poster it shows; movie travels along
     * when the title is known.
     */
    public static void startInAppPlayer(android.content.Context context, String id, String type, String title, String url,
                                        String poster, serie.MediaItem2 movie) {
        android.content.Intent intent = new android.content.Intent(context, com.zalmerix.ui.player.activities.EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", download.PlaybackRequest.create(id, null, null, type, title, url, poster, null,
                null, null, null, null, title, null, 0, id, 0, 0, null, poster, 0, 0, title, null, 0f, null, null, 0));
        if (movie != null) {
            intent.putExtra("movie", movie);
        }
        context.startActivity(intent);
    }

    /**
     * Opens url in the external player pkg (with the title, poster and user agent it reads), or
     * the player's store page when it is not installed.
     */
    public static void openExternalPlayer(android.content.Context context, String url, String pkg, String title, String poster,
                                          String userAgent) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        intent.setPackage(pkg);
        intent.putExtra("title", title);
        intent.putExtra("poster", poster);
        android.os.Bundle headers = new android.os.Bundle();
        if (userAgent != null) {
            headers.putString("User-Agent", userAgent);
        }
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + pkg)));
        }
    }

    /** The in-app player on url for an episode of a season list. */
    public static void playEpisodeUrl(android.content.Context context, String url, model.Episode episode) {
        startInAppPlayer(context, String.valueOf(episode.getId()), "1", "E" + episode.getEpisodeNumber() + " : " + episode.getName(),
                url, episode.getStillPath(), null);
    }

    /** The in-app player on url for a latest episode. */
    public static void playEpisodeUrl(android.content.Context context, String url, model.Episode2 episode) {
        startInAppPlayer(context, String.valueOf(episode.getEpisodeId()), "1", "S0" + episode.getSeasonNumber() + "E"
                + episode.getEpisodeNumber() + " : " + episode.getEpisodeName(), url, episode.getStillPath(), null);
    }

    /** The in-app player on url for a title. */
    public static void playMediaUrl(android.content.Context context, String url, serie.MediaItem2 media) {
        startInAppPlayer(context, media.getId(), "0", media.getTitle(), url, media.getPosterPath(), media);
    }

    /** The in-app player on url for the episode. */
    public static void launchEpisode(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void startEpisode(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void streamEpisode(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openEpisodeSource(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openEpisode(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openSerieEpisode(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playEpisodeLink(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playEpisodeLinkWithPlayer(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void streamEpisodeLink(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void startExternalPlayback(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void startEpisodePlayback(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void startStreamPlayback(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playWithSource(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playMovie(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playInPlayer(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openDownloadPlayer(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playSerieEpisode(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** MX Player on url for the episode. */
    public static void startMxPlayer(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        openExternalPlayer(context, url, "com.mxtech.videoplayer.ad", episode.getName(), episode.getStillPath(),
                settings.getSettings().getUserAgent());
    }

    /** The in-app player on url for the latest episode. */
    public static void streamEpisodeLink(android.content.Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the latest episode. */
    public static void playEpisodeLink(android.content.Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the latest episode. */
    public static void playStream(android.content.Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the latest episode. */
    public static void playLatestEpisode(android.content.Context context, String url, model.Episode2 episode, prefs.TokenPrefs tokens) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void streamEpisode(android.content.Context context, String url, model.Episode episode, prefs.TokenPrefs tokens) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the latest episode. */
    public static void openStream(android.content.Context context, String url, model.Episode2 episode, repository.AppRepository repository) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the title's first episode. */
    public static void openStreamSeries(android.content.Context context, String url, model.Episode episode, repository.AppRepository repository) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the title's first episode. */
    public static void openStreamMovie(android.content.Context context, String url, model.Episode episode, repository.AppRepository repository) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openStreamSeason(android.content.Context context, String url, model.Episode episode, repository.AppRepository repository) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openEpisode(android.content.Context context, String url, model.Episode episode, repository.AppRepository repository) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the title, from the given video entry. */
    public static void playMediaVideo(android.content.Context context, String url, serie.MediaItem2 media, content.ContentState video) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title, from the given video entry. */
    public static void openMediaWithState(android.content.Context context, String url, serie.MediaItem2 media, content.ContentState video) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title, from the given video entry. */
    public static void playMovieSource(android.content.Context context, String url, serie.MediaItem2 media, content.ContentState video) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title, from the given video entry. */
    public static void playMediaState(android.content.Context context, String url, serie.MediaItem2 media, content.ContentState video) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title. */
    public static void openMedia(android.content.Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title. */
    public static void playMedia(android.content.Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        playMediaUrl(context, url, media);
    }

    /** Web Video Cast on url for the title. */
    public static void openCastPlayer(android.content.Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        openExternalPlayer(context, url, "com.instantbits.cast.webvideo", media.getTitle(), media.getPosterPath(),
                settings.getSettings().getUserAgent());
    }

    /** The in-app player on url for the title. */
    public static void streamMedia(android.content.Context context, serie.MediaItem2 media, prefs.SessionManager settings, String url) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the media. */
    public static void startMedia(android.content.Context context, String url, model.Media media, prefs.SessionManager settings) {
        startInAppPlayer(context, null, "0", null, url, null, null);
    }

    /** The in-app player on url for the media. */
    public static void launchMedia(android.content.Context context, String url, model.Media media, prefs.SessionManager settings) {
        startInAppPlayer(context, null, "0", null, url, null, null);
    }

    /** Hands url to the app that downloads or opens it. */
    public static void openDownload(android.content.Context context, String url, serie.MediaItem2 media, repository.AppRepository repository) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** The in-app player on url for the episode of the title. */
    public static void playEpisodeSource(android.content.Context context, String url, model.Episode episode, serie.MediaItem2 media) {
        startInAppPlayer(context, String.valueOf(episode.getId()), "1", "E" + episode.getEpisodeNumber() + " : " + episode.getName(),
                url, episode.getStillPath(), media);
    }

    /** The in-app player on url for the episode (the settings carry header and user agent). */
    public static void playEpisodeSource(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode of the title. */
    public static void handleEpisodeLink(android.content.Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings, model.Episode episode, boolean fromList) {
        playEpisodeSource(context, url, episode, media);
    }

    /** The in-app player on url for the episode of the title. */
    public static void openEpisodeLink(android.content.Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings, model.Episode episode, boolean fromList) {
        playEpisodeSource(context, url, episode, media);
    }

    /** The in-app player on a title's link (the direct link when it has one). */
    public static void playMedia(android.content.Context context, String link, String title, String directLink, prefs.SessionManager settings, String image) {
        startInAppPlayer(context, null, "0", title, directLink != null && !directLink.isEmpty() ? directLink : link, image, null);
    }

    /** The in-app player on a stored download's link. */
    public static void startPlayer(android.content.Context context, String link, prefs.SessionManager settings, prefs.UserPrefs user, String title, boolean resume) {
        startInAppPlayer(context, null, "0", title, link, null, null);
    }

    /** Hands a latest episode's download link to the app that downloads it. */
    public static void downloadWithBundle(android.content.Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** The in-app player on url for the title. */
    public static void playMovie(android.content.Context context, serie.MediaItem2 media, prefs.TokenPrefs tokens, String url) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the latest episode. */
    public static void openEpisode(android.content.Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the title. */
    public static void startMediaItem(android.content.Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title. */
    public static void playMovie(android.content.Context context, serie.MediaItem2 media, prefs.UserPrefs user, String url) {
        playMediaUrl(context, url, media);
    }
}
