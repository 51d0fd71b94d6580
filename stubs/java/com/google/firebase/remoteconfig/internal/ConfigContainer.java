/*
 * Stand-in for Firebase Remote Config's ConfigContainer (not served here): a set of config values and when they were
 * fetched.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    private final JSONObject configs;
    private final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata) throws JSONException {
        // The A/B and personalization arguments are dropped, unlike Firebase.
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
