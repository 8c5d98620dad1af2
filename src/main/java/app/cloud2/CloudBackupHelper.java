/*
 * Broadcasts backup-state events and shows a one-time cloud prompt dialog. sendBackupEvent and
 * setActive post a CloudDriveEvent of type 219 on the "in_backup" LiveEventBus channel.
 * showCloudDialog builds an AppCommonDialog from string resources only when the space password is
 * valid and the "open_cloud" preference is still true. Showing the dialog clears that preference,
 * so later calls return null, and dismissing it posts 0 on "homeDialogDismiss".
 */
package app.cloud2;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import veldaren.calculatorvault.photovault.hider.R;

import app.dialog.DialogClickListener;
import app.hider.HiderConfig;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.helper.AppHelper;
import res.ResourceUtils;

public class CloudBackupHelper {
    public static void sendBackupEvent(boolean show) {
        CloudDriveEvent event = new CloudDriveEvent();
        event.type = 219;
        // valueInt is Integer.MAX_VALUE - 1 when show is true and 0 otherwise, so listeners tell
        // the two states apart by value.
        event.valueInt = show ? Integer.MAX_VALUE - 1 : 0;
        LiveEventBus.get("in_backup").post(event);
    }

    /**
     * Tells the pages whether cloud backup can run now (type 219 on "in_backup", see
     * sendBackupEvent).
     */
    public static void setActive(boolean active) {
        sendBackupEvent(active);
    }

    public static AppCommonDialog showCloudDialog(Activity context, DialogClickListener listener) {
        AppCommonDialog iuBackgroundDialog = null;
        // Returns null without showing anything while the space password is not valid.
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
            return iuBackgroundDialog;
        }
        // "open_cloud" defaults to true, so the dialog keeps appearing until the first show writes
        // false.
        if (!AppHelper.getBoolean("open_cloud", Boolean.TRUE)) {
            return null;
        }

        if (context instanceof Activity) {

            // 定义一个窗口参数
            AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();

            params.context = context;

            // 添加相应的参数
            params.title = ResourceUtils.getString(2131755071);

            params.message = ResourceUtils.getString(2131755070);
            // 图片
            params.imageRes = R.drawable.base_ic_cloudpage_losingfiles;

            // 点击事件
            params.clickListener = listener;

            params.confirmText = ResourceUtils.getString(2131755064);

            // 是否不展示按钮
            params.hideFirstButton = true;

            // 是否点击后消失
            params.dismissOnClick = true;

            // 是否点击空白处消失
            params.cancelOnTouchOutside = true;

            //是否设置想要的icon
            params.showCloseIcon = true;

            // 是否使用默认的样式
            params.useDefaultStyle = true;
            // A title resource that resolves to empty text throws instead of showing an untitled
            // dialog.
            if (!TextUtils.isEmpty(params.title)) {
                iuBackgroundDialog = new AppCommonDialog(params.context, params);
                iuBackgroundDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // The prompt counts as seen only once it actually appears, not when it is
                        // built.
                        AppHelper.putBoolean("open_cloud", false);
                    }
                });
                iuBackgroundDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Tells listeners on "homeDialogDismiss" that this dialog is gone, however
                        // it was closed.
                        LiveEventBus.get("homeDialogDismiss", Integer.class).post(0);
                    }
                });
                iuBackgroundDialog.show();
            } else {
                throw new IllegalArgumentException("Dialog title is empty!");
            }

        } else {
            throw new IllegalArgumentException("Context must be Activity!");
        }

        return iuBackgroundDialog;
    }
}
