package app.collection;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import app.dispatch2.UpgradeManager;
import app.dispatch2.UpgradeManager2;
import app.tracking.UpgradeEventSink;
import app.upgradedialog.DialogListener;
import app.upgradedialog.UpgradeDialogEvent;
import notification.UpgradeNotification;
import update.UpdateInfo;

/**
 * What the upgrade module asks of the app: messages, error logging, the language name, the
 * upgrade dialog, the download notification, the tracker and the two remote switches (home,
 * settings). app.update2.UpgradeDialogHelper is the app's provider.
 */
public abstract class CollectionUtils {
    public abstract void showMessage(Context context, String message);

    public abstract void logError(String message, Throwable throwable);

    public abstract String getLanguageName(Context context);

    public abstract UpgradeDialogEvent createDialog(Activity activity, UpgradeManager2 upgradeManager, UpdateInfo info,
                                                    int versionCode, DialogListener listener, Integer targetVersion,
                                                    UpgradeManager manager);

    public abstract UpgradeNotification getNotification();

    public abstract UpgradeEventSink getTracker();

    /** first: upgrade prompt on the home page, second: upgrade row on the settings page. */
    public abstract Pair<Boolean, Boolean> getUpdateFlags();
}
