/*
 * Builds the app's dialogs from string resources and shared parameter objects. The permission
 * guides fill an ApplyPermissionDialog with CategoryItem rows chosen by a guide type. The callback
 * variant checks each permission through PermissionManager and SpecialPermissionChecker and keeps
 * only the rows not yet granted. The delete, password and fingerprint dialogs fill
 * AppCommonDialog.DialogParams and throw IllegalArgumentException when the title resource resolves
 * to empty text. The permission guides and the delete dialog are shown here, while the password
 * and fingerprint dialogs are returned for the caller to show.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import veldaren.calculatorvault.photovault.hider.R;

import app.global.MainApplication;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;

import app.dialog.DialogClickCallback;
import app.dialog.DialogClickListener;

import app.security.PermissionManager;
import app.security.SpecialPermissionChecker;

import app.appinfo.CategoryItem;

import app.permission.PermissionDialogController;

import res.ResourceUtils;

import java.util.List;

/**
 * 对话框静态工厂方法类
 * 提供创建特定场景对话框的工具方法
 * 支持删除确认、密码输入、指纹解锁等多种对话框类型
 * 统一对话框创建流程，简化调用方代码
 */
public class DialogFactory {

    /**
     * 创建权限申请引导对话框（简单版本）
     * 直接创建并显示权限申请对话框，无需回调监听
     * 显示后设置为不可取消
     *
     * @param context 上下文
     * @param type 权限引导类型
     * @return 权限申请对话框实例
     */
    public static ApplyPermissionDialog createPermissionDialog(Context context, int type) {
        ApplyPermissionDialog dialog = new ApplyPermissionDialog(context);
        dialog.guideType = type;
        List<CategoryItem> items = dialog.items;
        // Type 3 gives two rows, fingerprint and notification access. Type 1 gives two rows, usage
        // stats and overlay. Any other value, including 0 or a negative, gives those two rows plus
        // auto-start.
        if (type == 3) {
            // 指纹解锁引导：指纹权限 + 通知权限
            items.add(new CategoryItem(R.string.app_used_fingerprint_title, R.string.app_used_fingerprint_desc));
            items.add(new CategoryItem(R.string.common_sms_access_rights, R.string.notification_authority_explanation));
        } else if (type == 1) {
            // 常规权限引导：使用情况使用权 + 悬浮窗权限
            items.add(new CategoryItem(R.string.usage_stats_permission, R.string.summary_usage_stats_permission));
            items.add(new CategoryItem(R.string.floating_window, R.string.summary_floating_window));
        } else {
            // 其他引导：使用情况使用权 + 悬浮窗权限 + 自启动
            items.add(new CategoryItem(R.string.usage_stats_permission, R.string.summary_usage_stats_permission));
            items.add(new CategoryItem(R.string.floating_window, R.string.summary_floating_window));
            items.add(new CategoryItem(R.string.auto_start, R.string.summary_auto_start));
        }
        dialog.show();
        // Cancelable is cleared only after show(), so back presses and outside taps stop closing a
        // dialog that is already visible.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 创建带回调的权限申请引导对话框
     * 只显示尚未授予的权限
     *
     * @param context 上下文
     * @param dialogController 对话框控制器（实现权限监听）
     * @param type 权限引导类型
     * @return 权限申请对话框实例（如无缺失权限返回 null）
     */
    public static ApplyPermissionDialog createPermissionDialogWithCallback(Context context, PermissionDialogController dialogController, int type) {
        ApplyPermissionDialog dialog = new ApplyPermissionDialog(context);
        dialog.guideType = type;
        // The controller becomes the dialog's overlayListener. The loop below builds one row per
        // title id and keeps only the rows whose permission is still missing.
        dialog.overlayListener = dialogController;
        int PermissionIconIds[];
        int PermissionDescIds[];
        // Type 1 pairs permissionTitleIds with permissionDescIds, and every other type pairs
        // protectItemIds with autoStartItemIds. The second array is read at the same index as the
        // first, so it must be at least as long, or the loop throws
        // ArrayIndexOutOfBoundsException.
        if (1 == type) {
            PermissionIconIds = dialog.permissionTitleIds;
            PermissionDescIds = dialog.permissionDescIds;
        } else {
            PermissionIconIds = dialog.protectItemIds;
            PermissionDescIds = dialog.autoStartItemIds;
        }
        for (int i = 0; i < PermissionIconIds.length; ++i) {
            Context mContext = dialog.context;
            int permissionIconId = PermissionIconIds[i];
            CategoryItem categoryItem = new CategoryItem();
            categoryItem.titleResId = permissionIconId;
            categoryItem.title = ResourceUtils.getString(permissionIconId);
            // Each title id selects its own check, and enabled means granted. The usage-stats and
            // overlay checks use the application context, not the dialog's context.
            if (categoryItem.titleResId == R.string.permission_usage_title) {
                categoryItem.enabled = PermissionManager.getInstance().isUsageStatsAllowed(MainApplication.appContext);
            } else if (categoryItem.titleResId == R.string.permission_overlay_title) {
                categoryItem.enabled = Settings.canDrawOverlays(MainApplication.appContext);
            } else if (categoryItem.isPlaceholder()) {
                if (SpecialPermissionChecker.getInstance()
                        .isGranted(mContext)) {
                    categoryItem.enabled = true;

                } else {
                    String string = mContext.getString(2131755614);
                    String string2 = mContext.getString(R.string.protect_item);
                    if (PermissionManager.getInstance()
                            .isCustomRom()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt != 23 && sdkInt != 25) {
                            string = string2;
                        }
                    }
                    categoryItem.title = string;
                    categoryItem.enabled = false;
                }
            } else if (categoryItem.titleResId == R.string.common_sms_access_rights) {
                // The row counts as granted exactly when notification access is not needed.
                categoryItem.enabled = PermissionManager.getInstance().needsNotificationAccess() ? false : true;
            } else if (categoryItem.titleResId == R.string.app_used_fingerprint_title) {
                boolean fingerPrintPermission = PermissionManager.getInstance().hasFingerprint();
                boolean isLock = PermissionManager.getInstance().isLockEnabled();
                boolean isIgnoringBatteryOptimizations = PermissionManager.getInstance().isIgnoringBatteryOptimizations(MainApplication.appContext);
                // When hasFingerprint() is false, the row counts as granted and is dropped. When
                // it is true, both isLockEnabled() and isIgnoringBatteryOptimizations() must hold.
                if (fingerPrintPermission) {
                    categoryItem.enabled = isLock && isIgnoringBatteryOptimizations;
                } else {
                    categoryItem.enabled = true;
                }
            }
            // Only missing permissions are marked visible. The sort order is taken from the paired
            // array entry, not from the title.
            categoryItem.visible = !categoryItem.enabled;

            categoryItem.sortOrder = PermissionDescIds[i];
            if (categoryItem.isPlaceholder() && !categoryItem.enabled) {
                dialog.meizuSkipGuide = true;
            } else {
                dialog.meizuSkipGuide = false;
            }
            // Granted rows are never added, so three checks with one missing permission yield a
            // one-row dialog.
            if (!categoryItem.enabled) {
                dialog.items.add(categoryItem);
            }
        }
        // With no missing rows, the dialog is never shown and null is returned, so callers must
        // check for null before using the result.
        if (dialog.items.size() > 0) {
            dialog.show();
        } else {
            dialog = null;
        }
        return dialog;
    }

    /**
     * 创建删除确认对话框
     */
    public static void createDeleteConfirmDialog(Context context, int dialogCode,
                                                 DialogClickListener listener) {
        // The dialog closes on a click or an outside tap and is shown at once with nothing
        // returned, so the caller learns the outcome only through the listener.
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = context;
        params.dialogCode = dialogCode;
        params.title = ResourceUtils.getString(R.string.base_delete);
        params.message = ResourceUtils.getString(R.string.item_delete_effect);
        params.imageRes = R.drawable.base_ic_dialog_delete;
        params.confirmText = ResourceUtils.getString(R.string.base_delete);
        params.cancelText = ResourceUtils.getString(R.string.base_cancel);
        params.clickListener = listener;
        params.dismissOnClick = true;
        params.cancelOnTouchOutside = true;

        // The title comes from a resource, so this throws only if that resource resolves to empty
        // text, and it does so before any dialog is created.
        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        new AppCommonDialog(params.context, params).show();
    }

    /**
     * 创建密码验证对话框
     */
    public static AppCommonDialog createPasswordDialog(Context context, int dialogCode,
                                                        DialogClickListener clickListener) {
        AppCommonDialog appCommonDialog;
        // A context that is not an Activity is rejected with IllegalArgumentException before any
        // parameters are built.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = context;
        params.title = ResourceUtils.getString(R.string.input_password);
        params.message = ResourceUtils.getString(R.string.hide_or_browse_file_intro);
        params.imageRes = R.drawable.base_ic_password_note;
        // dismissOnClick is false, while an outside tap can still cancel the dialog. Both button
        // labels are set to all caps.
        params.dismissOnClick = false;
        params.showCloseIcon = false;
        params.cancelOnTouchOutside = true;
        params.dialogCode = dialogCode;
        params.confirmText = ResourceUtils.getString(R.string.menu_authentication);
        params.allCapsConfirm = true;
        params.cancelText = ResourceUtils.getString(R.string.base_cancel);
        params.allCapsCancel = true;
        params.clickListener = clickListener;

        if (!TextUtils.isEmpty(params.title)) {
            // The dialog is built but not shown, so the caller must call show() on the returned
            // instance.
            appCommonDialog = new AppCommonDialog(params.context, params);
        } else {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        return appCommonDialog;
    }

    /**
     * 创建指纹解锁对话框
     */
    public static AppCommonDialog createFingerprintDialog(Context context, int dialogCode,
                                                           DialogClickListener clickListener,
                                                           DialogClickCallback closeListener) {
        AppCommonDialog appCommonDialog;
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be Activity!");
        }
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = context;
        params.title = ResourceUtils.getString(2131755310);
        params.message = ResourceUtils.getString(R.string.fingerprint_unlock_dialog_desc);
        params.imageRes = R.drawable.lock_img_set_fingerprint;
        params.closeListener = closeListener;
        params.dismissOnClick = false;
        params.dialogCode = dialogCode;
        params.cancelOnTouchOutside = true;
        // hideFirstButton is set and no cancelText is given, unlike in the password dialog, and
        // the confirm text is the use-password string.
        params.hideFirstButton = true;
        params.showCloseIcon = true;
        params.confirmText = ResourceUtils.getString(R.string.use_password);
        params.clickListener = clickListener;
        if (!TextUtils.isEmpty(params.title)) {
            // Like the password dialog, this dialog needs an Activity context and is returned
            // unshown.
            appCommonDialog = new AppCommonDialog(params.context, params);
        } else {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        return appCommonDialog;
    }
}
