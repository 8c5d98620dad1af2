/*
 * Subclasses start and stop their backend in doIdentify and doCancelIdentify and feed its outcomes
 * back through the protected callbacks. startIdentify resets the try count and the cancelled flag
 * for a new run. The cancelled flag is what ends a run: a success, a final failure or a cancel
 * sets it, and the guarded callbacks then drop any later report from the backend, so the listener
 * hears at most one final outcome per run.
 */
package fingerprintauth;

import android.os.Handler;
import android.os.Looper;

import fingerprint.FingerprintConfig;

/**
 * One fingerprint backend. Counts the failed matches of an identification and reports to the
 * listener on the main thread: onNotMatch while tries remain, onFailed when they run out.
 */
public abstract class BaseFingerprintAuth {

    public final FingerprintConfig.ExceptionListener logger;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FingerprintConfig.IdentifyListener listener;
    public int maxAvailableTimes;
    public int failedTimes;
    public boolean cancelled;

    protected BaseFingerprintAuth(FingerprintConfig.ExceptionListener logger) {
        this.logger = logger;
    }

    public void startIdentify(int maxAvailableTimes, FingerprintConfig.IdentifyListener listener) {
        this.listener = listener;
        this.maxAvailableTimes = maxAvailableTimes;
        this.failedTimes = 0;
        this.cancelled = false;
        // An exception thrown by the backend is logged and ends the run as failed; if doIdentify
        // had already reported a final outcome, the cancelled check in onFailed drops this second
        // report.
        try {
            doIdentify();
        } catch (Throwable t) {
            onCatchException(t);
            onFailed(false);
        }
    }

    public void cancelIdentify() {
        // Set before calling the backend so that callbacks still arriving are dropped, even when
        // doCancelIdentify throws.
        cancelled = true;
        try {
            doCancelIdentify();
        } catch (Throwable t) {
            onCatchException(t);
        }
    }

    protected abstract void doIdentify();

    protected abstract void doCancelIdentify();

    protected void onSucceed() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        // The listener field is read when the posted task runs on the main thread, not when the
        // task is posted.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onSucceed();
            }
        });
    }

    protected void onNotMatch() {
        if (cancelled) {
            return;
        }
        failedTimes++;
        // With 5 tries, as EventBusHolder asks, misses one to four report 4, 3, 2 and 1 tries
        // left; the fifth leaves 0 and ends the run.
        final int left = maxAvailableTimes - failedTimes;
        if (left <= 0) {
            // cancelIdentify marks the run cancelled and stops the backend, so onFailedNow is
            // called directly because onFailed would now return early.
            cancelIdentify();
            onFailedNow(false);
            return;
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onNotMatch(left);
            }
        });
    }

    protected void onFailed(boolean isDeviceLocked) {
        if (cancelled) {
            return;
        }
        cancelled = true;
        onFailedNow(isDeviceLocked);
    }

    private void onFailedNow(final boolean isDeviceLocked) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onFailed(isDeviceLocked);
            }
        });
    }

    protected void onStartFailedByDeviceLocked() {
        cancelled = true;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onStartFailedByDeviceLocked();
            }
        });
    }

    protected void onCatchException(Throwable t) {
        if (logger != null) {
            logger.onCatchException(t);
        }
    }
}
