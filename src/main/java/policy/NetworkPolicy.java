/*
 * Reads the user's download network and folder settings from the default shared preferences on
 * each call, with keys taken from string resources. A change therefore takes effect at the next
 * read without reloading anything.
 */
package policy;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.zalmerix.R;

/**
 * The download network settings as the user set them: roaming allowed (on by default) and
 * unmetered networks only (off by default).
 */
public final class NetworkPolicy implements NetworkPolicyBase {

    public final Context context;
    public final SharedPreferences pref;
    /** The same preferences, as the download engine names them. */
    public final SharedPreferences prefs;

    public NetworkPolicy(Context context) {
        this.context = context;
        this.pref = PreferenceManager.getDefaultSharedPreferences(context);
        // pref and prefs are the same object, so reads through either field give the same values.
        this.prefs = pref;
    }

    public boolean isBlockRoaming() {
        // The stored flag is negated: with roaming enabled, which is the default, isBlockRoaming
        // returns false.
        return !pref.getBoolean(context.getString(R.string.pref_key_enable_roaming), true);
    }

    public boolean isRequireUnmetered() {
        return pref.getBoolean(context.getString(R.string.pref_key_umnetered_connections_only), false);
    }

    /** The folder downloads are saved in (a Uri string): the app's own Downloads folder until one is chosen. */
    public String getUrl() {
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        // When no external Downloads directory is available, getExternalFilesDir returns null and
        // the fallback is a downloads folder under the internal files; the chosen File becomes a
        // file: Uri string.
        return pref.getString(context.getString(R.string.pref_key_save_downloads_in), android.net.Uri.fromFile(
                dir != null ? dir : new java.io.File(context.getFilesDir(), "downloads")).toString());
    }

    /** The folder finished downloads move to (a Uri string), as the storage settings save it; the save folder until one is chosen. */
    public String getMoveDirPath() {
        // The fallback is computed on every call, so an unset move folder follows the current save
        // folder.
        return pref.getString(context.getString(R.string.pref_key_move_after_download_in), getUrl());
    }
}
