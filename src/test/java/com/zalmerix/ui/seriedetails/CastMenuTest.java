/*
 * Checks which cast-related options-menu items the series details screen shows when no cast
 * session is connected. A local BackendServer serves the screen's requests. Before the screen is
 * built, the test sets the licence preference past its default and stores a backend setting. It
 * then opens the screen with a MediaItem2 that carries only an id and waits for the options menu
 * to exist.
 */
package com.zalmerix.ui.seriedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;

import com.google.gson.Gson;
import com.zalmerix.R;

import backend.BackendServer;
import integrity.IntegrityKeys;
import network.ApiUrls;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Await;
import testutil.BackendSettings;

/**
 * The cast items of a series' details screen while no cast session is connected (none ever is
 * here: the cast framework's stand-in finds no receiver).
 */
@RunWith(RobolectricTestRunner.class)
public class CastMenuTest {

    /**
     * The application context shared by the preference reads and the intent below.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void withNothingConnectedTheQueueAndCastSettingsItemsAreHidden() throws Exception {
        SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The licence gate: the details screen closes the task while it holds its default.
        preferences.edit().putString(IntegrityKeys.prefKey(), "licensed").commit();
        // player_chooser is saved as 0 into the same preferences the screen reads, and this
        // happens before the activity is built so that its setup sees the value.
        BackendSettings.save(backend, preferences, "player_chooser", 0);
        // Gson fills only the id, 15, from the JSON; every other field of the extra keeps its
        // default, as with a minimal home card.
        Intent card = new Intent(app, SerieDetailsActivity.class).putExtra("movie", new Gson().fromJson("{\"id\":\"15\"}", MediaItem2.class));
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class, card).setup().get();

        // The menu is made when the decor's posted invalidation runs.
        Await.until(() -> shadowOf(details).getOptionsMenu() != null);
        Menu menu = shadowOf(details).getOptionsMenu();
        // The route button stays in the menu even with nothing connected, while the queue and cast
        // settings items are hidden.
        assertNotNull(menu.findItem(R.id.media_route_menu_item));
        assertFalse(menu.findItem(R.id.action_show_queue).isVisible());
        assertFalse(menu.findItem(R.id.action_settings).isVisible());
    }
}
