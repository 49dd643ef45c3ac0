/*
 * Stores and reads an ad configuration's link and click-through URL in SharedPreferences, through
 * one editor created at construction.
 */
package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import config.AdConfig2;

public final class AdPrefs {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public AdPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
        editor = prefs.edit();
    }

    public void saveConfig(AdConfig2 config) {
        // Each put is written synchronously by its own commit, so the closing apply finds no
        // pending change.
        editor.putString("link", config.getLink()).commit();
        editor.putString("clickThroughUrl", config.getClickThroughUrl()).commit();
        editor.apply();
    }

    public void clear() {
        editor.remove("link").commit();
        editor.remove("clickThroughUrl").commit();
    }

    public AdConfig2 loadConfig() {
        AdConfig2 config2 = new AdConfig2();
        // With nothing stored, the link falls back to the built-in tag URL below and the
        // click-through URL falls back to null.
        config2.setLink(prefs.getString("link", "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dlinear&correlator="));
        config2.setClickThroughUrl(prefs.getString("clickThroughUrl", null));
        return config2;
    }

}
