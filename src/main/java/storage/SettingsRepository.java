/*
 * Static entry point that builds a new DownloadSettings on every call; nothing is cached, so each
 * caller gets its own NetworkPolicy.
 */
package storage;

import android.content.Context;

import settings.DownloadSettings;

/**
 * Where the download settings are read from.
 */
public final class SettingsRepository {

    private SettingsRepository() {
    }

    public static DownloadSettings getSettings(Context context) {
        return new DownloadSettings(context);
    }
}
