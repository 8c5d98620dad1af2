/*
 * Fetches and activates Firebase Remote Config at most once per 12 hours and reads string values
 * from it with a fallback. The constructor starts the fetch and hands the callback to
 * ConfigSuccessListener or ConfigFailureListener, which finish by reporting to it and clearing
 * fetching. Every early exit reports false, and the callback is always cast to
 * StartupCompletionHandler, so callers must pass one.
 */
package app.config;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.update.UpdateChecker;

import app.global.StartupCompletionHandler;

public class RemoteConfigManager {
    public interface Callback {
        void onComplete(boolean success);
    }

    public static RemoteConfigManager instance;
    /**
     * Shared across instances; -1 means no successful fetch yet, so the first check always passes.
     */
    public static long lastFetchTime = -1;
    public FirebaseRemoteConfig remoteConfig;
    public boolean fetching = false;

    public RemoteConfigManager(Callback callback) {
        synchronized (this) {
            try {
                // Fetch at most once every 12 hours
                boolean needFetch = System.currentTimeMillis() - lastFetchTime > 1000 * 60 * 60 * 12;
                if (!needFetch) {
                    if (callback != null) {
                        ((StartupCompletionHandler) callback).onComplete(false);
                    }
                    return;
                }

                // Cleared before fetching so a failed fetch leaves no throttle; only
                // ConfigSuccessListener stamps it again.
                lastFetchTime = -1;
                if (fetching) {
                    if (callback != null) {
                        ((StartupCompletionHandler) callback).onComplete(false);
                    }
                    return;
                }

                fetching = true;
                ConfigSuccessListener onSuccess = new ConfigSuccessListener(this, callback);
                ConfigFailureListener onFailure = new ConfigFailureListener(this, callback);

                FirebaseRemoteConfigSettings configSettings;
                // While UpdateChecker.checking is set, Firebase may reuse cached values only 5
                // seconds old instead of 3600; the 60-second timeout is the same in both branches.
                if(UpdateChecker.checking) {
                    FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                    builder.setMinimumFetchIntervalInSeconds(5L);
                    builder.setFetchTimeoutInSeconds(60L);
                    configSettings = builder.build();
                }else {
                    FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                    builder.setMinimumFetchIntervalInSeconds(3600L);
                    builder.setFetchTimeoutInSeconds(60L);
                    configSettings = builder.build();
                }
                remoteConfig = FirebaseRemoteConfig.getInstance();
                remoteConfig.setConfigSettingsAsync(configSettings);
                remoteConfig.fetchAndActivate().addOnSuccessListener(onSuccess).addOnFailureListener(onFailure);
            } catch (Throwable e) {
                e.printStackTrace();
                if (callback != null) {
                    ((StartupCompletionHandler) callback).onComplete(false);
                }
                fetching = false;
            }
        }
    }

    /**
     * Only the first call builds the manager and starts a fetch; later calls return it without
     * using or invoking their callback.
     */
    public static synchronized RemoteConfigManager getInstance(Callback callback) {
        if (instance == null) {
            instance = new RemoteConfigManager(callback);
        }
        return instance;
    }

    public String getString(String key, String default_) {
        try {
            // The constructor's early returns leave remoteConfig null, so it is obtained here on
            // demand.
            if (remoteConfig == null) {
                remoteConfig = FirebaseRemoteConfig.getInstance();
            }
            if (!TextUtils.isEmpty(key)) {
                com.google.firebase.remoteconfig.FirebaseRemoteConfigValue remoteConfigValue = remoteConfig.getValue(key);
                String value;
                // Source 0 is Firebase's static source, meaning neither a fetched nor a default
                // value exists. Example: a key fetched as "" also yields default_, as does an
                // empty key or any thrown error.
                if (remoteConfigValue.getSource() == 0) {
                    value = "";
                } else {
                    value = remoteConfigValue.asString();
                }
                return (value == null || value.isEmpty()) ? default_ : value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return default_;
    }
}
