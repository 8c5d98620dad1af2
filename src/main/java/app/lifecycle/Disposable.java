package app.lifecycle;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds the coroutine scope an upgrade check runs in (UpgradeTracker, HomeUpgradeChecker,
 * SetUpgradeChecker); dispose() cancels whatever still runs in it when the screen goes away.
 */
public class Disposable {
    public final CoroutineScope value = CoroutineScopeKt.MainScope();
    /**
     * The same scope, under the name SplashActivity and SettingsActivity read.
     */
    public final CoroutineScope scope = value;

    public void dispose() {
        CoroutineScopeKt.cancel(value, null);
    }
}
