// Library parts R8 merged into app.crash.CallbackRunnable: reached only by library internals (Room query-interceptor logging, Play-services tasks, ExoPlayer and Firebase components runtime).
// Moved here unchanged from src/pending/java/app/crash/CallbackRunnable.java; this folder is not compiled, the real library is used.
package app.crash;

import android.app.Activity;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.UpgradeManager;
import kotlin.jvm.internal.Intrinsics;
import runtime.RuntimeCallback;
import runtime.RuntimeListener;
import j8.ErrorCodes;
import w6.TaskHolder;
import w6.TaskListener;
import y6.Dispatcher;
import y6.Envelope;
import java.util.ArrayList;

public final class CallbackRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(Object obj, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ((DatabaseHolder) this.target).database.execSQL((String) this.argument, new ArrayList(0));
                return;
            case 2: {
                TaskListener taskListener = (TaskListener) this.target;
                Exception exception = (Exception) this.argument;
                TaskHolder taskHolder = taskListener.holder;
                int code = ErrorCodes.code;
                // The exception is stored on the listener's holder, not thrown here.
                taskHolder.setException(exception);
                return;
            }
            case 3: {
                Envelope envelope = (Envelope) this.target;
                ((Dispatcher) this.argument).deliver(envelope.header, envelope.body);
                return;
            }
            // Used by RuntimeScheduler to run the task on its executor. Only Exception is caught,
            // so an Error propagates without onError. A reported exception is rethrown after
            // onError, so the executor thread still sees it.
            default: {
                Runnable runnable = (Runnable) this.target;
                RuntimeListener listener = (RuntimeListener) this.argument;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    // Reports the failure, then lets it propagate.
                    ((RuntimeCallback) listener).outer.onError(e);
                    throw e;
                }
            }
        }
    }
}
