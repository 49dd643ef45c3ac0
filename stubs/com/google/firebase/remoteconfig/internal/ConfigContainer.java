// Stand-in for Firebase Remote Config's ConfigContainer (no network).
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase's ConfigContainer: a set of config values with their fetch time.
 */
public final class ConfigContainer {

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;
    /** The A/B testing experiments, under the name the activation reads them by. */
    public final JSONArray d;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.d = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
    }

    public static final class Builder {
        public JSONObject a = new JSONObject();
        public Date b = new Date(0L);
        public JSONArray c = new JSONArray();
        public JSONObject d = new JSONObject();

        public Builder(int unused) {
        }
    }
}
