package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import api.ApiResponse;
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

        ApiResponse settings = new SessionManager(preferences).getSettings();

        assertEquals("http://localhost:9/api/settings", settings.apiUrl);
        assertNull(settings.getSplashImage());
    }

    @Test
    public void savedSettingsAreReadBack() {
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
}
