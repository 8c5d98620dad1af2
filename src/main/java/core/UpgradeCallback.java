package core;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.update2.SetUpgradeChecker;

import kotlinx.coroutines.CoroutineScope;

/**
 * First answer of the settings page's update check: the update row is shown while an update is
 * available (or a downloaded one waits to be installed) and hidden otherwise.
 */
public final class UpgradeCallback implements Observer<Boolean> {
    public final SetUpgradeChecker checker;

    public UpgradeCallback(SetUpgradeChecker checker, CoroutineScope scope, Activity activity) {
        this.checker = checker;
    }

    @Override
    public void onChanged(Boolean available) {
        checker.setItemVisible(available != null && available);
    }
}
