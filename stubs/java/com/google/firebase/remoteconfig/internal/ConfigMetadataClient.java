/*
 * Stand-in for Firebase Remote Config's ConfigMetadataClient (not served here): the fetch settings, none of which the
 * app sets, so every read gives its default.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public class ConfigMetadataClient {
    public final Settings frcMetadata = new Settings();

    public static final class Settings {
        private final Map<String, Long> values = new HashMap<>();

        public long getLong(String key, long defaultValue) {
            Long value = values.get(key);
            return value == null ? defaultValue : value;
        }
    }
}
