/*
 * Stand-in for Firebase Remote Config's component (com.google.firebase:firebase-config, not served here), under the
 * name the app's code uses: hands out the default FirebaseRemoteConfig.
 */
package com.google.firebase.remoteconfig;

public class RemoteConfigProvider {
    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}
