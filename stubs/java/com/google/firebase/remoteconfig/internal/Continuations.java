/*
 * Stand-in for a step of Firebase Remote Config's setDefaultsAsync (not served here): after the defaults are put,
 * completes with no value.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class Continuations {
    public static final SuccessContinuation<ConfigContainer, Void> AFTER_DEFAULTS_PUT = container -> Tasks.forResult(null);

    private Continuations() {
    }
}
