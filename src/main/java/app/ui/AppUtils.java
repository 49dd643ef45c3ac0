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

    // The search tab.

    /**
     * Makes the toolbar the activity's action bar; the title shows when one is given, else the
     * bar has none.
     */
    public static void setupToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, String title) {
        activity.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(title != null);
            actionBar.setTitle(title);
        }
    }

    // The search tab's result rows.

    /**
     * MX Player on url, with the search result's title; its store page when it is not installed.
     */
    public static void openStream(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        openInPlayerApp(context, "com.mxtech.videoplayer.ad", url, media.getTitle(), settings.getSettings().getUserAgent());
    }

    /**
     * Web Video Caster on url, with the search result's title; its store page when it is not
     * installed.
     */
    public static void openStreamAlt(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        openInPlayerApp(context, "com.instantbits.cast.webvideo", url, media.getTitle(), settings.getSettings().getUserAgent());
    }

    /**
     * The app's player on link for the search result (extra "easyplex_media_key", the title under
     * "movie"), with the source's quality; linkType 1 marks an HLS link.
     */
    public static void startPlayer(Context context, serie.MediaItem2 media, String link, int linkType, content.ContentState source) {
        android.content.Intent intent = new android.content.Intent(context, com.zalmerix.ui.player.activities.EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", download.PlaybackRequest.create(media.getId(), null,
                source != null ? source.getQuality() : null, "0", media.getTitle(), link, media.getPosterPath(), null, null,
                null, null, null, null, null, 0, media.getTmdbId(), media.getPremium(), linkType, media.getExternalId(),
                media.getBackdropPath(), media.getResumePosition(), null, null, media.getGenre(), media.getVoteAverage(),
                null, null, 0));
        intent.putExtra("movie", media);
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    // The live channel's player sheet (StreamingetailsActivity.playLink).

    /**
     * VLC on the channel's link.
     */
    public static void playStreamLink(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        openInPlayerApp(context, "org.videolan.vlc", url, media.getName(), null);
    }

    /**
     * MX Player on the channel's link, with the stored user agent.
     */
    public static void openStreamLink(Context context, String url, serie.MediaItem2 media, prefs.SessionManager settings) {
        openInPlayerApp(context, "com.mxtech.videoplayer.ad", url, media.getName(), settings.getSettings().getUserAgent());
    }

    /**
     * Web Video Caster on the channel's link.
     */
    public static void startStreaming(Context context, String url, serie.MediaItem2 media, content.ContentState source) {
        openInPlayerApp(context, "com.instantbits.cast.webvideo", url, media.getName(), null);
    }

    /**
     * The app's player on the channel's link.
     */
    public static void handleStreamLink(Context context, serie.MediaItem2 media, prefs.SessionManager settings, String url) {
        startPlayer(context, media, url, url != null && url.contains(".m3u8") ? 1 : 0, null);
    }
    /**
     * Hands url to the player app packageName as a video with its title and the user agent; its
     * store page opens when it is not installed.
     */
    private static void openInPlayerApp(Context context, String packageName, String url, String title, String userAgent) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.setPackage(packageName);
        intent.putExtra("title", title);
        android.os.Bundle headers = new android.os.Bundle();
        if (userAgent != null) {
            headers.putString("User-Agent", userAgent);
        }
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        }
    }
}
