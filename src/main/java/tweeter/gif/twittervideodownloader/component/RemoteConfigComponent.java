/*
 * When the activity is created, registers in-app Remote Config defaults, then fetches fresh values
 * if the cached ones have expired and reports the result to a TaskListener tied to the activity.
 * Defaults start as typed pairs, are turned into strings and are stored in the defaults cache as a
 * ConfigContainer. The fetch loads the cached fetched configs first and contacts the backend only
 * once the minimum fetch interval has passed. The other lifecycle callbacks do nothing.
 */
package tweeter.gif.twittervideodownloader.component;

import com.google.firebase.remoteconfig.internal.Continuations;

import kotlin.collections.MapsKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigProvider;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import com.google.firebase.remoteconfig.internal.FetchIfCacheExpired;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.Utils;

public final class RemoteConfigComponent implements DefaultLifecycleObserver {
    public final AppCompatActivity activity;

    public RemoteConfigComponent(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // checkNotDeleted throws first if the default app was deleted; the Remote Config provider
        // then comes from that app's component runtime.
        RemoteConfigProvider provider = (RemoteConfigProvider) firebaseApp.componentRuntime.get(RemoteConfigProvider.class);

        FirebaseRemoteConfig config = provider.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(config, "FirebaseRemoteConfig.getInstance()");

        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("version_code", 100);
        pairs[1] = new Pair<>("force_update", Boolean.FALSE);
        pairs[2] = new Pair<>("time_split", 90000L);
        pairs[3] = new Pair<>("private_master_key", "");
        pairs[4] = new Pair<>("follow_tw", "exampleuser");

        // A LinkedHashMap keeps insertion order, and mapCapacity(5) sizes it so all five entries
        // fit without a resize.
        LinkedHashMap defaults = new LinkedHashMap<>(MapsKt.mapCapacity(5));
        for (int i = 0; i < 5; i++) {
            Pair pair = pairs[i];
            defaults.put(pair.getFirst(), pair.getSecond());
        }

        HashMap stringDefaults = new HashMap();

        for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Every default is stored as a string: 100 becomes "100", Boolean.FALSE becomes
            // "false", 90000L becomes "90000"; byte arrays are decoded with the platform charset.
            Object stringValue =
                    value instanceof byte[]
                            ? new String((byte[]) value)
                            : value.toString();
            stringDefaults.put(key, stringValue);
        }

        try {
            new JSONObject();
            Date defaultsFetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;

            JSONArray keys = new JSONArray();

            JSONObject response = new JSONObject();

            JSONObject defaultValues = new JSONObject(stringDefaults);

            // The key list is empty and the response an empty object, because these values come
            // from code, not from a fetch.
            ConfigContainer container = new ConfigContainer(defaultValues, defaultsFetchTime, keys, response);

            // The put runs asynchronously and nothing waits for it, so the fetch below may start
            // before the defaults are stored.
            config.defaultConfigsCache.put(container).onSuccessTask(Continuations.AFTER_DEFAULTS_PUT);

        } catch (JSONException jSONException) {
            // On a JSON error no defaults are stored, and execution goes on to the fetch.
            Tasks.forResult(null);
        }

        ConfigFetchHandler fetchHandler = config.fetchHandler;
        ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
        metadataClient.getClass();

        long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        // The stored minimum fetch interval is used if one is saved, otherwise the library
        // default; it serves as the cache expiry in seconds.
        long cacheExpirationSeconds = metadataClient.frcMetadata.getLong("minimum_fetch_interval_in_seconds", defaultInterval);

        Task fetchTask = fetchHandler.fetchedConfigsCache.get();
        FetchIfCacheExpired fetchIfExpired = new FetchIfCacheExpired(cacheExpirationSeconds, fetchHandler);
        // The expiry check runs on the handler's executor after the cached configs load, so the
        // network is used only when the cache has expired.
        fetchTask = fetchTask.continueWithTask(fetchHandler.executor, fetchIfExpired);

        Task fetchedTask = fetchTask.onSuccessTask(Utils.AFTER_FETCH);

        TaskListener listener = new TaskListener(config, 8, this);

        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops and is not called on a stopped screen.
        fetchedTask.addOnCompleteListener(this.activity, listener);

    }

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}
}
