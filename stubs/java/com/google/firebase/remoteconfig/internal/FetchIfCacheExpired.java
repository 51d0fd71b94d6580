/*
 * Stand-in for Firebase Remote Config's fetch step (not served here): when the cached fetch is older than the
 * minimum interval it would ask the server; no server can be reached from this stand-in, so the fetch completes
 * with no new values either way.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FetchIfCacheExpired implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final long minimumFetchIntervalInSeconds;
    private final ConfigFetchHandler handler;

    public FetchIfCacheExpired(long minimumFetchIntervalInSeconds, ConfigFetchHandler handler) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.handler = handler;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        // The interval and handler are ignored: nothing is ever fetched.
        return Tasks.forResult(cached.isSuccessful() ? cached.getResult() : null);
    }
}
