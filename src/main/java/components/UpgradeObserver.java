package components;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.update2.SetUpgradeChecker;
import app.update2.SetUpgradeListener;
import app.upgrade.UpgradeCheckCoroutine;
import hider.toast.ToastUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import res.ResourceUtils;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The settings page's update row was tapped: on the update check's answer (the one already in, or
 * the next) the upgrade dialog opens when an update is available, otherwise the "latest version"
 * toast shows. It acts on one answer only.
 */
public final class UpgradeObserver implements Observer<Boolean> {
    public final SetUpgradeChecker checker;
    public final Activity activity;
    public final CoroutineScope scope;

    public UpgradeObserver(SetUpgradeChecker checker, Activity activity, CoroutineScope scope) {
        this.checker = checker;
        this.activity = activity;
        this.scope = scope;
    }

    @Override
    public void onChanged(Boolean available) {
        checker.getUpgradeState().removeObserver(this);
        if (available == null || !available) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.already_latest_version));
            return;
        }
        int versionCode = checker.getUpgradeManager2().getAvailableVersionCode();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpgradeCheckCoroutine(activity, versionCode, checker, new SetUpgradeListener(checker), shown -> {
                    if (!shown) {
                        ToastUtils.showToast(ResourceUtils.getString(R.string.already_latest_version));
                    }
                    return Unit.INSTANCE;
                }, null));
    }
}
