/*
 * Stand-in for a step of Firebase Remote Config's fetch (not served here): after the fetch, completes with no value.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class Utils {
    public static final SuccessContinuation<Object, Void> AFTER_FETCH = response -> Tasks.forResult(null);

    private Utils() {
    }
}
