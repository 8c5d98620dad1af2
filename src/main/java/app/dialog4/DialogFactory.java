/*
 * Builds and shows the app's dialogs. The confirm dialogs follow one path: fill an
 * AppCommonDialog.DialogParams with context, code, texts, image and click listener; reject an
 * empty title with IllegalArgumentException; then construct and show the dialog, which passes
 * clicks back through the given DialogClickListener. The new-folder dialog gets its fields set
 * before show(), while the progress dialog is only constructed. The email notice also records that
 * it was shown and logs the ask count.
 */
package app.dialog4;

import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.helper.AppHelper;
import app.media.bean.ImageBean;
import res.ResourceUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;

import java.util.List;

/**
 * Dialog 工厂
 *
 * 功能：
 * - 创建各种类型的 Dialog
 * - 管理 Dialog 显示逻辑
 */
public class DialogFactory {

    /**
     * 创建新建文件夹对话框
     *
     * @param context 上下文
     * @param checkedCount 选中项目数量
     * @param isHome 来源
     * @param viewModel ViewModel 实例
     * @param resultCallback 结果回调
     * @return CreateNewFolderDialog 实例
     */
    public static CreateNewFolderDialog createNewFolderDialog(
            Context context,
            int checkedCount,
            int isHome,
            PrivateViewModel viewModel,
            CreateNewFolderDialog.ResultCallback resultCallback) {
        // Same as buildNewFolderDialog, with no folder items.
        return buildNewFolderDialog(context, checkedCount, isHome, viewModel, null, resultCallback);
    }

    /**
     * 构建并显示新建文件夹对话框
     */
    public static CreateNewFolderDialog buildNewFolderDialog(
            Context context,
            int checkedCount,
            int isHome,
            PrivateViewModel viewModel,
            List<ImageBean> folderItems,
            CreateNewFolderDialog.ResultCallback resultCallback) {

        // All fields are assigned before show(), so the dialog has them when it first displays;
        // isHome goes into mode and checkedCount into extra.
        CreateNewFolderDialog dialog = new CreateNewFolderDialog(context);
        dialog.mode = isHome;
        dialog.extra = checkedCount;
        dialog.viewModel = viewModel;
        dialog.folderItems = folderItems;
        dialog.resultCallback = resultCallback;
        dialog.show();

        return dialog;
    }

    /**
     * 显示删除确认对话框
     *
     * @param context 上下文
     * @param listener 点击监听
     */
    public static void showDeleteDialog(Context context, DialogClickListener listener) {
        // Works with any Context and returns nothing, unlike showMessageDialog and
        // showEmailNoticeDialog, which check for an Activity and return the dialog.
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = context;
        params.dialogCode = 65537;
        params.title = ResourceUtils.getString(R.string.app_delete);
        params.message = ResourceUtils.getString(R.string.delete_confirm);
        params.imageRes = R.drawable.base_ic_dialog_delete;
        params.confirmText = ResourceUtils.getString(R.string.app_delete);
        params.cancelText = ResourceUtils.getString(R.string.app_cancel);
        params.clickListener = listener;
        params.dismissOnClick = true;
        params.cancelOnTouchOutside = true;

        // A missing or empty string resource makes this throw before any dialog is created.
        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }

        AppCommonDialog dialog = new AppCommonDialog(params.context, params);
        dialog.show();
    }

    /**
     * 显示删除确认对话框（带格式化参数）
     *
     * @param context 上下文
     * @param dialogType 对话框类型
     * @param listener 点击监听
     * @return AppCommonDialog 实例
     */
    public static AppCommonDialog showMessageDialog(Activity context, int dialogType, DialogClickListener listener) {
        // The parameter is already typed Activity, so this check only fails, and throws, when
        // context is null.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }

        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = context;
        params.dialogCode = dialogType;
        params.title = ResourceUtils.getString(R.string.app_delete);
        // 30 is filled into the message's format placeholder.
        params.message = ResourceUtils.getFormattedString(R.string.hidden_set_delete_msg, 30);
        params.imageRes = R.drawable.base_ic_dialog_delete;
        params.confirmText = ResourceUtils.getString(R.string.app_delete);
        params.cancelText = ResourceUtils.getString(R.string.app_cancel);
        params.clickListener = listener;
        params.dismissOnClick = true;
        params.cancelOnTouchOutside = true;

        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }

        AppCommonDialog dialog = new AppCommonDialog(params.context, params);
        dialog.show();
        return dialog;
    }

    /**
     * 创建进度对话框
     *
     * @param context 上下文
     * @param requestCode 请求码
     * @return ProgressDialog 实例
     */
    public static ProgressDialog createProgressDialog(Context context, int requestCode) {
        ProgressDialog dialog = new ProgressDialog(context);
        // requestCode is stored as the dialog's total. The dialog is not shown here, so the caller
        // must call show().
        dialog.total = requestCode;
        return dialog;
    }

    /**
     * 显示恢复确认对话框
     *
     * @param context 上下文
     * @param listener 点击监听
     */
    public static void showRestoreDialog(Context context, DialogClickListener listener) {
        // Same construction as showDeleteDialog, with the restore title, message, button and
        // image.
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = context;
        params.dialogCode = 65539;
        params.title = ResourceUtils.getString(R.string.restore);
        params.message = ResourceUtils.getString(R.string.recovered_msg);
        params.imageRes = R.drawable.gallery_ic_dialog_restore;
        params.confirmText = ResourceUtils.getString(R.string.restore);
        params.cancelText = ResourceUtils.getString(R.string.app_cancel);
        params.clickListener = listener;
        params.dismissOnClick = true;
        params.cancelOnTouchOutside = true;

        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }

        AppCommonDialog dialog = new AppCommonDialog(params.context, params);
        dialog.show();
    }

    /**
     * 显示邮箱提醒对话框
     *
     * @param context 上下文
     * @param listener 点击监听
     * @return AppCommonDialog 实例
     */
    public static AppCommonDialog showEmailNoticeDialog(Context context, DialogClickListener listener) {
        // The parameter is a plain Context, so the Activity requirement is checked at runtime.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }

        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = context;
        params.title = ResourceUtils.getString(R.string.set_email_msg_title);
        params.message = ResourceUtils.getString(R.string.set_email_msg);
        params.imageRes = R.drawable.gallery_ic_img_email;
        params.confirmText = ResourceUtils.getString(R.string.set_now);
        params.cancelText = ResourceUtils.getString(R.string.keep_safe_do_it_later);
        params.clickListener = listener;
        params.dismissOnClick = true;
        // Unlike the other dialogs, this one is not cancelled by touches outside it, and
        // preventBack is also set.
        params.cancelOnTouchOutside = false;
        params.preventBack = true;

        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }

        AppCommonDialog dialog = new AppCommonDialog(params.context, params);
        dialog.show();

        // 记录已显示邮箱提醒
        AppHelper.putBoolean("setEmailNoticeShow", true);

        // 统计日志
        int askCount = AppHelper.getInt("askSetEmail", -1);
        // Runs after show() and after the shown flag is saved. askSetEmail defaults to -1, so the
        // logged value is the stored count minus one: 3 gives 2, and an unset key gives -2.
        GalleryUtils.logHomeAskMail("home_askmail_show_", askCount - 1);

        return dialog;
    }

    /**
     * 显示解锁确认对话框
     *
     * @param activity 上下文
     * @param dialogType 对话框类型
     * @param listener 点击监听
     * @return AppCommonDialog 实例
     */
    public static AppCommonDialog showUnlockDialog(Activity activity, int dialogType, DialogClickListener listener) {
        // As in showMessageDialog, this check only rejects null.
        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }

        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = activity;
        params.dialogCode = dialogType;
        params.title = ResourceUtils.getString(R.string.unlock);
        // Reuses the restore message text, with the unlock title, button and image.
        params.message = ResourceUtils.getString(R.string.recovered_msg);
        params.imageRes = R.drawable.gallery_ic_dialog_unlock;
        params.confirmText = ResourceUtils.getString(R.string.unlock);
        params.cancelText = ResourceUtils.getString(R.string.app_cancel);
        params.clickListener = listener;
        params.dismissOnClick = true;
        params.cancelOnTouchOutside = true;

        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }

        AppCommonDialog dialog = new AppCommonDialog(params.context, params);
        dialog.show();
        return dialog;
    }
}
