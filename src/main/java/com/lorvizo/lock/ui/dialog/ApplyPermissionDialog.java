/*
 * Shows a bottom sheet of permission rows built from items by ApplyPermissionAdapter and drives
 * each row through its grant flow. A click on the usage, overlay or background row opens a system
 * settings screen. It then schedules PermissionEnableGuideActivity through a GuideLauncher and
 * starts a DialogHandler poll that re-checks the permission every 200 ms. Once granted, the row is
 * marked applied and the owner activity is brought back with CLEAR_TOP. The protect and auto-start
 * rows launch a manufacturer guide and store pendingItemId, which allPermissionsGranted checks on
 * a later call. guideType picks the log event names and the layout variant, and dismiss cancels
 * every pending poll and guide launch.
 */
package com.lorvizo.lock.ui.dialog;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.animation.LockListHelper;
import app.appinfo.CategoryItem;
import app.config2.ConfigKeys;
import app.permission.PermissionDialogController;
import app.recents.AndroidVersionUtils;
import res.ResourceUtils;
import app.security.PermissionManager;
import app.security.SpecialPermissionChecker;
import locale.LocaleHelper;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.lock.databinding.LockDialogApplyPermissionBinding;
import com.lorvizo.lock.global.permission.PermissionEnableGuideActivity;
import com.lorvizo.lock.ui.home.adapter.ApplyPermissionAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import click.CloseClickListener;
import click.PageClickObserver;
import ui.listener.ItemClickListener;

/**
 * 权限申请引导弹框
 */
public class ApplyPermissionDialog extends BaseBottomSheetDialog<LockDialogApplyPermissionBinding> implements ItemClickListener {

    public ApplyPermissionAdapter adapter;
    public PermissionDialogController overlayListener;
    /**
     * Treated as granted alongside Settings.canDrawOverlays in the overlay poll, so setting it
     * true ends that poll on the next tick.
     */
    public boolean overlayGranted;
    /**
     * When true, the Meizu overlay path skips the guide-only launch and opens the system overlay
     * screen with polling instead.
     */
    public boolean meizuSkipGuide;
    // 1: 权限引导，2: 激活引导，3: 强杀后重新激活
    public int guideType = 1;
    /**
     * Created in initData; onItemClick uses it without a null check, so clicks must come after
     * initData.
     */
    public DialogHandler handler;
    /**
     * Created lazily by launchGuide and cleared of pending launches by dismiss.
     */
    public Handler guideHandler;
    /**
     * Interval between permission re-checks once a poll chain is running.
     */
    private final static int PERMISSION_CHANGE_DELAY = 200;
    /**
     * Delay before the guide page opens on the non-immediate path of launchGuide.
     */
    private final static int OPEN_GUIDE_DELAY = 200;
    public final int[] permissionTitleIds = {
            R.string.permission_usage_title,
            R.string.permission_overlay_title,
            R.string.permission_backgroud_activity_start_title};
    public final int[] permissionDescIds = {
            R.string.permission_usage_content,
            R.string.permission_overlay_content,
            R.string.permission_backgroud_activity_start_content};
    public final int[] protectItemIds = {
            R.string.protect_toggle_title,
            R.string.life_boost_toggle_title};
    public final int[] autoStartItemIds = {
            R.string.protect_toggle_desc,
            R.string.life_boost_toggle_desc};

    /**
     * Handed to the adapter in initData, so it must be filled before the dialog is shown.
     */
    public List<CategoryItem> items = new ArrayList<>();
    /**
     * Written by the background poll; once true, clicks on the background row do nothing.
     */
    public boolean backgroundGranted = false;
    public final static int MESSAGE_CHECK_USAGE = 1000;
    private final static int MESSAGE_CHECK_PERMISSION_GUIDE_STARTED = 1001;
    public final static int MESSAGE_CHECK_OVERLAY = 1002;
    private final static int MESSAGE_CHECK_BACKGROUND = 1003;
    /**
     * Title id of the protect or auto-start row whose guide was last opened; -1 means there is
     * nothing to re-check.
     */
    public int pendingItemId = -1;

    public ApplyPermissionDialog(Context context) {
        super(context, R.style.BottomSheetDialogType2);
        // The cast requires an Activity; any other context throws here.
        setOwnerActivity((Activity) context);
    }

    @Override
    public void dismiss() {
        cancelPendingMessages();
        if (guideHandler != null) {
            guideHandler.removeCallbacksAndMessages(null);
        }
        Activity activity = getOwnerActivity();
        // When the owner is finishing or destroyed, the window is not dismissed and nothing is
        // logged, though the polls are already cancelled.
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
            if (guideType == 1) {
                GalleryUtils.logAction("permission_guide", "guide_permission_ok");
            } else if (guideType == 2) {
                GalleryUtils.logAction("activate_permission_guide", "guide_active_ok");
            } else {
                GalleryUtils.logAction("activate_permission_kill", "re_active_ok");
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Outside touches and the back key cannot close the sheet, so it closes only through
        // dismiss or the close button in kill mode.
        setCanceledOnTouchOutside(false);
        backKeyBlocked = true;
        handler = new DialogHandler(this);

        LockListHelper.getInstance().setupLinearLayout(context, binding.permissionList);
        adapter = new ApplyPermissionAdapter(context, this);
        binding.permissionList.setAdapter(adapter);

        // Kill mode (guideType 3) shows the close button, an orange title and an icon pushed down
        // by dp_52.
        if (guideType == 3) {
            binding.permissionClose.setVisibility(View.VISIBLE);
            binding.innerTitle.setTextColor(ResourceUtils.getColor(R.color.cFF9F0A));
            binding.innerTitle.setText(ResourceUtils.getFormattedString(R.string.permission_force_stop_title,
                    ResourceUtils.getString(R.string.app_name)));
            binding.innerText.setText(ResourceUtils.getFormattedString(R.string.permission_hidder_start_desc,
                    ResourceUtils.getString(R.string.app_name)));

            ViewGroup.LayoutParams params = binding.innerIcon.getLayoutParams();
            if (params != null) {
                // The cast assumes the icon's parent gives it margin layout params.
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginParams.topMargin = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_52);
                binding.innerIcon.setLayoutParams(marginParams);
            }
            binding.permissionClose.setOnClickListener(new CloseClickListener(this));
        } else {
            binding.innerText.setText(ResourceUtils.getFormattedString(R.string.permission_hidder_start_desc
                    , ResourceUtils.getString(R.string.app_name)));
        }

        if (LocaleHelper.isRightToLeft()) {
            // Mirrors the icon for right-to-left locales.
            binding.innerIcon.setRotationY(180);
        }

        adapter.setItems(items);

        // Type 1 logs under permission_guide, type 2 under activate_permission_guide, and any
        // other value under activate_permission_kill, matching dismiss.
        if (guideType == 1) {
            GalleryUtils.logAction("permission_guide", "guide_permission_show");
        } else if (guideType == 2) {
            GalleryUtils.logAction("activate_permission_guide", "guide_active_show");
        } else {
            GalleryUtils.logAction("activate_permission_kill", "re_active_show");
        }
    }

    public void cancelPendingMessages() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Polls on the main looper; the weak reference lets a dismissed dialog be collected while
     * delayed messages are still queued.
     */
    public static class DialogHandler extends Handler {
        public WeakReference<ApplyPermissionDialog> dialogRef;

        public DialogHandler(ApplyPermissionDialog dialog) {
            super(Looper.getMainLooper());
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialogRef == null || dialogRef.get() == null) {
                return;
            }
            ApplyPermissionDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            switch (msg.what) {
                // Each case first removes queued copies of its own message, so only one poll chain
                // per permission runs.
                case MESSAGE_CHECK_USAGE:
                    removeMessages(MESSAGE_CHECK_USAGE);
                    boolean usageApplied = PermissionManager.getInstance().isUsageStatsAllowed(dialog.getContext());
                    if (usageApplied) {
                        // The last argument is the applied flag, the same slot
                        // allPermissionsGranted fills with its check result.
                        dialog.adapter.updatePermissionState(R.string.permission_usage_title, false, true);
                        dialog.relaunchOwnerActivity();
                        GalleryUtils.logPermissionGuide("guide_usage_click_on", "_", PermissionManager.getInstance().resolveManufacturer(), "_", AndroidVersionUtils.getVersionName());
                    } else {
                        // Not granted yet, so it checks again in 200 ms; the chain stops only when
                        // granted or when the queue is cleared.
                        sendEmptyMessageDelayed(MESSAGE_CHECK_USAGE, PERMISSION_CHANGE_DELAY);
                    }
                    break;
                case MESSAGE_CHECK_OVERLAY:
                    removeMessages(MESSAGE_CHECK_OVERLAY);
                    boolean granted = Settings.canDrawOverlays(dialog.getContext());
                    if (granted || dialog.overlayGranted) {
                        dialog.adapter.updatePermissionState(R.string.permission_overlay_title, false, true);
                        if (null != dialog.overlayListener) {
                            // Stops the overlay watcher that onItemClick started on the same path.
                            dialog.overlayListener.stopWatching();
                        }
                        dialog.relaunchOwnerActivity();
                        GalleryUtils.logPermissionGuide("guide_display_click_on", "_", PermissionManager.getInstance().resolveManufacturer(), "_", AndroidVersionUtils.getVersionName());
                    } else {
                        sendEmptyMessageDelayed(MESSAGE_CHECK_OVERLAY, PERMISSION_CHANGE_DELAY);
                    }
                    break;
                // Invokes AppOpsManager.checkOpNoThrow(int, int, String) by reflection with op
                // 10021, this process's uid and package; any exception counts as not granted, so
                // on a system without that op the poll retries every 200 ms until the dialog is
                // dismissed.
                case MESSAGE_CHECK_BACKGROUND:
                    removeMessages(MESSAGE_CHECK_BACKGROUND);
                    Context context = dialog.getContext();
                    boolean backgroundGranted;
                    // 通过反射查询 AppOps 10021 是否为允许状态
                    try {
                        AppOpsManager appOpsManager = (AppOpsManager) context.getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
                        Class<?> clazz = appOpsManager.getClass();
                        Class<?>[] argClasses = new Class[]{int.class, int.class, String.class};
                        Method method = clazz.getMethod("checkOpNoThrow", argClasses);
                        int result = (int) method.invoke(appOpsManager, 10021, Process.myUid(), context.getPackageName());
                        backgroundGranted = result == AppOpsManager.MODE_ALLOWED;
                    } catch (Exception ex) {
                        backgroundGranted = false;
                    }

                    dialog.backgroundGranted = backgroundGranted;
                    if (dialog.backgroundGranted) {
                        dialog.adapter.updatePermissionState(R.string.permission_backgroud_activity_start_title, false, true);
                        dialog.relaunchOwnerActivity();
                        GalleryUtils.logPermissionGuide("guide_backgroud_click_on", "_", PermissionManager.getInstance().resolveManufacturer(), "_", AndroidVersionUtils.getVersionName());
                    } else {
                        Message backgroundCheck = this.obtainMessage(MESSAGE_CHECK_BACKGROUND);
                        sendMessageDelayed(backgroundCheck, PERMISSION_CHANGE_DELAY);
                    }
                    break;
                // Only removes its own queued copies; no other work is tied to this code.
                case MESSAGE_CHECK_PERMISSION_GUIDE_STARTED:
                    removeMessages(MESSAGE_CHECK_PERMISSION_GUIDE_STARTED);
            }
        }
    }

    /**
     * Re-checks the row whose guide was last opened, then reports whether every row is enabled.
     * Example: after the protect guide, pendingItemId is protect_toggle_title; if isProtectApplied
     * returns true, the row gets (false, true), pendingItemId resets to -1 so later calls skip the
     * check, and the method returns false if any refreshed item is still not enabled. With no
     * adapter it returns true.
     */
    public boolean allPermissionsGranted() {
        if (pendingItemId == R.string.protect_toggle_title) {
            if (null != adapter) {
                boolean applied = PermissionManager.getInstance().isProtectApplied(context);
                adapter.updatePermissionState(pendingItemId, !applied, applied);
            }
        } else if (pendingItemId == R.string.life_boost_toggle_title) {
            if (null != adapter) {
                boolean applied = PermissionManager.getInstance().isAutoStartApplied(context);
                adapter.updatePermissionState(pendingItemId, !applied, applied);
            }
        }
        pendingItemId = -1;
        if (null != adapter) {
            // The background pop-up row is judged as DialogFactory judges it when it lists the rows.
            if (SpecialPermissionChecker.getInstance().isGranted(context)) {
                adapter.updatePermissionState(R.string.permission_backgroud_activity_start_title, false, true);
            }
            // Items are refreshed before the loop, so the states set just above are included in
            // the check.
            adapter.refreshItems();
            List<CategoryItem> items = adapter.items;
            for (CategoryItem item : items) {
                if (!item.enabled) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 打开权限引导页
     *
     * @param type        引导的权限：1: Usage，2: 悬浮窗，3: 后台弹出界面
     * @param guideStatus 传给引导页的标记，为 3 时立即打开并监听引导页点击
     */
    public void launchGuide(final Context context, final int type, final int guideStatus) {
        // The launcher takes type as the guide kind and guideStatus as the flag extra.
        GuideLauncher guideLauncher = new GuideLauncher(context, PermissionEnableGuideActivity.class);
        guideLauncher.guideType = type;
        guideLauncher.guideFlag = guideStatus;
        if (guideHandler == null)
            guideHandler = new Handler(Looper.getMainLooper());
        boolean forceStopGuide = guideStatus == 3;
        // Status 3 opens the guide at once and listens for guide-page clicks for the owner's
        // lifecycle; other statuses open it after 200 ms.
        if (forceStopGuide) {
            Activity activity = getOwnerActivity();
            if (activity instanceof LifecycleOwner) {
                LiveEventBus.get("permissionGuidePageClick", Integer.class).observe((LifecycleOwner) activity, new PageClickObserver(this));
            }
            guideHandler.post(guideLauncher);
        } else {
            guideHandler.postDelayed(guideLauncher, OPEN_GUIDE_DELAY);
        }
    }

    /**
     * One-shot runnable: run clears its context and class, so it holds no Activity after launching
     * and must not be posted twice.
     */
    public static class GuideLauncher implements Runnable {
        // 1: Usage权限，2: 悬浮窗权限，3: 后台弹出界面权限
        public int guideType;
        public int guideFlag;
        public Context context;
        public Class<?> targetClass;

        public GuideLauncher(Context context, Class<?> clazz) {
            this.context = context;
            targetClass = clazz;
        }

        @Override
        public void run() {
            Intent intent = new Intent(context, targetClass);
            // NEW_TASK lets the start work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("paramsGuideType", guideType);
            // A flag of 0 leaves the extra out, so the guide page gets no "paramsGuideFlag" key.
            if (guideFlag > 0) {
                intent.putExtra("paramsGuideFlag", guideFlag);
            }
            context.startActivity(intent);
            context = null;
            targetClass = null;
        }
    }

    public boolean isKillGuideMode() {
        return guideType == 3;
    }

    /**
     * True only on supported OS versions when the manufacturer string is exactly "meizu".
     */
    public final boolean needsMeizuGuide() {
        return AndroidVersionUtils.isSupportedVersion() && TextUtils.equals("meizu", PermissionManager.getInstance().manufacturer);
    }


    /**
     * CLEAR_TOP brings the existing owner activity back to the front and clears any activities
     * above it in its task; without an owner nothing happens.
     */
    public void relaunchOwnerActivity() {
        Activity activity = getOwnerActivity();
        if (null == activity) {
            return;
        }
        Intent intent = new Intent(activity, activity.getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Picks the flow from the row's title id; the background pop-up row is the placeholder item.
     * Rows already granted do nothing except clear pending polls.
     */
    @Override
    public void onItemClick(Object item, int position) {
        CategoryItem categoryItem = (CategoryItem) item;
        boolean isUsage = categoryItem.titleResId == R.string.permission_usage_title;
        boolean openOverlay = categoryItem.titleResId == R.string.permission_overlay_title;
        boolean openBackground = categoryItem.isPlaceholder();
        if (isUsage) {
            // Clears every queued message, not only usage checks, so a click on this row also ends
            // the overlay and background polls.
            if (handler.hasMessages(MESSAGE_CHECK_USAGE)) {
                handler.removeCallbacksAndMessages(null);
            }
            boolean allowed = PermissionManager.getInstance().isUsageStatsAllowed(context.getApplicationContext());
            if (!allowed) {
                // On Meizu only the guide page opens, with status 3, and no poll is started.
                if (needsMeizuGuide()) {
                    launchGuide(context, 1, 3);
                } else {
                    PermissionManager.getInstance().showUsageAccessGuide((Activity) context);
                    launchGuide(context, 1, 0);
                    // The first check comes after 1 s, then every 200 ms.
                    handler.sendEmptyMessageDelayed(MESSAGE_CHECK_USAGE, 1000L);
                }
            }

        } else if (openOverlay) {
            if (handler.hasMessages(MESSAGE_CHECK_OVERLAY)) {
                handler.removeCallbacksAndMessages(null);
            }
            boolean allowed = Settings.canDrawOverlays(getContext());
            if (!allowed) {
                boolean openMeizuGuide = needsMeizuGuide();
                // Meizu devices show only the guide page unless meizuSkipGuide is set.
                if (openMeizuGuide && !meizuSkipGuide) {
                    launchGuide(context, 2, 3);
                } else {
                    PermissionManager.getInstance().showOverlayGuide((Activity) context);
                    launchGuide(context, 2, 0);
                    handler.sendEmptyMessageDelayed(MESSAGE_CHECK_OVERLAY, 1000L);
                    if (null != overlayListener) {
                        // Starts the watcher that the overlay poll stops once the permission is
                        // granted.
                        overlayListener.startWatching();
                    }
                }
            }
        } else if (openBackground) {
            if (handler.hasMessages(MESSAGE_CHECK_BACKGROUND)) {
                handler.removeCallbacksAndMessages(null);
            }
            if (!backgroundGranted) {
                Context context = this.context;
                // Tries the MIUI permission editor, then its alternative activity, then the
                // standard app details screen; each failure falls through to the next, and an
                // error from the last start is not caught.
                try {
                    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.setComponent(componentName);
                    intent.putExtra("extra_pkgname", context.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e) {
                    try {
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        intent.setComponent(componentName);
                        intent.putExtra("extra_pkgname", context.getPackageName());
                        context.startActivity(intent);
                    } catch (Exception ee) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                }
                launchGuide(context, 3, 0);
                // The background poll starts after 500 ms, then runs every 200 ms.
                handler.sendEmptyMessageDelayed(MESSAGE_CHECK_BACKGROUND, 500L);
            }
        } else if (categoryItem.titleResId == R.string.protect_toggle_title) {
            String manufacturer = PermissionManager.getInstance().resolveManufacturer();
            String version = AndroidVersionUtils.getVersionName();
            // Sends a local broadcast with ConfigKeys.tokenKey before the guide opens.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ConfigKeys.tokenKey));
            PermissionManager permissionManager = PermissionManager.getInstance();
            // Both live data values are reset to null before the guide launch, so observers don't
            // act on a result left from an earlier guide.
            permissionManager.guideLiveData.postValue(null);
            permissionManager.resultLiveData.postValue(null);
            permissionManager.launchGuide((Activity) context, permissionManager.protectPermission, -1);
            // Stored so allPermissionsGranted re-checks this row on its next call.
            pendingItemId = R.string.protect_toggle_title;
            if (!isKillGuideMode()) {
                GalleryUtils.logAction("activate_permission_guide", TextUtils.concat("guide_protect_set", "_", manufacturer, "_", version).toString());
            } else {
                GalleryUtils.logAction("activate_permission_kill", TextUtils.concat("re_protect_set", "_", manufacturer, "_", version).toString());
            }

        } else if (categoryItem.titleResId == R.string.life_boost_toggle_title) {
            // Same flow as the protect row but with no local broadcast; pendingItemId is set after
            // the launch.
            PermissionManager permissionManager = PermissionManager.getInstance();
            permissionManager.guideLiveData.postValue(null);
            permissionManager.resultLiveData.postValue(null);
            permissionManager.launchGuide((Activity) context, permissionManager.autoStartPermission, -1);
            pendingItemId = R.string.life_boost_toggle_title;
            String manufacturer = PermissionManager.getInstance().resolveManufacturer();
            String version = AndroidVersionUtils.getVersionName();
            if (!isKillGuideMode()) {
                GalleryUtils.logAction("activate_permission_guide", TextUtils.concat("guide_auto_set", "_", manufacturer, "_", version).toString());
            } else {
                GalleryUtils.logAction("activate_permission_kill", TextUtils.concat("re_auto_set", "_", manufacturer, "_", version).toString());
            }
        }
    }

}
