/*
 * Success half of a remote config fetch: stamps the shared static lastFetchTime with the current
 * time, which starts the manager's 12-hour wait, reports true to the callback, then clears the
 * fetching flag.
 */
package app.config;

import app.global.StartupCompletionHandler;

import com.google.android.gms.tasks.OnSuccessListener;

public class ConfigSuccessListener implements OnSuccessListener {
        public final RemoteConfigManager manager;
        public final RemoteConfigManager.Callback cb;
    public ConfigSuccessListener(RemoteConfigManager manager, RemoteConfigManager.Callback cb) {
        this.manager = manager;
        this.cb = cb;
    }

    @Override
    public void onSuccess(Object result) {
        RemoteConfigManager.lastFetchTime = System.currentTimeMillis();
        if (cb != null) {
            ((StartupCompletionHandler) cb).onComplete(true);
        }
        manager.fetching = false;
    }
}
