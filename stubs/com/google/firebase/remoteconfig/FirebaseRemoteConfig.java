// Stand-in for Firebase Remote Config (no network): completes with its defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config (no network): nothing is ever fetched, so a()
 * (fetchAndActivate) completes at once with false and the config keeps its defaults.
 */
public final class FirebaseRemoteConfig {

    /** The executor the config's own work runs on. */
    public final Executor c = Runnable::run;
    /** The defaults. */
    public final ConfigCacheClient f = new ConfigCacheClient();
    public FirebaseRemoteConfigSettings settings;
    /** The A/B testing the activated experiments go to; none here. */
    public FirebaseABTesting b;
    /** The activated configs, and the fetched ones. */
    public final ConfigCacheClient d = new ConfigCacheClient();
    public final ConfigCacheClient e = new ConfigCacheClient();

    /**
     * The experiments of a config as A/B testing takes them: one string map per JSON object.
     */
    public static List<Map<String, String>> b(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }
}
