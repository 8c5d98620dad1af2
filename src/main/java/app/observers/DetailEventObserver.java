/*
 * Either forwards an event, with a Function1 target, to a CloudLoginActivity handler, or finishes
 * a file operation on the details activity. In the second case it acts only while the progress
 * dialog is showing. It updates the dialog's progress, logs and toasts according to the dialog's
 * stage, and posts a reload. For stages 0 and 1 it then posts a success event or shows a full ad.
 * Finally it removes the current item and dismisses the dialog.
 */
package app.observers;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.feedback.ExecutorHolder;

import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.business.cloud.ui.CloudLoginActivity;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ads3.AdManager;

import app.cloud3.IntPair;

import app.detail.GalleryUtils;

import hider.toast.ToastUtils;

import kotlin.jvm.functions.Function1;

public final class DetailEventObserver implements Observer {
    public final int type;
    public final Object target;

    public DetailEventObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                CloudLoginActivity.invokeFirstEventLambda((Function1) target, obj);
                return;
            default:
                FileDetailsActivity this$0 = (FileDetailsActivity) target;
                IntPair data = (IntPair) obj;
                Dialog dialog = this$0.progressDialog;
                // A missing or hidden dialog turns the event into a no-op, so an event that
                // arrives after the dialog closed changes nothing.
                if (dialog != null && dialog.isShowing()) {
                    // data.second and data.first are passed to updateProgress in that order.
                    this$0.progressDialog.updateProgress(data.second, data.first);
                    int type2 = this$0.progressDialog.stage;
                    if (type2 == 0) {
                        GalleryUtils.logDetail("detail_delete_ok_toast");
                    } else if (type2 == 1) {
                        GalleryUtils.logDetail("detail_unlock_ok_toast");
                    } else if (type2 == 5) {
                        GalleryUtils.logBinFileDetail("detail_delete_ok_toast");
                    } else if (type2 == 4) {
                        SettingProvider settingProvider = GalleryUtils.getSettingProvider();
                        if (settingProvider != null) {
                            settingProvider.triggerTiming5();
                        }
                        ToastUtils.showToastById(2131755666);
                        GalleryUtils.logBinFileDetail("detail_restore_ok_toast");
                    }
                    // reloadPrivateData is posted with 23 for every stage, including stages that
                    // log nothing.
                    LiveEventBus.get("reloadPrivateData").post(23);
                    if (type2 == 0) {
                        SettingProvider settingProvider2 = GalleryUtils.getSettingProvider();
                        if (settingProvider2 != null) {
                            settingProvider2.triggerTiming1NewAdd();
                        }
                        // With exactly one item, the IntPair's first value is posted on the
                        // success channel. With more items a full ad is shown instead, using code
                        // 5 for stage 0 and 2 for stage 1.
                        if (this$0.items.size() == 1) {
                            LiveEventBus.get("deleteFileSuccess").post(data.first);
                        } else {
                            AdManager.Holder.INSTANCE.showFullAd(this$0, 5, false, new GalleryUtils(this$0));
                        }
                    } else if (type2 == 1) {
                        if (this$0.items.size() == 1) {
                            LiveEventBus.get("unHiddenFileSuccess").post(data.first);
                        } else {
                            AdManager.Holder.INSTANCE.showFullAd(this$0, 2, false, new GalleryUtils(this$0));
                        }
                    }
                    // The item is removed only after the size checks, so the counts seen above
                    // still include it.
                    this$0.removeCurrentItem();
                    this$0.progressDialog.dismiss();
                }
                return;
        }
    }
}
