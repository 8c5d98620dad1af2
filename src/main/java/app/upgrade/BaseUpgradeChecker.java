package app.upgrade;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

import app.dispatch2.UpgradeManager;
import app.dispatch2.UpgradeManager2;
import update.UpgradeState;

/**
 * An UpgradeManager for one screen: start attaches it to the activity, which runs the first Play
 * update check; the answer is kept in getUpgradeState().
 */
public abstract class BaseUpgradeChecker extends UpgradeManager {
    /** The application context, set by start. */
    public Context context;
    private final UpgradeState upgradeState = new UpgradeState();

    public void start(ComponentActivity activity) {
        context = activity.getApplicationContext();
        attach(activity);
    }

    public UpgradeState getUpgradeState() {
        return upgradeState;
    }

    public UpgradeManager getUpgradeManager() {
        return this;
    }

    public UpgradeManager2 getUpgradeManager2() {
        return getHelper();
    }

    @Override
    public UpgradeManager2 createHelper() {
        return new UpgradeManager2();
    }

    /** Asks Play for the update info, keeps it on the helper and publishes whether one is available. */
    @Override
    public void startUpdateCheck(Activity activity) {
        final UpgradeManager2 helper = getHelper();
        helper.checkForUpdate(activity, info -> {
            helper.appUpdateInfo = info;
            upgradeState.setReady(helper.isUpdateAvailable());
        });
    }

    /** A downloaded update is waiting to be installed. */
    public boolean isPending() {
        return getHelper().isDownloaded();
    }

    @Override
    public void onUpdateCanceled() {
        onUpdateCancelled();
    }

    public abstract void onUpdateCancelled();
}
