/*
 * Starts a local BackendServer before each test and checks the BackendApi built by
 * BackendApiProvider against it, stopping the server afterwards.
 */
package api;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;
import config.AdConfig2;
import di.BackendApiProvider;
import module.AppModule;
import network.ApiUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendApiTest {

    private BackendServer backend;
    private BackendApi api;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port. The base URL must be set before the provider
        // builds the API, so that its requests reach this server.
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        api = (BackendApi) new BackendApiProvider(new AppModule(), () -> null).get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void settingsComeFromTheBaseUrlSettingAndKeepThatUrl() {
        ApiResponse settings = api.fetchSettings(ApiUrls.getSettingsUrl()).blockingFirst();

        // The served URLs are built on the server's own base URL, so they are compared with it.
        assertEquals(backend.baseUrl() + "images/splash.png", settings.getSplashImage());
        assertEquals(0, settings.getVpnBlock());
        assertEquals(backend.baseUrl() + "api/settings", settings.apiUrl);
    }

    @Test
    public void adConfigIsServed() {
        AdConfig2 config = api.fetchAdConfig().blockingFirst();

        assertEquals(backend.baseUrl() + "ads/vast.xml", config.getLink());
        assertEquals(backend.baseUrl(), config.getClickThroughUrl());
    }
}
