/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which is not served
 * here. It keeps the real class name and the calls the app makes. There is no config server: a
 * fetch brings nothing new, so every value is the default the code set with setDefaultsAsync, or
 * the static empty value when no default was set (source VALUE_SOURCE_STATIC, asString() "").
 * Tasks are Play-services Tasks that are already complete.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Keeps the settings. With no server they change nothing a fetch does.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Replaces the defaults. Values are kept as strings: byte arrays as their UTF-8 text, anything
     * else through toString(); null values are left out.
     */
    public Task<Void> setDefaultsAsync(Map<String, Object> newDefaults) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : newDefaults.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    defaults.put(entry.getKey(), new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8));
                } else if (value != null) {
                    defaults.put(entry.getKey(), value.toString());
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Completes at once with false: nothing was fetched, so no new values were activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return new Value("", VALUE_SOURCE_STATIC);
        }
        return new Value(value, VALUE_SOURCE_DEFAULT);
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
