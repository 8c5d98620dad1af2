/*
 * Reloads the owner's compat properties, then its lock config, both on the application context.
 */
package app.lock;

import app.global.MainApplication;

/**
 * 加载应用列表配置异步刷新任务
 */
public class RefreshTask implements Runnable {

    public final LockSettings owner;

    public RefreshTask(LockSettings owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadCompatProperties(MainApplication.appContext);
        owner.loadLockConfig(MainApplication.appContext);
    }
}
