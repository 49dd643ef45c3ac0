/*
 * Wraps a BackendServer for the details screens' tests. start points ApiUrls at the server and
 * saves its settings before any activity is built. signIn logs the demo user in through call() and
 * keeps the access token, so that every later call() carries the Bearer header. It then stores the
 * tokens through TokenPrefs and the account through UserPrefs in the "Preferences" file.
 * cardIntent builds the intent a home card starts for a title fetched from the server.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model.account.Account;
import app.model.account.AuthTokens;
import app.ads.MovieRowAdapter;
import backend.BackendServer;
import network.ApiUrls;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import serie.MediaItem2;

/**
 * The backend replacement for the details screens' tests: started on a free port, the app pointed
 * at it and its settings stored as the splash stores them (with the given changes, name then
 * value). signIn stores the demo user's tokens and account as the app holds a signed-in user.
 */
public final class DetailsBackend {
    public final BackendServer server;
    /**
     * The token stays null until signIn, and call() adds the Authorization header only when it is
     * set.
     */
    public String accessToken;

    private DetailsBackend(BackendServer server) {
        this.server = server;
    }

    public static DetailsBackend start(Object... settingChanges) throws Exception {
        DetailsBackend backend = new DetailsBackend(BackendServer.start(0));
        ApiUrls.setBaseUrl(backend.server.baseUrl());
        // Settings are fetched through server.baseUrl() and stored in the app's preferences, so
        // the app already has them when an activity starts.
        backend.settings(settingChanges);
        return backend;
    }

    public void settings(Object... changes) throws Exception {
        BackendSettings.save(server, preferences(), changes);
    }

    /** The intent a home card sends for the title the backend answers at path (api/movies/1 ...). */
    public Intent cardIntent(String path) throws Exception {
        MovieRowAdapter row = new MovieRowAdapter();
        // MovieRowAdapter starts the details screen from its context, so a plain Activity is set
        // up as that context to let shadowOf capture the intent.
        row.context = Robolectric.buildActivity(Activity.class).setup().get();
        // The title's JSON is parsed as the MediaItem2 a home card holds and passed to openDetails
        // as a tap would pass it.
        row.openDetails(new Gson().fromJson(call("GET", path, null), MediaItem2.class));
        return shadowOf((Activity) row.context).getNextStartedActivity();
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    public void signIn() throws Exception {
        JsonObject tokens = JsonParser.parseString(call("POST", "api/auth/login",
                "email=demo%40zalmerix.local&password=demo-pass-1")).getAsJsonObject();
        // The token is stored before the api/user request below, because the backend answers 401
        // to that request without it.
        accessToken = tokens.get("access_token").getAsString();
        AuthTokens saved = new AuthTokens();
        saved.setAccessToken(accessToken);
        saved.setRefreshToken(tokens.get("refresh_token").getAsString());
        new TokenPrefs(preferences()).saveTokens(saved);
        JsonObject account = JsonParser.parseString(call("GET", "api/user", null)).getAsJsonObject();
        // manual_premuim is forced to 0 in the stored account, whatever the backend answered.
        account.addProperty("manual_premuim", 0);
        new UserPrefs(preferences()).saveSubscription(new Gson().fromJson(account, Account.class));
    }

    /** The body of a request to the backend, with the signed-in user's token when there is one. */
    public String call(String method, String path, String form) {
        // A null form sends no body. The form Content-Type header is sent on every request, GET
        // included.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, form == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form))
                .header("Content-Type", "application/x-www-form-urlencoded");
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        try {
            // The body is returned for any status, so a 401 or 404 yields its JSON message rather
            // than an exception.
            return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            // Connection and interruption failures surface as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop();
    }
}
