/*
 * Failure half of a remote config fetch: reports false to the callback, which must be a
 * StartupCompletionHandler, then clears the manager's fetching flag so another fetch can start.
 */
package app.config;

import app.global.StartupCompletionHandler;

import com.google.android.gms.tasks.OnFailureListener;

public class ConfigFailureListener implements OnFailureListener {
        public final RemoteConfigManager manager;
        public final RemoteConfigManager.Callback cb;
    public ConfigFailureListener(RemoteConfigManager manager, RemoteConfigManager.Callback cb) {
        this.manager = manager;
        this.cb = cb;
    }

    @Override
    public void onFailure(Exception e) {
        if (cb != null) {
            ((StartupCompletionHandler) cb).onComplete(false);
        }
        manager.fetching = false;
    }
}
