/*
 * Posts a notification for a pushed title or episode. showMediaNotification loads the image with
 * Glide when a URL is given and passes the bitmap, or null for an empty URL or a failed load, to
 * post, which builds the tap intent, picks the id and posts on the "CHANNEL_ID" channel. Ids come
 * from nextNotificationId only when the user asks for separate notifications.
 */
package util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalmerix.R;
import com.zalmerix.ui.notifications.NotificationManager;
import com.zalmerix.ui.splash.SplashActivity;

import java.util.concurrent.atomic.AtomicInteger;

import compat.NotificationBuilder;
import compat.PictureStyle;
import model.Episode;
import model.Media;
import prefs.SessionManager;

/**
 * Notification ids, and the notification of a pushed title or episode: tapping it opens the app
 * with the title (extra "movie", as JSON) or episode (extra "episode") and the push type (extra
 * "notification_type"). With an image the picture is loaded first.
 */
public final class NotificationIdLoader {

    /**
     * Counting starts at 1, so separated ids stay clear of the shared id 0; getAndIncrement keeps
     * them unique across threads, returning 1, 2, 3 in turn.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private NotificationIdLoader() {
    }

    /**
     * A new id on each call, so separated notifications do not replace each other.
     */
    public static int nextNotificationId() {
        return NEXT_ID.getAndIncrement();
    }

    public static void showMediaNotification(NotificationManager service, String image, Media media, String title,
                                             String message, SessionManager preferences, String type, Episode episode) {
        if (image != null && !image.isEmpty()) {
            // The application context ties the load to no activity lifecycle, so it runs even when
            // no screen is open.
            Glide.with(service.getApplicationContext()).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    post(service, resource, media, title, message, preferences, type, episode);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    post(service, null, media, title, message, preferences, type, episode);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } else {
            post(service, null, media, title, message, preferences, type, episode);
        }
    }

    static void post(NotificationManager service, Bitmap picture, Media media, String title, String message,
                       SessionManager preferences, String type, Episode episode) {
        // The tap opens SplashActivity, which receives the push type, the title as JSON and the
        // episode when present.
        Intent intent = new Intent(service, SplashActivity.class);
        intent.putExtra("notification_type", type);
        if (media != null) {
            intent.putExtra("movie", new Gson().toJson(media));
        }
        if (episode != null) {
            intent.putExtra("episode", episode);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(service.getApplicationContext());
        // Any parent activities declared for SplashActivity are placed beneath it in the new task.
        stackBuilder.addNextIntentWithParentStack(intent);
        // With the separate-notifications setting at 1 each push gets a fresh id; any other value
        // gives 0, so the new notification replaces the last.
        int id = preferences.getSettings().getNotificationSeparated() == 1 ? nextNotificationId() : 0;
        // The notification id is the request code, and a replaced notification's intent takes the
        // new extras, so each tap opens what its own push named.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(id, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        // The builder's channel id must match the channel created below.
        NotificationBuilder builder = new NotificationBuilder(service, "CHANNEL_ID");
        builder.notification.icon = R.drawable.notification_smal_size;
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.setSound(service.notificationSound);
        // Only a loaded bitmap gives the notification the picture style; otherwise it shows title
        // and message alone.
        if (picture != null) {
            PictureStyle style = new PictureStyle();
            style.picture = IconCompat.createWithBitmap(picture);
            builder.setStyle(style);
        }
        builder.contentIntent = pendingIntent;
        android.app.NotificationManager nm = (android.app.NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating the existing channel again keeps it and may update
        // its name from the settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel("CHANNEL_ID",
                    preferences.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        nm.notify(id, builder.build());
    }
}
