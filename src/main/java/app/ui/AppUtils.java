/*
 * Static helpers shared by the app's screens: window and system-bar set-up, unit and count
 * formatting, network and device queries, theme, ads and Cast set-up, and many launchers that
 * play, cast or download a link. Almost every in-app play ends in startPlayer with a
 * download.PlaybackRequest built by mediaRequest, episodeRequest, episode2Request or
 * startInAppPlayer. External plays go through one of the two openExternalPlayer overloads, which
 * target a player package and fall back to its store page. Downloads go through startDownload,
 * which stores the record on an IO thread and only then starts the download service. The headers
 * sent to external players come from AppSettings' static fields, which the chooser screens set
 * beforehand; the only state kept in this class is mode.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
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

import prefs.SessionManager;
import serie.MediaItem2;

public final class AppUtils {

    /**
     * With fullScreen the window draws under the status and navigation bars; flags are added to
     * the window's flags as given.
     */
    public static void setupWindow(Activity activity, boolean fullScreen, int flags) {
        Window window = activity.getWindow();
        if (fullScreen) {
            // setFlags with the same value as its mask turns FLAG_LAYOUT_NO_LIMITS on and leaves
            // every other window flag as it was. Without fullScreen the flag is left as it is, not
            // cleared.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // addFlags ORs the given bits into the window's flags, so a value of 0, as
        // setupWindow(Activity) passes, changes nothing.
        window.addFlags(flags);
    }

    /**
     * Hides the system bars while view is shown; a swipe brings them back for a moment.
     */
    public static void setupView(Activity activity, View view) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), view);
        // With the transient behaviour, an edge swipe shows the bars over the content for a short
        // time, and they hide again on their own without the hidden state being cleared.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        // systemBars covers both the status bar and the navigation bar.
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * Hides the system bars over the whole window.
     */
    public static void hideSystemUi(Activity activity) {
        // The decor view is the window's root, so the bars hide for the whole screen rather than
        // for one child view.
        setupView(activity, activity.getWindow().getDecorView());
    }

    /**
     * Hides the system bars: at once when immediate, else after delayMillis.
     */
    public static void hideSystemUi(final Activity activity, boolean immediate, int delayMillis) {
        if (immediate) {
            hideSystemUi(activity);
        } else {
            // The hide is posted to the decor view's handler, so it runs on the UI thread after
            // delayMillis and keeps a reference to the activity until then.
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
        // applyDimension multiplies dp by the display density. For example, 16 dp at density 2.625
        // is 42.0, which Math.round makes 42; a negative dp gives negative pixels.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getSpacing(Context context, int dp) {
        // Delegates to dpToPx, so spacing and sizes come from one conversion.
        return dpToPx(context, dp);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static boolean isRtl(Locale locale) {
        // The direction comes from the locale's script: an Arabic or Hebrew locale gives RTL, and
        // an English one does not.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /** A count as shown beside views and comments: 950, 1.2K, 3.4M. */
    public static String formatCount(long count) {
        // Below 1000 the exact count shows, negative counts included; for example, 950 gives
        // "950".
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // One decimal, with Locale.US so the separator is always a dot: 1234 is 1.234
            // thousand, shown as "1.2K".
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        // From one million up the unit is millions, and there is no larger one: 3400000 gives
        // "3.4M".
        return String.format(Locale.US, "%.1fM", count / 1000000.0);
    }

    /** A byte count as text, in units of 1000 (si) or 1024. */
    public static String formatSize(long bytes, boolean si) {
        // si picks decimal units (kB, MB); otherwise binary units (KiB, MiB) are used.
        int unit = si ? 1000 : 1024;
        // Under one unit the raw count shows, for example "512 B".
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp is the largest power of the unit the count reaches: for 1536 bytes with 1024,
        // log(1536)/log(1024) is about 1.06, so exp is 1.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp 1 picks the first letter of the table, and the binary table adds "i", so exp 1 gives
        // "Ki"; only the si table has a lower-case k.
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        // 1536 / 1024 = 1.5 gives "1.5 KiB", and with si 1536 / 1000 = 1.536 gives "1.5 kB".
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /** Loads the image at url into view. */
    public static void loadImage(Context context, ImageView view, String url) {
        // Glide ties the load to the context's lifecycle and replaces any earlier load into the
        // same view.
        Glide.with(context).load(url).into(view);
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is null, and a network that exists but is not
        // connected also counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** This device's id, which resume and download records are kept under. */
    public static String getDeviceId(Context context) {
        // ANDROID_ID is a per-device value the platform keeps for this app, so records keyed by it
        // belong to this install's device.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The rating of the four review bars: their mean, on the bars' own scale. Both values of the
     * callers' flag give the mean.
     */
    public static double computeRating(float first, float second, float third, float fourth, boolean label) {
        // A plain mean: bars of 4, 3, 5 and 4 give 16 / 4.0 = 4.0.
        return (first + second + third + fourth) / 4.0;
    }

    /** A rating text as a number; a missing or non-numeric one counts as 0. */
    public static float parseRating(String rating) {
        try {
            // Float.parseFloat throws NullPointerException for null and NumberFormatException for
            // text such as "N/A"; the catch maps both to 0.
            return Float.parseFloat(rating);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    /**
     * The file path uri stands for: a content uri's data column, else the uri's own path.
     */
    public static String getPath(Context context, Uri uri) {
        // Only content URIs are looked up; file URIs and other schemes return their path part as
        // it is.
        if ("content".equals(uri.getScheme())) {
            // Asks the provider for just the DATA column of the row uri names, with no selection
            // or sort order.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    // moveToFirst is false on an empty result, which falls through to the null
                    // return below.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // The finally block closes the cursor on both the found path and the empty
                    // path.
                    cursor.close();
                }
            }
            // Null when the resolver gave no cursor or the cursor had no row.
            return null;
        }
        return uri.getPath();
    }

    // Playback, download, theme and window helpers the screens share.

    /** The theme mode applyTheme applied last (0 light, 1 dark). */
    public static int mode;

    /** The run action of the service that runs the downloads (DownloadService's). */
    public static final String ACTION_RUN_DOWNLOAD = "com.zalmerix.ui.downloadmanager.service.ACTION_RUN_DOWNLOAD";

    /**
     * Lets the activity draw under the system bars (no flags added).
     */
    public static void setupWindow(Activity activity) {
        // true sets FLAG_LAYOUT_NO_LIMITS, and 0 adds no other flag.
        setupWindow(activity, true, 0);
    }

    /**
     * The window set-up of a screen that shows a fragment; nothing when the fragment is detached.
     */
    public static void applySystemUi(Activity activity) {
        if (activity != null) {
            setupWindow(activity);
        }
    }

    /**
     * Transparent status bar over the screen's own content.
     */
    public static void applyDefaultTheme(Activity activity) {
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect;
        // without this flag the transparent color would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * The window of a details screen: as applyDefaultTheme.
     */
    public static void configureActivity(Activity activity) {
        applyDefaultTheme(activity);
    }

    /**
     * Theme mode 1 puts the screen in night mode, any other value in day mode.
     */
    public static void applyTheme(int themeMode, Activity activity) {
        // mode is stored before the type check, so it changes even for an activity that is not an
        // AppCompatActivity, where nothing else happens.
        mode = themeMode;
        // setLocalNightMode applies to this activity only, and AppCompat may recreate it to apply
        // the change; other screens keep their own mode.
        if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
            ((androidx.appcompat.app.AppCompatActivity) activity).getDelegate().setLocalNightMode(themeMode == 1
                    ? androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                    : androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Shows the app's logo (the settings' splash image) in view, or the placeholder logo while no
     * settings are stored.
     */
    public static void loadLogo(Context context, ImageView view) {
        // Reads the settings kept in the private preferences file "Preferences"; getSettings may
        // return null, which the next line handles.
        api.ApiResponse settings = new prefs.SessionManager(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)).getSettings();
        String logo = settings != null ? settings.getSplashImage() : null;
        // TextUtils.isEmpty covers both a null image URL and an empty one.
        if (TextUtils.isEmpty(logo)) {
            view.setImageResource(com.zalmerix.R.drawable.splash_logo_placeholder);
        } else {
            Glide.with(context).load(logo).into(view);
        }
    }

    /**
     * Loads the AppLovin interstitial of the details screen, when the screen has one.
     */
    public static void loadApplovinInterstitial(prefs.SessionManager settings, Activity activity,
                                                com.applovin.mediation.ads.MaxInterstitialAd interstitialAd) {
        // Only the ad object is used; a screen without an interstitial passes null and nothing
        // loads.
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    /**
     * Plays url in the app's player as the title media, with the source's quality.
     */
    public static void playStream(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        // The request carries type "0", against "1" in playEpisode, and the media also travels as
        // the "movie" extra.
        startPlayer(context, mediaRequest(media, url, source, "0"), media);
    }

    /**
     * A search result opened with one of its sources: plays it like playStream.
     */
    public static void openWithSource(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        playStream(context, url, media, source);
    }

    /**
     * Plays url as the series or anime media (type "1"), with the source's quality.
     */
    public static void playEpisode(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        // Same request as playStream except for type "1".
        startPlayer(context, mediaRequest(media, url, source, "1"), media);
    }

    /**
     * Plays url as the episode.
     */
    public static void playEpisode(Context context, String url, model.Episode episode, prefs.TokenPrefs tokens) {
        // Episode requests carry no media, so startPlayer adds no "movie" extra.
        startPlayer(context, episodeRequest(episode, url), null);
    }

    public static void playEpisode(Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        startPlayer(context, episodeRequest(episode, url), null);
    }

    /**
     * Plays the episode's link (a source the user picked).
     */
    public static void handleEpisodeLink(Context context, String link, model.Episode episode, prefs.SessionManager settings) {
        startPlayer(context, episodeRequest(episode, link), null);
    }

    /**
     * Plays url as the episode (Episode2 form, with its DRM settings).
     */
    public static void playEpisodeStream(Context context, String url, model.Episode2 episode, prefs.TokenPrefs tokens) {
        // episode2Request also fills in Episode2's quality and DRM fields.
        startPlayer(context, episode2Request(episode, url), null);
    }

    public static void startEpisodeLink(Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        startPlayer(context, episode2Request(episode, url), null);
    }

    /**
     * Plays a downloaded file of the series screen: filePath with the title, year and quality.
     */
    public static void startStreaming(Activity activity, String title, String quality, String year,
                                      prefs.SessionManager settings, String filePath) {
        // The display title joins title and year: a title T with year Y gives "T (Y)", and a null
        // year gives just T. isHls on the path marks a local .m3u8 file as HLS.
        download.PlaybackRequest request = download.PlaybackRequest.create(null, null, quality, "0",
                year == null ? title : title + " (" + year + ")", filePath, null, null, null, null, null, null,
                null, null, 0, null, 0, isHls(filePath), null, null, null, null, null, null, 0f, null, null, 0);
        startPlayer(activity, request, null);
    }

    /**
     * Opens the episode's link in a video app the user picks.
     */
    public static void streamEpisodeExternally(Context context, String link, model.Episode episode, prefs.SessionManager settings) {
        // createChooser shows the app list every time, even when the user has a default video app.
        // The episode name is both the chooser's title and the "title" extra.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(link), "video/*");
        intent.putExtra("title", episode.getName());
        context.startActivity(Intent.createChooser(intent, episode.getName()));
    }

    /**
     * Downloads url as the media (a movie or series title).
     */
    public static void downloadEpisode(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        // The title's own type and id are passed on, where a season download passes "1" and the
        // episode's id.
        startDownload(context, url, media.getTitle(), media.getType(), media.getId(), media.getBackdropPath());
    }

    /**
     * Downloads url as the episode of season; with notify a message says the download started.
     */
    public static void startSeasonDownload(Context context, String url, String season, serie.MediaItem2 media,
                                           model.Episode episode, boolean notify) {
        // For example, title "Show", season "2" and episode 5 named "Pilot" give "Show : S2E5 :
        // Pilot". When the link has no extension, fileNameOf saves this as "Show _ S2E5 _
        // Pilot.mp4".
        String name = media.getTitle() + " : S" + season + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        startDownload(context, url, name, "1", String.valueOf(episode.getId()), episode.getStillPath());
        // The toast shows right after the request is queued, before the record is stored or the
        // service starts.
        if (notify) {
            showToast(context, context.getString(com.zalmerix.R.string.download_started, name));
        }
    }

    /**
     * Stores a new download of url (its file named after the media) and has DownloadService run it
     * (named by its class name, so this class needs nothing of the download engine).
     */
    public static void startDownload(Context context, String url, String mediaName, String mediaType,
                                     String mediaId, String backdrop) {
        // The application context is kept because the completion runs later on another thread,
        // possibly after the calling screen is gone.
        Context appContext = context.getApplicationContext();
        // This is the app's own folder for movies on external storage. It is null when shared
        // storage is not available, and then a "downloads" folder under the internal files dir is
        // used.
        java.io.File dir = appContext.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new java.io.File(appContext.getFilesDir(), "downloads");
        }
        // The stored file name comes from the media name plus the link's extension, so two
        // downloads of the same title and extension get the same name.
        String fileName = fileNameOf(mediaName, url);
        model.DownloadInfo info = new model.DownloadInfo(Uri.fromFile(dir), url, fileName, mediaName, mediaType,
                mediaId, backdrop, null);
        info.dateAdded = System.currentTimeMillis();
        // numPieces must match the size of the list built next, which here holds one piece.
        info.numPieces = 1;
        java.util.List<model.DownloadPiece> pieces = java.util.Collections.singletonList(
                new model.DownloadPiece(info.id, 0, -1, 0));
        // The database insert runs on the IO scheduler, off the UI thread. The service starts only
        // from the success callback, so it never gets an id whose record is not stored yet.
        io.reactivex.rxjava3.core.Completable.fromAction(() ->
                com.zalmerix.ui.downloadmanager.core.storage.AppDatabase.getInstance(appContext).downloadDao().addInfo(info, pieces))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(() -> {
                    // This is an explicit intent to the service class, with the run action and the
                    // download's id under "download_id".
                    Intent intent = new Intent();
                    intent.setClass(appContext, com.zalmerix.ui.downloadmanager.service.DownloadService.class);
                    intent.setAction(ACTION_RUN_DOWNLOAD);
                    intent.putExtra("download_id", info.id);
                    // If the insert fails, only a log line is written: no service starts and the
                    // caller is not told.
                    appContext.startService(intent);
                }, e -> android.util.Log.e("AppUtils", "Adding the download failed: " + e));
    }

    /**
     * The media name as a file name (characters a file system refuses replaced), with the url's
     * extension, mp4 when it has none.
     */
    public static String fileNameOf(String mediaName, String url) {
        // A null name becomes "download". Each of \ / : * ? " < > | becomes "_", and spaces at
        // either end are trimmed.
        String base = (mediaName == null ? "download" : mediaName).replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        // Only the last path segment counts, without the query, so a link ending in
        // master.m3u8?token=x gives "master.m3u8".
        String path = Uri.parse(url).getLastPathSegment();
        String extension = "mp4";
        // A dot after the first character with at most four characters after it marks an
        // extension: "master.m3u8" gives "m3u8". In "v.1080p_hd" the dot has nine characters after
        // it, so mp4 stays, and ".mp4" starts with its dot, so it is ignored.
        if (path != null && path.lastIndexOf('.') > 0 && path.length() - path.lastIndexOf('.') <= 5) {
            extension = path.substring(path.lastIndexOf('.') + 1);
        }
        return base + "." + extension;
    }

    static int isHls(String url) {
        // 1 when ".m3u8" appears anywhere in the link, query included, and 0 for null or anything
        // else. It fills the slot that the search player's linkType fills.
        return url != null && url.contains(".m3u8") ? 1 : 0;
    }

    static download.PlaybackRequest mediaRequest(serie.MediaItem2 media, String url, content.ContentState source, String type) {
        // The quality is the source's when a source is given, else null; the title's TMDB id,
        // premium flag, resume position, genre and vote go along too.
        return download.PlaybackRequest.create(media.getId(), null, source != null ? source.getQuality() : null,
                type, media.getTitle(), url, media.getPosterPath(), null, null, null, null, null, null, null, 0,
                media.getTmdbId(), media.getPremium(), isHls(url), media.getExternalId(), media.getBackdropPath(),
                media.getResumePosition(), null, null, media.getGenre(), media.getVoteAverage(), null, null, 0);
    }

    static download.PlaybackRequest episodeRequest(model.Episode episode, String url) {
        // Episode votes arrive as text; null or unparsable text becomes 0 rather than stopping the
        // launch.
        float vote = 0f;
        try {
            vote = episode.getVoteAverage() == null ? 0f : Float.parseFloat(episode.getVoteAverage());
        } catch (NumberFormatException e) {
            vote = 0f;
        }
        // The series id and season id are turned into text with String.valueOf, and the episode
        // name fills two slots.
        return download.PlaybackRequest.create(String.valueOf(episode.getSerieId()), null, null, "1",
                episode.getName(), url, episode.getStillPath(), null, episode.getId(), null,
                episode.getEpisodeNumber(), String.valueOf(episode.getSeasonId()), episode.getName(),
                episode.getSeasonNumber(), 0, episode.getTmdbId(), 0, isHls(url), episode.getImdbId(),
                episode.getBackdropPath(), null, null, null, null, vote, null, null, 0);
    }

    static download.PlaybackRequest episode2Request(model.Episode2 episode, String url) {
        // Unlike episodeRequest, the vote needs no parsing, and the DRM type, license URL and flag
        // are passed on.
        return download.PlaybackRequest.create(String.valueOf(episode.getSerieId()), null, episode.getQuality(), "1",
                episode.getEpisodeName(), url, episode.getStillPath(), null, episode.getEpisodeId(),
                episode.getSeasonName(), episode.getEpisodeNumber(), String.valueOf(episode.getSeasonId()),
                episode.getEpisodeName(), episode.getSeasonNumber(), 0, null, episode.getPremium(), isHls(url),
                episode.getImdbId(), episode.getPosterPath(), null, null, episode.getSerieName(), null,
                episode.getVoteAverage(), episode.getDrmType(), episode.getDrmLicenseUrl(), episode.getDrmEnabled());
    }

    /**
     * Starts the app's player with the request (extra "easyplex_media_key") and the media (extra
     * "movie") when there is one.
     */
    public static void startPlayer(Context context, download.PlaybackRequest request, serie.MediaItem2 media) {
        Intent intent = new Intent(context, com.zalmerix.ui.player.activities.EasyPlexMainPlayer.class);
        // The request travels as an intent extra, so PlaybackRequest has to be one of the types
        // putExtra accepts, such as Parcelable or Serializable.
        intent.putExtra("easyplex_media_key", request);
        if (media != null) {
            intent.putExtra("movie", media);
        }
        // A context that is not an activity, such as the application or a service, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // External players of the player sheet (the rows vlc, mxPlayer and webCast of dialog_bottom_stream).

    public static final String VLC_PACKAGE = "org.videolan.vlc";
    /**
     * These package names are set on the intent so only that player answers, and they go into the
     * store fallback link.
     */
    public static final String MX_PLAYER_PACKAGE = "com.mxtech.videoplayer.ad";
    public static final String WEB_VIDEO_CASTER_PACKAGE = "com.instantbits.cast.webvideo";

    /**
     * Hands url to the external player packageName as a video, with its title and the headers of
     * the chosen source (its user agent, else the default one, and its referer). When that player
     * is not installed, its store page opens instead.
     */
    public static void openExternalPlayer(Context context, String packageName, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // setPackage limits the intent to that one app. When it is not installed, startActivity
        // throws ActivityNotFoundException, which is caught below.
        intent.setPackage(packageName);
        intent.putExtra("title", title);
        Bundle headers = new Bundle();
        // The chosen source's user agent wins, and while none is set AppSettings.defaultUserAgent
        // is sent.
        headers.putString("User-Agent", AppSettings.userAgent != null ? AppSettings.userAgent : AppSettings.defaultUserAgent);
        if (AppSettings.referer != null) {
            headers.putString("Referer", AppSettings.referer);
        }
        // The same bundle goes under two keys, the media intent headers key and a plain "headers"
        // key, so a player that reads either one gets the headers.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The store link names the same package, so the user lands on the page of the player
            // that was missing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }

    /**
     * Hands the cast menu's title at url to the web video caster app, under the title's name; the
     * headers are those of the chosen source (see openExternalPlayer).
     */
    public static void openWebCaster(Context context, MediaItem2 media, SessionManager settings, String url) {
        // This uses the four-argument openExternalPlayer, so the headers are AppSettings'
        // chosen-source ones and not the stored settings' user agent.
        openExternalPlayer(context, WEB_VIDEO_CASTER_PACKAGE, url, media.getTitle());
    }
    /**
     * Offers a calendar reminder for an upcoming title: the title as the event, its page on the
     * backend (by slug and id) as the description.
     */
    public static void openUpcomingReminder(Context context, String slug, String title, int id, SessionManager settingsManager, String pageSlug) {
        // pageSlug and id are added straight after the stored base URL with no separator: pageSlug
        // "show" and id 42 append "upcoming/show?id=42".
        String page = settingsManager.getSettings().getBaseUrl() + "upcoming/" + pageSlug + "?id=" + id;
        // ACTION_INSERT on the events table opens the calendar app's new-event screen already
        // filled in; nothing is saved until the user confirms.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, page)
                .putExtra(CalendarContract.Events.CUSTOM_APP_URI, slug)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a calendar app, only the title shows, as a toast.
            showToast(context, title);
        }
    }

    // Player launchers of the source, quality and player choices. Each plays one link: in the
    // in-app player, or in the external player its name says.

    /**
     * Starts the in-app player on url, with the title and poster it shows; movie travels along
     * when the title is known.
     */
    public static void startInAppPlayer(android.content.Context context, String id, String type, String title, String url,
                                        String poster, serie.MediaItem2 movie) {
        // id also fills the slot where mediaRequest puts the TMDB id, poster also fills the
        // backdrop slot, and title fills three slots.
        startPlayer(context, download.PlaybackRequest.create(id, null, null, type, title, url, poster, null,
                null, null, null, null, title, null, 0, id, 0, 0, null, poster, 0, 0, title, null, 0f, null, null, 0), movie);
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
        // A user agent is sent only when it is not null. Unlike the four-argument form, there is
        // no default and no referer.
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
        // Title text: episode 5 named "Pilot" gives "E5 : Pilot", with the episode's own id and
        // type "1".
        startInAppPlayer(context, String.valueOf(episode.getId()), "1", "E" + episode.getEpisodeNumber() + " : " + episode.getName(),
                url, episode.getStillPath(), null);
    }

    /** The in-app player on url for a latest episode. */
    public static void playEpisodeUrl(android.content.Context context, String url, model.Episode2 episode) {
        // The season number follows a fixed "S0": season 2, episode 5 named "Pilot" gives "S02E5 :
        // Pilot".
        startInAppPlayer(context, String.valueOf(episode.getEpisodeId()), "1", "S0" + episode.getSeasonNumber() + "E"
                + episode.getEpisodeNumber() + " : " + episode.getEpisodeName(), url, episode.getStillPath(), null);
    }

    /** The in-app player on url for a title. */
    public static void playMediaUrl(android.content.Context context, String url, serie.MediaItem2 media) {
        // Type "0", and the media itself rides along as the "movie" extra.
        startInAppPlayer(context, media.getId(), "0", media.getTitle(), url, media.getPosterPath(), media);
    }

    /** The in-app player on url for the episode. */
    public static void launchEpisode(android.content.Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        // Delegates to playEpisodeUrl, so the player gets the "E<number> : <name>" title and no
        // media extra, as do the Episode launchers below that call it.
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
        // The argument is an Episode, so the request has type "1" like the other episode
        // launchers.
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
        // The user agent comes from the stored settings rather than from AppSettings, and the
        // still image goes out as the poster extra.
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

    /** The in-app player on url for the title, from the given video entry. */
    public static void playMediaVideo(android.content.Context context, String url, serie.MediaItem2 media, content.ContentState video) {
        // Goes through playMediaUrl and startInAppPlayer, so unlike playStream the request has no
        // quality slot filled.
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

    /** VLC on url for the title (the VLC row of a player sheet); its store page when not installed. */
    public static void playMediaState(android.content.Context context, String url, serie.MediaItem2 media, content.ContentState video) {
        // The four-argument openExternalPlayer sends AppSettings' headers, with the title as the
        // only other extra.
        openExternalPlayer(context, VLC_PACKAGE, url, media.getTitle());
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
        // The poster and the stored settings' user agent go to the cast package; no referer is
        // sent.
        openExternalPlayer(context, url, "com.instantbits.cast.webvideo", media.getTitle(), media.getPosterPath(),
                settings.getSettings().getUserAgent());
    }

    /** Web Video Caster on url for the title (the web cast row of a player sheet); its store page when not installed. */
    public static void streamMedia(android.content.Context context, serie.MediaItem2 media, prefs.SessionManager settings, String url) {
        // Same target package as openCastPlayer, but the headers come from AppSettings and no
        // poster is sent.
        openExternalPlayer(context, WEB_VIDEO_CASTER_PACKAGE, url, media.getTitle());
    }

    /** The in-app player on url for the media. */
    public static void startMedia(android.content.Context context, String url, model.Media media, prefs.SessionManager settings) {
        // Only the link reaches the player, with type "0"; there is no id, title or poster.
        startInAppPlayer(context, null, "0", null, url, null, null);
    }

    /** The in-app player on url for the media. */
    public static void launchMedia(android.content.Context context, String url, model.Media media, prefs.SessionManager settings) {
        startInAppPlayer(context, null, "0", null, url, null, null);
    }

    /** Hands url to the app that downloads or opens it. */
    public static void openDownload(android.content.Context context, String url, serie.MediaItem2 media, repository.AppRepository repository) {
        // No package or type is set, so any app that views this URI can take it.
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
    }

    /** The in-app player on url for the episode of the title. */
    public static void playEpisodeSource(android.content.Context context, String url, model.Episode episode, serie.MediaItem2 media) {
        // Same title and type as playEpisodeUrl(Episode), but the title's media is also sent as
        // the "movie" extra.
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
        // A non-empty directLink wins, and otherwise link plays; null and "" both count as
        // missing.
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

    // The search tab.

    /**
     * Makes the toolbar the activity's action bar; the title shows when one is given, else the
     * bar has none.
     */
    public static void setupToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, String title) {
        // setSupportActionBar must come first, because getSupportActionBar returns the bar that
        // wraps the toolbar only after it.
        activity.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // A null title turns the title display off instead of leaving the activity's label.
            actionBar.setDisplayShowTitleEnabled(title != null);
            actionBar.setTitle(title);
        }
    }

    // The search tab's result rows.

    /**
     * MX Player on url, with the search result's title; its store page when it is not installed.
     */
    public static void openStream(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        // Search results send no poster, and the user agent is the stored settings' one.
        openExternalPlayer(context, url, "com.mxtech.videoplayer.ad", media.getTitle(), null, settings.getSettings().getUserAgent());
    }

    /**
     * Web Video Caster on url, with the search result's title; its store page when it is not
     * installed.
     */
    public static void openStreamAlt(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        openExternalPlayer(context, url, "com.instantbits.cast.webvideo", media.getTitle(), null, settings.getSettings().getUserAgent());
    }

    /**
     * The app's player on link for the search result (extra "easyplex_media_key", the title under
     * "movie"), with the source's quality; linkType 1 marks an HLS link.
     */
    public static void startPlayer(Context context, serie.MediaItem2 media, String link, int linkType, content.ContentState source) {
        // Same slots as mediaRequest with type "0", except that the caller's linkType fills the
        // slot isHls would.
        startPlayer(context, download.PlaybackRequest.create(media.getId(), null,
                source != null ? source.getQuality() : null, "0", media.getTitle(), link, media.getPosterPath(), null, null,
                null, null, null, null, null, 0, media.getTmdbId(), media.getPremium(), linkType, media.getExternalId(),
                media.getBackdropPath(), media.getResumePosition(), null, null, media.getGenre(), media.getVoteAverage(),
                null, null, 0), media);
    }

    // The live channel's player sheet (StreamingetailsActivity.playLink).

    /**
     * VLC on the channel's link.
     */
    public static void playStreamLink(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        // Neither a user agent nor a referer is sent, and the channel's name, not its title, is
        // the title extra.
        openExternalPlayer(context, url, "org.videolan.vlc", media.getName(), null, null);
    }

    /**
     * MX Player on the channel's link, with the stored user agent.
     */
    public static void openStreamLink(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        openExternalPlayer(context, url, "com.mxtech.videoplayer.ad", media.getName(), null, settings.getSettings().getUserAgent());
    }

    /**
     * Web Video Caster on the channel's link.
     */
    public static void startStreaming(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        openExternalPlayer(context, url, "com.instantbits.cast.webvideo", media.getName(), null, null);
    }

    /**
     * The app's player on the channel's link.
     */
    public static void handleStreamLink(Context context, serie.MediaItem2 media, prefs.SessionManager settings, String url) {
        // isHls decides the link type here, so a channel link containing .m3u8 goes in as 1; with
        // no source there is no quality.
        startPlayer(context, media, url, isHls(url), null);
    }

    // The ads area's quality, source and download rows.

    /** The in-app player on url for the latest episode. */
    public static void startEpisodePlayer(Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the latest episode (the episode details screen). */
    public static void startDetailsEpisodePlayer(Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the latest episode. */
    public static void playMovie(Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openVideoPlayer(Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openMediaPlayer(Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void openEpisodePlayer(Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playCastQueue(Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playDefault(Context context, String url, model.Episode episode, prefs.SessionManager settings) {
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the episode. */
    public static void playSource(prefs.SessionManager settings, String url, model.Episode episode, Context context) {
        // The argument order differs from the other launchers: settings comes first and context
        // last.
        playEpisodeUrl(context, url, episode);
    }

    /** The in-app player on url for the title. */
    public static void openItemPlayer(Context context, serie.MediaItem2 media, prefs.SessionManager settings, String url) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title. */
    public static void openStreamPlayer(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        playMediaUrl(context, url, media);
    }

    /** The in-app player on url for the title, or for its episode when one is given. */
    public static void openMedia(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings,
                                 model.Episode episode, boolean fromList) {
        // A null episode plays the title itself; otherwise the episode plays, with the title as
        // its media extra.
        if (episode == null) {
            playMediaUrl(context, url, media);
        } else {
            playEpisodeSource(context, url, episode, media);
        }
    }

    /** A movie's link (not embedded) in the app's player, with the source's quality. */
    public static void handleMovieLink(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        // Delegates to playStream, which keeps the source's quality in the request.
        playStream(context, url, media, source);
    }

    /** Downloads url as the latest episode. */
    public static void startDownloadWithQuality(Context context, String url, model.Episode2 episode, prefs.SessionManager settings) {
        // The name is built from the series name, season, episode number and episode name, for
        // example "Show : S2E5 : Pilot", before fileNameOf cleans it. The type is "1" and the id
        // is the episode id.
        startDownload(context, url, episode.getSerieName() + " : S" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber()
                + " : " + episode.getEpisodeName(), "1", String.valueOf(episode.getEpisodeId()), episode.getStillPath());
    }

    /**
     * The links of an episode's source: a single one plays at once in the app's player, several
     * are offered by language first.
     */
    public static void openEpisodeLinks(Context context, java.util.List<app.remote.model.DownloadServer> links, model.Episode episode,
                                        prefs.SessionManager settings) {
        // A null list and an empty list both show the no-stream message.
        if (links == null || links.isEmpty()) {
            showToast(context, context.getString(com.zalmerix.R.string.dialog_no_stream_episode_message));
        } else if (links.size() == 1) {
            // A single link skips the dialog.
            playEpisodeUrl(context, links.get(0).getLink(), episode);
        } else {
            String[] names = new String[links.size()];
            for (int i = 0; i < names.length; i++) {
                // Rows are labelled by language, and the tapped index picks the link, so rows and
                // links keep the same order.
                names[i] = String.valueOf(links.get(i).getLanguage());
            }
            new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(com.zalmerix.R.string.source_quality)
                    .setItems(names, (dialog, which) -> playEpisodeUrl(context, links.get(which).getLink(), episode)).show();
        }
    }

    /**
     * The download choices of a title: a row per source (DownloadAdapter, on the movie screen's
     * repository), whose button offers the ways to download it. A message instead while downloads
     * are off or it has no source.
     */
    public static void showDownloadDialog(Activity activity, serie.MediaItem2 media, prefs.SessionManager settings, String type) {
        java.util.List<content.ContentState> sources = media.getVideos();
        // Downloads switched off in the settings (0) take precedence over the source check.
        if (settings.getSettings().getDownloadsEnabled() == 0) {
            showToast(activity, activity.getString(com.zalmerix.R.string.download_disabled));
        } else if (sources == null || sources.isEmpty()) {
            showToast(activity, activity.getString(com.zalmerix.R.string.dialog_no_stream_message));
        } else {
            app.ui.adapters.DownloadAdapter adapter = new app.ui.adapters.DownloadAdapter();
            adapter.context = activity;
            adapter.media = media;
            adapter.items = sources;
            // The same SessionManager fills both adapter fields.
            adapter.presenter = settings;
            adapter.settingsManager = settings;
            // activity must be a MovieDetailsActivity, since the cast reads its repository for the
            // rows.
            adapter.video = ((com.zalmerix.ui.moviedetails.MovieDetailsActivity) activity).repository;
            androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(activity);
            // A RecyclerView lays out no rows without a layout manager.
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
            list.setAdapter(adapter);
            // The list built in code is the dialog's whole view; no layout file is inflated.
            new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(com.zalmerix.R.string.details_download)
                    .setView(list).show();
        }
    }

    // The details screens' banner and native ads and Cast controls.

    /**
     * An AdMob banner of the settings' banner unit in container while ads are on with AdMob as
     * the network; the container shows once the banner loads and stays hidden otherwise.
     */
    public static void showBannerAd(prefs.SessionManager settings, Activity activity, android.widget.FrameLayout container) {
        // The listener only toggles visibility; when loadBanner's gate fails, the container is
        // hidden at once and the listener is never called.
        loadBanner(settings, activity, container, new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                container.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The AdMob banner of a details screen (the one binding given) in its banner container, with
     * app.ui.AdMobListener.
     */
    public static void showBannerAds(prefs.SessionManager settings, androidx.appcompat.app.AppCompatActivity activity,
                                     app.databinding.MovieDetailsBinding movie, app.databinding.SerieDetailsBinding serie,
                                     app.databinding.AnimeDetailsBinding anime, app.databinding.StreamingDetailsBinding streaming) {
        // The first non-null binding wins, in the order movie, series, anime, streaming; when the
        // first three are null, streaming must be given.
        android.widget.FrameLayout container = movie != null ? movie.admobBannerContainer : serie != null ? serie.admobBannerContainer
                : anime != null ? anime.admobBannerContainer : streaming.admobBannerContainer;
        loadBanner(settings, activity, container, new AdMobListener(activity, movie, serie, anime, streaming));
    }

    static void loadBanner(prefs.SessionManager settings, Activity activity, android.widget.FrameLayout container,
                           com.google.android.gms.ads.AdListener listener) {
        api.ApiResponse ads = settings.getSettings();
        // The container is hidden and nothing loads if any of these holds: no stored settings, ads
        // not exactly 1, a network other than the admob string, or an empty banner unit.
        if (ads == null || ads.getAdsEnabled() != 1 || !activity.getString(com.zalmerix.R.string.admob).equals(ads.getAdNetwork())
                || TextUtils.isEmpty(ads.getAdmobBannerUnitId())) {
            container.setVisibility(View.GONE);
            return;
        }
        com.google.android.gms.ads.AdView banner = new com.google.android.gms.ads.AdView(activity);
        // AdSize.BANNER is the standard 320 by 50 dp banner.
        banner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        banner.setAdUnitId(ads.getAdmobBannerUnitId());
        banner.setAdListener(listener);
        // Earlier banners are cleared, so a repeat call leaves a single AdView in the container.
        container.removeAllViews();
        container.addView(banner);
        // The banner is attached before loadAd, so onAdLoaded can simply show the container.
        banner.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * An AppLovin MAX native ad of the settings' native unit in the native ad container of the
     * details screen (the one binding given), while ads are on with AppLovin as the network; its
     * listener is app.ui.AppLovinNativeAdListener.
     */
    public static void showNativeAd(prefs.SessionManager settings, androidx.appcompat.app.AppCompatActivity activity,
                                    app.databinding.MovieDetailsBinding movie, app.databinding.SerieDetailsBinding serie,
                                    app.databinding.AnimeDetailsBinding anime, app.databinding.StreamingDetailsBinding streaming) {
        api.ApiResponse ads = settings.getSettings();
        // Same gate as loadBanner, but for the applovin network and native unit; when it fails,
        // the container's visibility is not touched.
        if (ads == null || ads.getAdsEnabled() != 1 || !activity.getString(com.zalmerix.R.string.applovin).equals(ads.getAdNetwork())
                || TextUtils.isEmpty(ads.getApplovinNativeUnitId())) {
            return;
        }
        com.applovin.mediation.nativeAds.MaxNativeAdLoader loader =
                new com.applovin.mediation.nativeAds.MaxNativeAdLoader(ads.getApplovinNativeUnitId(), activity);
        // The listener gets the loader and the bindings so it can place the ad once it has loaded.
        loader.setNativeAdListener(new AppLovinNativeAdListener(loader, activity, movie, serie, anime, streaming));
        loader.loadAd();
    }

    /** The Cast button of a screen, set up for the Cast receivers around; its frame (if any) shows. */
    public static void setupCastButton(Activity activity, androidx.mediarouter.app.MediaRouteButton button, android.widget.FrameLayout container) {
        com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(activity.getApplicationContext(), button);
        // A null container is allowed for screens whose button sits outside any frame.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /** The mini controller's frame shows while a Cast session is connected. */
    public static void setupMiniController(Activity activity, android.widget.FrameLayout container) {
        // Only CONNECTED shows the frame; any other Cast state, connecting included, hides it.
        boolean connected = com.google.android.gms.cast.framework.CastContext.getSharedInstance(activity).getCastState()
                == com.google.android.gms.cast.framework.CastState.CONNECTED;
        container.setVisibility(connected ? View.VISIBLE : View.GONE);
    }
}
