package task;

import android.content.Context;

import com.lorvizo.lock.serve.receiver.MasterReceiver;

/**
 * Runs after a package-removed broadcast. A removal that is part of an update is followed by an
 * "added" broadcast, which clears the package's pending flag; so the task waits first, and only
 * when the package is still pending and no longer launchable are its lock records removed. While
 * the launcher still lists it, the check is retried a few times.
 */
public class PostTask implements Runnable {

    private static final long WAIT_MILLIS = 3000L;
    private static final int MAX_ATTEMPTS = 3;

    public final MasterReceiver receiver;
    public final String packageName;
    public final Context context;
    public final int attempt;

    public PostTask(MasterReceiver receiver, String packageName, Context context, int attempt) {
        this.receiver = receiver;
        this.packageName = packageName;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(WAIT_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        Boolean pending = MasterReceiver.pendingPackages.get(packageName);
        if (pending == null || !pending) {
            return;
        }
        if (receiver.hasHiddenAppEntry(context, packageName)) {
            if (attempt + 1 < MAX_ATTEMPTS) {
                new PostTask(receiver, packageName, context, attempt + 1).run();
            } else {
                MasterReceiver.pendingPackages.remove(packageName);
            }
            return;
        }
        receiver.removeHiddenApp(packageName);
    }
}
