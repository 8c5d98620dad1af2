/*
 * Routes three unrelated callbacks to whatever object was passed in as target, casting it to the
 * type each callback expects. onBatch treats target as a List and appends media records looked up
 * for the batch's paths; onActivityResult treats it as an UpgradeManager2 and turns an update
 * flow's result code into status-listener calls; onSuccess treats it as a Kotlin Function1 and
 * passes the task result to it. Each instance should therefore only be registered for the callback
 * that matches its target, because any other call fails with a ClassCastException.
 */
package app.crash;


import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Objects;

import app.cloud3.MediaFolderCache;
import app.cloud3.MediaIndexer;
import app.batch.BatchCallback;
import app.dispatch2.UpgradeManager2;
import upgrade.UpgradeStatusListener;


public final class CrashTask implements BatchCallback, ActivityResultCallback,
        com.google.android.gms.tasks.OnSuccessListener {
    /**
     * Its runtime type decides which callback may be used: a List for onBatch, an UpgradeManager2
     * for onActivityResult, a Function1 for onSuccess.
     */
    public final Object target;
    public final int kind;

    public CrashTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBatch(List list) {
        List items = (List) target;
        // When the folder cache is marked cancelled the database is not queried, so batches that
        // arrive after cancellation add nothing to the list.
        if (!MediaFolderCache.getInstance().cancelled) {
            items.addAll(MediaIndexer.getMediaDao().queryByPaths(list));
        }
    }

    @Override
    public void onActivityResult(Object o) {
        UpgradeManager2 updater = (UpgradeManager2) target;
        ActivityResult result = (ActivityResult) o;
        Objects.requireNonNull(updater);
        updater.log("update  result = " + result.toString());
        // -1 and 0 are Android's RESULT_OK and RESULT_CANCELED; code 1 only clears the started
        // flags and notifies no listener, and any other code changes nothing.
        switch (result.getResultCode()) {
            // Both flags are checked independently, so if both flows were marked started the
            // listener is called twice, with true for the immediate flow and false for the
            // flexible one.
            case 0: {
                if (updater.immediateStarted) {
                    updater.immediateStarted = false;
                    UpgradeStatusListener statusListener = updater.statusListener;
                    if (statusListener != null) {
                        statusListener.onCanceled(true);
                    }
                }

                if (updater.flexibleStarted) {
                    updater.flexibleStarted = false;
                    UpgradeStatusListener statusListener = updater.statusListener;
                    if (statusListener != null) {
                        statusListener.onCanceled(false);
                    }
                }

                return;
            }
            case 1: {
                if (updater.immediateStarted) {
                    updater.immediateStarted = false;
                }

                if (updater.flexibleStarted) {
                    updater.flexibleStarted = false;
                }

                return;
            }
            case -1: {
                if (updater.immediateStarted) {
                    updater.immediateStarted = false;
                    UpgradeStatusListener installStateListener = updater.statusListener;
                    if (installStateListener != null) {
                        installStateListener.onConfirmed(true);
                    }
                }

                if (updater.flexibleStarted) {
                    updater.flexibleStarted = false;
                    UpgradeStatusListener installStateListener = updater.statusListener;
                    if (installStateListener != null) {
                        installStateListener.onConfirmed(false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
        // Throws if target is null before the function is invoked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }
}
