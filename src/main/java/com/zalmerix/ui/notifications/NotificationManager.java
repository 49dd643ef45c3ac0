/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived first
 * injects the session preferences through the application's Dagger injector. It then reads the
 * data keys and picks a path: a non-empty link gives a notification that opens that link;
 * otherwise the type value selects a media, episode or custom notification. When an image URL
 * comes with a link or custom message, posting is handed to a Glide target. The static
 * showNotification and showLinkNotification take an instance and read its injected preferences and
 * the sound stored in its field. Each notification built here uses channel "CHANNEL_ID", and the
 * settings decide whether it gets a fresh id or id 0.
 */
package com.zalmerix.ui.notifications;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalmerix.R;
import com.zalmerix.ui.splash.SplashActivity;

import compat.NotificationBuilder;
import compat.PictureStyle;

import dagger.android.DispatchingAndroidInjector;

import di.HasInjector;

import model.Episode;

import javax.inject.Inject;

import model.Media;

import org.jetbrains.annotations.NotNull;

import preconditions.NullChecks;

import prefs.SessionManager;

import targets.ImageNotificationTarget;
import targets.LinkNotificationTarget;

import util.NotificationIdLoader;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class NotificationManager extends FirebaseMessagingService {
    /**
     * Set by the injection step at the top of onMessageReceived, not when the service is created.
     * Both the message branches and the static helpers read it, so a message must have been
     * handled on this instance first.
     */
    @Inject
    public SessionManager preferences;
    /**
     * Set to the default notification tone on every message that has data. The static helpers read
     * it from the instance they are given, so it stays null if they run before any data message.
     */
    @Nullable
    public Uri notificationSound;

    @Override
    public final void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Application application = getApplication();
        // Injection runs on every message. If the application does not implement HasInjector,
        // every message throws here before the payload is read.
        if (application instanceof HasInjector) {
            DispatchingAndroidInjector<Object> androidInjector = ((HasInjector) application).androidInjector();
            NullChecks.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.getClass());
            androidInjector.inject(this);
        } else {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasInjector.class.getCanonicalName()));
        }
        // A message with an empty data map ends here after injection. Any notification part of the
        // message is never read.
        if (remoteMessage.getData().size() > 0) {
            // An absent key gives null. The branches below test link, image and type, but pass
            // title, message and tmdb along unchecked.
            @Nullable String tmdb = remoteMessage.getData().getOrDefault("tmdb", null);
            @Nullable String type = remoteMessage.getData().getOrDefault("type", null);
            @Nullable String title = remoteMessage.getData().getOrDefault("title", null);
            @Nullable String message = remoteMessage.getData().getOrDefault("message", null);
            @Nullable String image = remoteMessage.getData().getOrDefault("image", null);
            @Nullable String link = remoteMessage.getData().getOrDefault("link", null);

            notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // A non-empty link wins over type. For example, data {link: "x", type: "0"} takes this
            // branch, and the type is ignored.
            if (link != null && !link.isEmpty()) {
                if (image != null && !image.isEmpty()) {
                    // One-element holder handed to the target. This method returns without waiting
                    // for Glide to deliver the bitmap.
                    final Bitmap[] result = {null};
                    RequestBuilder<Bitmap> request = Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(image);
                    // Building and posting the notification is left to the target once the image
                    // request completes.
                    request.into(new LinkNotificationTarget(NotificationManager.this, result, title, message, link));
                } else {
                    final android.app.NotificationManager notificationManager;
                    // With no image, tapping opens the link through a view intent. Unlike
                    // showLinkNotification, no "link" extra is added.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                    stackBuilder.addNextIntentWithParentStack(intent);
                    PendingIntent pendingIntent;
                    // From Android 12 a pending intent must declare its mutability, so
                    // FLAG_IMMUTABLE is used there; older versions use FLAG_UPDATE_CURRENT.
                    // Request code 0 is shared by every path here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
                    else
                        pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                    // This channel id must match the channel created below on Android 8 and later,
                    // or the notification is not shown there.
                    NotificationBuilder notificationBuilder = new NotificationBuilder(NotificationManager.this, "CHANNEL_ID");
                    notificationBuilder.notification.icon = R.drawable.notification_smal_size;
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(message);
                    // Auto-cancel removes the notification once it is tapped.
                    notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                    notificationBuilder.setSound(notificationSound);
                    notificationBuilder.contentIntent = pendingIntent;


                    notificationManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // Creating a channel whose id already exists only updates its name. Doing this
                    // on every message therefore picks up a channel name changed in settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", preferences.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    // A setting of 1 gives each notification a new id so they pile up. Any other
                    // value reuses id 0, so each new notification replaces the previous one.
                    if (preferences.getSettings().getNotificationSeparated() == 1) {
                        notificationManager.notify(NotificationIdLoader.nextNotificationId(), notificationBuilder.build());
                    } else {
                        notificationManager.notify(0, notificationBuilder.build());
                    }
                }
            } else {
                // A null type, or a value not listed below, shows nothing.
                if (type != null)
                    switch (type) {
                        // Types "0" to "3" differ only in the type string passed on. Each builds a
                        // Media holding just the tmdb id, which may be null.
                        case "0":
                            Media move = new Media();
                            move.setTmdbId(tmdb);
                            NotificationIdLoader.showMediaNotification(NotificationManager.this, image, move, title, message, preferences, "0", null);
                            break;
                        case "1":
                            Media serie = new Media();
                            serie.setTmdbId(tmdb);
                            NotificationIdLoader.showMediaNotification(NotificationManager.this, image, serie, title, message, preferences, "1", null);
                            break;
                        case "2":
                            Media anime = new Media();
                            anime.setTmdbId(tmdb);
                            NotificationIdLoader.showMediaNotification(NotificationManager.this, image, anime, title, message, preferences, "2", null);
                            break;
                        case "3":
                            Media cartoon = new Media();
                            cartoon.setTmdbId(tmdb);
                            NotificationIdLoader.showMediaNotification(NotificationManager.this, image, cartoon, title, message, preferences, "3", null);
                            break;
                        // The series tmdb id is parsed as a number, for example "1399" becomes
                        // 1399. A non-numeric value throws NumberFormatException out of
                        // onMessageReceived, and no notification is shown.
                        case "episode":
                            Episode episode = new Episode();
                            episode.setType("serie");
                            if (tmdb != null)
                                episode.setSerieTmdbId(Integer.parseInt(tmdb));
                            NotificationIdLoader.showMediaNotification(NotificationManager.this, image, null, title, message, preferences, "episode", episode);
                            break;
                        // Same as the episode case, but the parsed id is stored as the anime tmdb
                        // id and the type is "anime".
                        case "episode_anime":
                            Episode episodeAnime = new Episode();
                            episodeAnime.setType("anime");
                            if (tmdb != null)
                                episodeAnime.setAnimeTmdbId(Integer.parseInt(tmdb));
                            NotificationIdLoader.showMediaNotification(NotificationManager.this, image, null, title, message, preferences, "episode_anime", episodeAnime);
                            break;
                        // A custom message opens the app rather than a link, and uses the image as
                        // a big picture when one is given.
                        case "custom":
                            if (image != null && !image.isEmpty()) {
                                final Bitmap[] result = {null};
                                RequestBuilder<Bitmap> request = Glide.with(getApplicationContext())
                                        .asBitmap()
                                        .load(image);
                                request.into(new ImageNotificationTarget(NotificationManager.this, result, title, message));
                            } else {
                                // The intent carries no extras, so tapping only launches the
                                // splash screen.
                                Intent intent = new Intent(NotificationManager.this, SplashActivity.class);
                                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                                stackBuilder.addNextIntentWithParentStack(intent);
                                PendingIntent pendingIntent;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                                    pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
                                else
                                    pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationBuilder notificationBuilder = new NotificationBuilder(NotificationManager.this, "CHANNEL_ID");
                                notificationBuilder.notification.icon = R.drawable.notification_smal_size;
                                notificationBuilder.setContentTitle(title);
                                notificationBuilder.setContentText(message);
                                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                notificationBuilder.setSound(notificationSound);
                                notificationBuilder.contentIntent = pendingIntent;


                                android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", preferences.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }
                                // Same id rule as the link branch: 1 stacks notifications,
                                // anything else replaces the one shown under id 0.
                                if (preferences.getSettings().getNotificationSeparated() == 1) {
                                    notificationManager.notify(NotificationIdLoader.nextNotificationId(), notificationBuilder.build());
                                } else {
                                    notificationManager.notify(0, notificationBuilder.build());
                                }
                            }
                            break;
                    }
            }
        }
    }

    // Shows a big-picture notification that opens the app; the picture is left out when no bitmap was loaded.
    public static void showNotification(NotificationManager notificationManager, Bitmap result, String title, String message) {
        // The explicit intent targets the splash screen inside this app, built from the instance
        // passed in rather than a static context.
        Intent intent = new Intent(notificationManager, SplashActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(notificationManager.getApplicationContext());
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder notificationBuilder = new NotificationBuilder(notificationManager, "CHANNEL_ID");
        notificationBuilder.notification.icon = R.drawable.notification_smal_size;
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // Uses the sound stored by the last onMessageReceived on this instance.
        notificationBuilder.setSound(notificationManager.notificationSound);
        PictureStyle style = new PictureStyle();
        IconCompat picture;
        // Without a bitmap the style is still applied, only its picture is left null.
        if (result == null) {
            picture = null;
        } else {
            // A bitmap-backed icon.
            picture = IconCompat.createWithBitmap(result);
        }
        style.picture = picture;
        notificationBuilder.setStyle(style);
        notificationBuilder.contentIntent = pendingIntent;


        // Resolved from the passed instance, since this method is static and has no service of its
        // own.
        android.app.NotificationManager nm = (android.app.NotificationManager) notificationManager.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the passed instance's injected preferences, which are only set once that
            // instance has handled a message.
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", notificationManager.preferences.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(notificationChannel);
        }
        // Same id choice as onMessageReceived: 1 gives a fresh id, anything else overwrites id 0.
        if (notificationManager.preferences.getSettings().getNotificationSeparated() == 1) {
            nm.notify(NotificationIdLoader.nextNotificationId(), notificationBuilder.build());
        } else {
            nm.notify(0, notificationBuilder.build());
        }
    }

    // Shows a big-picture notification whose view intent carries the link as its data URI and as an extra.
    public static void showLinkNotification(NotificationManager notificationManager, Bitmap result, String title, String message, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The extra duplicates the data URI so the receiving activity can read the link as a plain
        // string.
        intent.putExtra("link", link);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(notificationManager.getApplicationContext());
        // Only the link intent is put on the stack here; any parent stack depends on the activity
        // that resolves it.
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder notificationBuilder = new NotificationBuilder(notificationManager, "CHANNEL_ID");
        notificationBuilder.notification.icon = R.drawable.notification_smal_size;
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.setSound(notificationManager.notificationSound);
        PictureStyle style = new PictureStyle();
        // No null check here, unlike showNotification: the link target calls this only with a
        // loaded bitmap.
        IconCompat picture = IconCompat.createWithBitmap(result);
        style.picture = picture;
        notificationBuilder.setStyle(style);
        // The pending intent wraps the link intent with both the URI and the extra.
        notificationBuilder.contentIntent = pendingIntent;


        // The channel and id steps below are the same as in showNotification, so both helpers
        // share one channel and one id rule.
        android.app.NotificationManager nm = (android.app.NotificationManager) notificationManager.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("CHANNEL_ID", notificationManager.preferences.getSettings().getNotificationChannelName(), android.app.NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(notificationChannel);
        }
        // A setting of 1 gives a fresh id; any other value replaces the notification shown under
        // id 0.
        if (notificationManager.preferences.getSettings().getNotificationSeparated() == 1) {
            nm.notify(NotificationIdLoader.nextNotificationId(), notificationBuilder.build());
        } else {
            nm.notify(0, notificationBuilder.build());
        }
    }
}
