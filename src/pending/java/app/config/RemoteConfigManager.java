package app.config;

import android.text.TextUtils;

import ke.f_2;
import ke.l_2;

import app.update.UpdateChecker;

import app.global.StartupCompletionHandler;

/**
 * The constructor starts the fetch, and the callback is notified once on every path. Failure or
 * skip reports false; success reports true.
 */
public class RemoteConfigManager {
    public interface Callback {
    }

    public static RemoteConfigManager instance;
    public static long lastFetchTime = -1;
    public f_2 remoteConfig;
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

                // Reset before fetching, so an abandoned or failed fetch does not block the next
                // attempt.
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

                l_2 configSettings;
                // Only the value passed to c differs: 5 while UpdateChecker.checking is set, 3600
                // otherwise.
                if(UpdateChecker.checking) {
                    l_2.b_2 builder = new l_2.b_2();
                    builder.c(5L);
                    builder.b(60L);
                    configSettings = builder.a();
                }else {
                    l_2.b_2 builder = new l_2.b_2();
                    builder.c(3600L);
                    builder.b(60L);
                    configSettings = builder.a();
                }
                remoteConfig = f_2.c();
                com.google.android.gms.tasks.Tasks.call(remoteConfig.c, new ke.d_2(remoteConfig, configSettings, 0));
                // Both listeners clear fetching when the fetch ends.
                remoteConfig.a().h(onSuccess).f(onFailure);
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
     * Only the first caller's callback is used; later callbacks are ignored and never invoked.
     */
    public static synchronized RemoteConfigManager getInstance(Callback callback) {
        if (instance == null) {
            instance = new RemoteConfigManager(callback);
        }
        return instance;
    }

    public String getString(String key, String default_) {
        try {
            if (remoteConfig == null) {
                // Obtained on demand, so lookups work even if the constructor failed before
                // assigning it.
                remoteConfig = f_2.c();
            }
            if (!TextUtils.isEmpty(key)) {
                b8.a_2 remoteConfigValue = remoteConfig.d(key);
                String value;
                // A b of 0 counts as an empty value and falls back to the default.
                if (remoteConfigValue.b == 0) {
                    value = "";
                } else {
                    remoteConfigValue.a();
                    value = remoteConfigValue.a;
                }
                // An empty or null value returns the default, as do an empty key and any thrown
                // error.
                return (value == null || value.isEmpty()) ? default_ : value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return default_;
    }
}
