/*
 * Fetches the served settings JSON straight from the backend over HTTP and applies the name/value
 * overrides. It then stores the result through SessionManager as an ApiResponse, as the splash
 * screen does.
 */
package testutil;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import api.ApiResponse;
import backend.BackendServer;
import prefs.SessionManager;

/**
 * Saves the backend's settings as the splash does, with the given changes (name, then value).
 */
public final class BackendSettings {
    private BackendSettings() {
    }

    public static void save(BackendServer backend, SharedPreferences preferences, Object... changes) throws IOException {
        JsonObject settings;
        try (InputStream in = new URL(backend.baseUrl() + "api/settings").openStream()) {
            settings = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The changes are read in pairs; an odd count fails with ArrayIndexOutOfBoundsException
        // when the last name has no value.
        for (int i = 0; i < changes.length; i += 2) {
            // toJsonTree keeps the value's JSON kind, so a number stays a number and a string
            // stays a string, and add replaces an existing setting of that name.
            settings.add((String) changes[i], new Gson().toJsonTree(changes[i + 1]));
        }
        new SessionManager(preferences).saveSettings(new Gson().fromJson(settings, ApiResponse.class));
    }
}
