/*
 * Robolectric tests of how the app's messaging service turns a push data map into a notification
 * and what tapping it opens. Before each test a local backend is started, the API base URL is
 * pointed at it and the home tab is started; after each test the backend is stopped. deliverAndTap
 * is the shared path: it hands the map to a freshly created service, takes the newest shown
 * notification and checks its title against the map's "title", drains the activities already
 * started, fires the notification's content intent and returns the activity that intent started.
 */
package com.zalmerix.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zalmerix.ui.splash.SplashActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.BackendServer;
import network.ApiUrls;
import testutil.HomeTab;

/** A push message handed to the app's messaging service after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {

    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startApp() throws Exception {
        backend = BackendServer.start(0);
        // Set before the home tab starts, so the requests made while the app starts reach this
        // backend.
        ApiUrls.setBaseUrl(backend.baseUrl());
        HomeTab.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Hands the message to the service and taps the notification it shows; the intent it starts. */
    private Intent deliverAndTap(Map<String, String> data) throws Exception {
        Robolectric.buildService(NotificationManager.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager shown = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The newest notification is taken because earlier deliveries in the same test leave
        // theirs shown; the three pushes in one test depend on this.
        Notification notification = shown.getAllNotifications().get(shown.getAllNotifications().size() - 1);
        assertEquals(data.get("title"), shadowOf(notification).getContentTitle().toString());
        // The started-activity queue is emptied so the intent read after the tap is the tap's own,
        // not one left by the app's start or by an earlier tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Activities of the start.
        }
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linkOrTypePushShowsANotificationThatOpensWhatItNames() throws Exception {
        // A "link" key makes the tap an ACTION_VIEW intent on that URL.
        Intent link = deliverAndTap(Map.of("title", "New on the site", "message", "Read more", "link", "https://example.org/news"));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/news", link.getDataString());

        // With "type" and "tmdb" the tap opens SplashActivity, passing the type as
        // "notification_type" and a JSON "movie" extra whose tmdb_id is the push's tmdb value,
        // here "1001".
        Intent movie = deliverAndTap(Map.of("title", "Harbor Lights", "message", "Now streaming", "type", "0", "tmdb", "1001"));
        assertEquals(SplashActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("0", movie.getStringExtra("notification_type"));
        assertEquals("1001", com.google.gson.JsonParser.parseString(movie.getStringExtra("movie")).getAsJsonObject().get("tmdb_id").getAsString());

        // A second media push opens its own title, not the first one's.
        Intent serie = deliverAndTap(Map.of("title", "Frontline", "message", "New season", "type", "1", "tmdb", "2002"));
        assertEquals("1", serie.getStringExtra("notification_type"));
        assertEquals("2002", com.google.gson.JsonParser.parseString(serie.getStringExtra("movie")).getAsJsonObject().get("tmdb_id").getAsString());
    }
}
