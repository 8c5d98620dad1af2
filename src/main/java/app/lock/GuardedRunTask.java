package app.lock;

import app.global.MainApplication;

/**
 * 防止重复执行的应用列表刷新异步任务
 */
public class GuardedRunTask implements Runnable {

    public final LockSettings owner;

    public GuardedRunTask(LockSettings owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Skip when a refresh is already running.
        if (owner.refreshing) {
            return;
        }

        owner.refreshing = true;

        try {
            owner.refreshAppList(MainApplication.appContext);
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally so a failed refresh does not block later runs.
            owner.refreshing = false;
        }

    }
}
