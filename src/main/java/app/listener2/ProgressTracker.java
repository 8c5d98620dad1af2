package app.listener2;

import android.os.Looper;

import ui.livedata.SingleEventLiveData;

/**
 * Carries BackupStatus events. Observers bound to a lifecycle get each event once; observers
 * added with observeForever get every event, and a null after clear().
 */
public class ProgressTracker extends SingleEventLiveData<BackupStatus> {

    /** Sets the status on the main thread, or posts it there from any other thread. */
    public void post(BackupStatus status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(status);
        } else {
            postValue(status);
        }
    }

    /** Drops the held status so a later observer does not receive a stale one. */
    public void clear() {
        pending.set(false);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatchValue(null);
        } else {
            postValue(null);
        }
    }

    public void clearAll() {
        clear();
    }
}
