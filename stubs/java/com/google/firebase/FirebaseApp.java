/*
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common, not served here), with only the members
 * the app's RemoteConfigComponent calls: one app per process whose component runtime hands out the remote-config
 * component.
 */
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigProvider;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /**
     * Never throws here; Firebase throws once the app is deleted.
     */
    public void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        private final RemoteConfigProvider remoteConfig = new RemoteConfigProvider();

        public Object get(Class<?> type) {
            if (type == RemoteConfigProvider.class) return remoteConfig;
            throw new IllegalArgumentException("No component " + type.getName());
        }
    }
}
