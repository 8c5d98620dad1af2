/*
 * Observer for the progress of a bulk delete or move-out, which arrives as IntPair values that are
 * passed straight to the helper's progress dialog. When the pair's two values are equal, the
 * operation is complete: it ends select mode and dismisses and drops the dialog. If the app is not
 * idle, it also posts a reload request and shows an ad whose close callback toasts the count. The
 * dialog's stage selects delete (0) or move-out (1) handling, and vault mode selects the log names
 * and the ad's boolean flag.
 */
package app.gallery.ops;

import androidx.lifecycle.Observer;

import app.ads3.AdManager;
import app.cloud3.IntPair;
import app.detail.GalleryUtils;
import app.global.AppStateManager;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class BottomOperateResultObserver implements Observer {
    public final BottomOperateHelper helper;

    public BottomOperateResultObserver(BottomOperateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onChanged(Object o) {
        IntPair res = (IntPair) o;
        // Updates that arrive while no dialog is showing are ignored, including the final one, so
        // completion handling depends on the dialog still being visible.
        if (helper.progressDialog != null && helper.progressDialog.isShowing()) {
            helper.progressDialog.updateProgress(res.second, res.first);
            if (res.second == res.first) {
                helper.cancelSelectMode();
                // The stage is read before dismissing, because the dialog reference is cleared
                // right after.
                int stage = helper.progressDialog.stage;
                helper.progressDialog.dismiss();
                helper.progressDialog = null;
                boolean needReloadData = false;
                // The reload post, the ad and its toast callback happen only when the app is not
                // idle; the log events fire either way.
                if (!AppStateManager.isIdle()) {
                    LiveEventBus.get("reloadPrivateData").post(helper.mode);
                    needReloadData = true;
                }

                // 删除
                if (stage == 0) {
                    SettingProvider settingProvider = GalleryUtils.getSettingProvider();
                    if (settingProvider != null) {
                        // Only deletion notifies the setting provider, and only when one is
                        // available.
                        settingProvider.triggerTiming1NewAdd();
                    }

                    if (helper.isVault()) {
                        if (needReloadData) {
                            // Delete uses ad slot 5 with the vault flag true; the callback gets
                            // res.first as the count for its message.
                            AdManager.Holder.INSTANCE
                                    .show(helper.activity, 5, true, new DeleteErrorCallback(helper, res.first));
                        }
                        GalleryUtils.logFolderSelect("vault_delete_ok_toast");
                    } else {
                        if (needReloadData) {
                            AdManager.Holder.INSTANCE
                                    .show(helper.activity, 5, false, new DeleteErrorCallback(helper, res.first));
                        }
                        GalleryUtils.logFileSelect("file_delete_ok_toast");
                    }
                // 移出
                } else if (stage == 1) {
                    // Move-out uses ad slot 2 with UnlockErrorCallback, with the flag again set by
                    // vault mode.
                    if (helper.isVault()) {
                        if (needReloadData) {
                            AdManager.Holder.INSTANCE
                                    .show(helper.activity, 2, true, new UnlockErrorCallback(helper, res.first));
                        }
                        GalleryUtils.logFolderSelect("vault_unlock_ok_toast");
                    } else {
                        if (needReloadData) {
                            AdManager.Holder.INSTANCE
                                    .show(helper.activity, 2, false, new UnlockErrorCallback(helper, res.first));
                        }
                        GalleryUtils.logFileSelect("file_unlock_ok_toast");
                    }
                }
            }
        }
    }
}
