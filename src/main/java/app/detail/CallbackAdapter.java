/*
 * A single adapter class implements several callback interfaces. Each callback casts owner to the
 * type it needs, and kind picks the branch where one interface serves two callers. A folder list
 * is saved under the path held in owner. An upgrade check result updates a HomeUpgradeChecker's
 * counters, flags and dialog. A dialog click stops a storage permission listener. Message-channel
 * replies and task successes are forwarded to a Kotlin function, and item clicks act on either a
 * file details menu or a lock settings menu.
 */
package app.detail;

import android.content.Context;
import android.view.View;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;
import com.lorvizo.gallery.home.dialog.ShowFileAttributeDialog;
import com.lorvizo.lock.ui.setting.LockSettingActivity;

import app.cloud3.MediaIndexer;

import app.ads.bridge.AdLoader;

import app.dialog4.DialogFactory;

import app.media.bean.ImageBean;

import detail.support.StateListener;



import ui.listener.ItemClickListener;

import batch.BatchCallback;

import callback.ValueCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import popup.ListItem;

import com.google.android.gms.tasks.OnSuccessListener;

import io.flutter.plugin.common.BasicMessageChannel;

import app.dialog.DialogClickCallback;

import appstate.LaunchState;


import filedetails.SetCoverTask;

import flags.GlobalFlags;

import app.update2.HomeUpgradeChecker;
import homeupgrade.UpgradeConfigs;


import prefs.UserPrefs;


import settings.AppSettings;
import app.helper.AppHelper;

import storage.PrefStore;

import app.upgrade.BaseUpgradeChecker;

public final class CallbackAdapter implements ItemClickListener, BatchCallback, ValueCallback, DialogClickCallback, OnSuccessListener, BasicMessageChannel.Reply {
    /**
     * kind picks the branch in onResult (1 or anything else) and in onItemClick (0 or anything
     * else); the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever callback fires: a String path, an upgrade
     * checker, a permission helper, a Kotlin function or an activity; a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onListReady(List folderList) {
        // owner is the folder path that the list is stored under.
        String path = (String) owner;
        MediaIndexer.getFolderDao().saveFolders(folderList, path);
    }

    @Override
    public void onResult(boolean result) {
        switch (kind) {
            case 1:
                // kind 1 expects a HomeUpgradeChecker; the cast through BaseUpgradeChecker then
                // narrows it.
                BaseUpgradeChecker this$0 = (BaseUpgradeChecker) owner;
                HomeUpgradeChecker checker = (HomeUpgradeChecker) this$0;
                // On success with an active config, the pending-upgrade flag is cleared and the
                // checker's stored result is handled.
                if (result) {
                    if (checker.getConfig().isActive()) {
                        GlobalFlags.upgradePending = false;
                        checker.handleResult(checker.getResult());
                    }
                    if (checker.getConfig().isTracked()) {
                        Context context = checker.context;
                        if (context != null) {
                            int version = checker.getConfig().getVersion();
                            UserPrefs.Factory factory = UserPrefs.factory;
                            UserPrefs userPrefs = factory.get(context);
                            PrefStore.Factory storeFactory = PrefStore.factory;
                            // A new version resets the stored counters
                            if (version != storeFactory.get(userPrefs.storageName).preferences.getInt("pi_lcac", 0)) {
                                // The new version is stored before the counters are reset, so the
                                // reset runs once per version. For example, with 0 stored and
                                // config version 7 the branch runs and writes 7, and a later
                                // result with 7 skips it.
                                PrefStore.putInt(storeFactory.get(factory.get(context).storageName), "pi_lcac", version, false, 4);
                                // The quota goes to 100000 and the used, shown and click counts go
                                // to zero; the key written just after them gets -2.
                                factory.get(context).setQuota(100000);
                                factory.get(context).setUsedCount(0);
                                factory.get(context).setShownCount(0);
                                factory.get(context).setClickCount(0);
                                PrefStore.putInt(storeFactory.get(factory.get(context).storageName), "pi_lmdsooat", -2, false, 4);
                                factory.get(context).setConsumed(false);
                            }
                        }
                    }
                }
                // These flags and the config save apply to every kind-1 result, successful or not,
                // before the visibility decision.
                checker.getUpgradeManager2().upgradeRequested = false;
                checker.showManualUpdateDialog = false;
                UpgradeConfigs.save(checker.getConfig());
                // With no update info but a listener attached, only the item is made visible and
                // no dialog is considered.
                if (checker.getUpgradeManager2().appUpdateInfo == null && checker.listener != null) {
                    checker.setItemVisible(true);
                } else {
                    checker.checkShowOnHome();
                    // A nonzero disablePatched marks the checker pending and returns early, which
                    // also skips the counter update at the end.
                    if (checker.disablePatched != 0) {
                        checker.pending = true;
                        checker.setItemVisible(true);
                        return;
                    }
                    // The ternary binds after the OR, so the dialog opens only when skip is off,
                    // result is true, launch count is below 4 and count_check_upgrade is at least
                    // count_next_show_upgrade. For example, launch count 2 with counts 3 and 3
                    // gives 1 and opens the dialog, while launch count 5 gives 0 and only shows
                    // the item.
                    if (!LaunchState.Holder.INSTANCE.skipUpgradeCheck && result && (AppSettings.getLaunchCount() >= 4
                            || AppHelper.getInt("count_check_upgrade", 0) < AppHelper.getInt("count_next_show_upgrade", 0) ? 0 : 1)
                            != 0) {
                        checker.startUpgradeDialog();
                    } else {
                        checker.setItemVisible(true);
                    }
                }
                LaunchState launchState = LaunchState.Holder.INSTANCE;
                // Each result that reaches this point adds one to count_check_upgrade. If the skip
                // flag was set, the flag is cleared instead, so it suppresses just one check.
                if (!launchState.skipUpgradeCheck) {
                    AppHelper.putInt("count_check_upgrade", AppHelper.getInt("count_check_upgrade", 0) + 1);
                } else {
                    launchState.skipUpgradeCheck = false;
                }
                return;
            default:
                // Any other kind calls checkShowOnHome, and only on a successful result.
                HomeUpgradeChecker this$02 = (HomeUpgradeChecker) owner;
                Objects.requireNonNull(this$02);
                if (result) {
                    this$02.checkShowOnHome();
                    return;
                }
                return;
        }
    }

    @Override
    public void dialogClick(View view, int which, boolean isConfirm) {
        // Any button of the dialog stops the helper's permission listener if one is set.
        StateListener stateListener = ((CheckStoragePermissionHelper) owner).permissionListener;
        if (stateListener != null) {
            stateListener.onStopped();
        }
    }

    @Override
    public void reply(Object callback) {
        // owner is a no-argument Kotlin function; the reply value is ignored and the function is
        // simply invoked.
        Function0 callback2 = (Function0) owner;
        AdLoader adLoader = AdLoader.unset;
        callback2.invoke();
    }

    @Override
    public void onItemClick(Object data, int whichValue) {
        switch (kind) {
            case 0:
                // kind 0 handles the file details menu: the clicked item's iconRes is compared
                // with three resource ids, and any other value opens the attribute dialog.
                FileDetailsActivity this$0 = (FileDetailsActivity) owner;
                ListItem item = (ListItem) data;
                int i = FileDetailsActivity.NO_FLAG;
                Objects.requireNonNull(this$0);
                int iconRes = item.iconRes;
                if (iconRes == 2131755655) {
                    // The new-folder dialog is kept on the activity, gets the current item as a
                    // one-element list and reports back through a RenameDialogListener.
                    this$0.createFolderDialog = DialogFactory.buildNewFolderDialog(this$0, 3, 2, ((FileDetailsViewModel) this$0.mViewModel).editModel.viewModel, Collections.singletonList(this$0.getCurrentItem()), new RenameDialogListener(this$0));
                    GalleryUtils.logDetail("detail_rename_click");
                    GalleryUtils.logFakeDetail("fakedetail_rename_click");
                } else if (iconRes == 2131755700) {
                    FileDetailsViewModel fileDetailsViewModel = this$0.mViewModel;
                    ImageBean item2 = this$0.getCurrentItem();
                    SmartAsyncTask asyncTask = fileDetailsViewModel.asyncTask;
                    // Setting the cover runs on the view model's async task; when that task is
                    // null nothing runs, but the click is still logged.
                    if (asyncTask != null) {
                        asyncTask.execute(new SetCoverTask(fileDetailsViewModel, item2));
                    }
                    GalleryUtils.logDetail("detail_setcover_click");
                    GalleryUtils.logFakeDetail("fakedetail_setcover_click");
                } else if (iconRes == 2131755672) {
                    ((FileDetailsViewModel) this$0.mViewModel).positionLiveData.setValue(90);
                    GalleryUtils.logDetail("detail_rotate_click");
                    GalleryUtils.logFakeDetail("fakedetail_rotate_click");
                } else {
                    ImageBean item3 = this$0.getCurrentItem();
                    ShowFileAttributeDialog dialog = new ShowFileAttributeDialog(this$0);
                    dialog.fileItem = item3;
                    dialog.show();
                    GalleryUtils.logDetail("detail_detail_click");
                    GalleryUtils.logFakeDetail("fakedetail_detail_click");
                }
                return;
            default:
                // Any other kind hands the item and its index to the lock settings activity's
                // handler.
                LockSettingActivity.onSettingItemClick((LockSettingActivity) owner, (ListItem) data, whichValue);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // owner is a one-argument Kotlin function that receives the task result unchanged.
        Function1 tmp0 = (Function1) owner;
        tmp0.invoke(result);
    }
}
