/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here), with the members the
 * app calls. It keeps the defaults the app puts in defaultConfigsCache; a fetch reaches no server, so it completes
 * with no new values and the defaults stay in use.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();

    public static FirebaseRemoteConfig getInstance() {
        return ((RemoteConfigProvider) FirebaseApp.getInstance().componentRuntime.get(RemoteConfigProvider.class)).getDefault();
    }

    /** Makes the last fetched values the active ones; true when there were any. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.getBlocking();
        if (fetched == null) return Tasks.forResult(false);
        activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = find(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        String value = find(key);
        try {
            // An unparseable value gives 0 here; Firebase tries the default next.
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true" is true here; Firebase also takes 1, yes, on.
        return Boolean.parseBoolean(find(key));
    }

    /** The active value of key, else its default, else null. */
    private String find(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[]{activatedConfigsCache, defaultConfigsCache}) {
            ConfigContainer container = cache.getBlocking();
            JSONObject configs = container == null ? null : container.getConfigs();
            if (configs != null && configs.has(key)) return configs.optString(key);
        }
        return null;
    }
}
