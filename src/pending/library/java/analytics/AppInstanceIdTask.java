/*
 * Callable holding a FirebaseAnalytics instance; call() returns the result of zzl() on that
 * instance's field a, so the lookup runs wherever the Callable is submitted.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
    public final FirebaseAnalytics analytics;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return this.analytics.a.zzl();
    }

    public AppInstanceIdTask(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }
}
