/*
 * Checks what SessionManager and AdPrefs keep in the "Preferences" SharedPreferences. Each value
 * is saved through one instance and read through a new one, so it must come from storage. The
 * tests also follow the backend's token from the fetched settings into the key ActionSource passes
 * to ContentSource, and check that clear removes that key.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import api.ApiResponse;
import api.BackendApi;
import backend.BackendServer;
import catalog.ActionSource;
import content.ContentSource;
import di.BackendApiProvider;
import module.AppModule;
import config.AdConfig2;
import network.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    @Test
    public void firstStartHasTheSettingsUrlOfTheBaseUrlSetting() {
        ApiUrls.setBaseUrl("http://localhost:9/");

        // With nothing saved, the settings URL is built from the base URL by appending
        // api/settings.
        ApiResponse settings = new SessionManager(preferences).getSettings();

        assertEquals("http://localhost:9/api/settings", settings.apiUrl);
        assertNull(settings.getSplashImage());
    }

    @Test
    public void savedSettingsAreReadBack() {
        // The snake_case JSON keys fill ApiResponse's fields, which the getters below read back
        // after the round trip.
        ApiResponse sent = new Gson().fromJson(
                "{\"api_url\":\"http://example.test/api/settings\",\"splash_image\":\"http://example.test/s.png\",\"vpn_block\":1,\"kids_mode_default\":1}",
                ApiResponse.class);

        new SessionManager(preferences).saveSettings(sent);
        ApiResponse stored = new SessionManager(preferences).getSettings();

        assertEquals("http://example.test/api/settings", stored.apiUrl);
        assertEquals("http://example.test/s.png", stored.getSplashImage());
        assertEquals(1, stored.getVpnBlock());
        assertEquals(1, stored.getKidsModeDefault());
    }

    @Test
    public void savedAdConfigIsReadBack() {
        AdConfig2 config = new AdConfig2();
        config.setLink("http://example.test/vast.xml");
        config.setClickThroughUrl("http://example.test/");

        new AdPrefs(preferences).saveConfig(config);
        AdConfig2 stored = new AdPrefs(preferences).loadConfig();

        assertEquals("http://example.test/vast.xml", stored.getLink());
        assertEquals("http://example.test/", stored.getClickThroughUrl());
    }

    @Test
    public void theBackendKeyReachesTheGenreCallsAfterASave() throws Exception {
        // The server is only needed to fetch the settings, so it is stopped before the proxy takes
        // the page call.
        BackendServer backend = BackendServer.start(0);
        List<Object> keys = new ArrayList<>();
        try {
            ApiUrls.setBaseUrl(backend.baseUrl());
            BackendApi api = (BackendApi) new BackendApiProvider(new AppModule(), () -> null).get();
            new SessionManager(preferences).saveSettings(api.fetchSettings(ApiUrls.getSettingsUrl()).blockingFirst());
        } finally {
            backend.stop();
        }
        // The proxy records the second argument of every ContentSource call and returns null, so
        // no network is used.
        ContentSource content = (ContentSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentSource.class}, (proxy, method, args) -> {
                    keys.add(args[1]);
                    return null;
                });

        new ActionSource(content, new SessionManager(preferences)).page(1);

        // Exactly one call was made, and its key is the token from the backend's settings.
        assertEquals(List.of("local-app-token"), keys);
    }

    @Test
    public void clearEndsTheSessionAndItsKey() {
        SessionManager sessionManager = new SessionManager(preferences);
        // The JSON token becomes the session's apiKey, as the assertion below reads it.
        sessionManager.saveSettings(new Gson().fromJson("{\"token\":\"k-1\"}", ApiResponse.class));
        assertEquals("k-1", new SessionManager(preferences).getSession().apiKey);

        sessionManager.clear();

        // A new instance also sees no key, so clear removed it from storage and not just from this
        // object.
        assertNull(new SessionManager(preferences).getSession().apiKey);
    }
}
