/*
 * Stand-in for Firebase Remote Config's ConfigFetchHandler (not served here): the members the app's
 * RemoteConfigComponent reads to run a fetch (see FetchIfCacheExpired).
 */
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60L;

    public final ConfigMetadataClient frcMetadata = new ConfigMetadataClient();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final Executor executor = Runnable::run;
}
