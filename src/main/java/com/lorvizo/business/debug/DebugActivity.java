/*
 * Shows a debug screen whose rows, each a DebugItem, are listed in a RecyclerView and trigger test
 * actions when tapped. initData builds the row list and publishes it through the view model's
 * items LiveData, and the observer registered in initEvent hands each published list to the
 * adapter that initRec created. A tapped row's position is routed to eventClick, which runs the
 * matching action. Slow work runs through bindAsyncTask, and its UI results are posted back to the
 * main thread. Ad settings are written to AdConfigStore and AppHelper, and rows 3 and 4 are then
 * patched in the adapter so the list shows the new values.
 */
package com.lorvizo.business.debug;

import app.router.Router;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.AdExpireConfig;
import app.base.activity.BaseViewModelActivity;
import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.app.ActivityStackManager;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.component.dialog.LowMemoryNoticeDialog;
import com.lorvizo.bases.global.helper.PermissionStorageNoticeDialog;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;
import com.lorvizo.business.debug.databinding.DebugActivityMainBinding;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.global.MainApplication;
import debugging.DebugUtils;
import app.dialog.DialogClickListener;
import ui.listener.ItemClickListener;
import app.loop.HandlerLoopListener;
import app.registry.ServiceRegistry;
import storage.StoragePermissions;
import app.helper.AppHelper;
import res.ResourceUtils;
import app.router.RouteRequest;
import hider.storage.HiderDataStore;
import java.util.Arrays;
import hider.toast.CustomToast;
import hider.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

/**
 * The base class supplies mViewBinding and mViewModel, typed by the two generic arguments, and
 * calls the init hooks overridden below.
 */
public class DebugActivity extends BaseViewModelActivity<DebugActivityMainBinding, DebugDemoViewModel> {

    /**
     * Builds the log file name from the current time, formatted with the default locale and time
     * zone. The result is "logcat_" plus year, month, day, hour, minute and second, all joined by
     * hyphens, plus ".txt". Files made in the same second get the same name.
     */
    public static String getCrashName() {
        final long crashTime = System.currentTimeMillis();
        Date crashDate = new Date(crashTime);
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return "logcat_" + dataFormat.format(crashDate) + ".txt";
    }

    /**
     * Created in initRec and used by the items observer and by showAdConfig and showAdDebug. It
     * must exist before any of them run.
     */
    public DebugAdapter calculatorDemoAdapter;
    private String adFullConfigs;
    private String adBannerConfigs;
    /**
     * Comma-separated list of the card ad sources, such as "Admob,Fan". handleAdChoice compares
     * new choices against it and writes it back when they differ.
     */
    private String adCardConfigs;
    @Override
    public boolean useImmersiveStatusBar() {
        return false;
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    /**
     * Sets the title bar and makes its back control close this screen. It then calls initRec so
     * the adapter exists before any item list is observed.
     */
    @Override
    public void initCreate(Bundle savedInstanceState) {
        mViewBinding.debugTitle.rootView.setTitle("Debug");
        mViewBinding.debugTitle.rootView.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRec();
    }

    /**
     * Snapshots the ad source strings from AdConfigStore, then builds the 38 rows and publishes
     * them to the view model.
     */
    @Override
    public void initData() {
        adFullConfigs = AdConfigStore.getInstance().fullConfigs;
        adBannerConfigs = AdConfigStore.getInstance().bannerConfigs;
        adCardConfigs = AdConfigStore.getInstance().cardConfigs;
        // The position of each item in this list is the index that eventClick switches on, and
        // showAdConfig and showAdDebug patch rows 3 and 4 by position. Inserting, removing or
        // reordering cases here changes which action a row triggers.
        ArrayList<DebugItem> debugItems = new ArrayList<>();
        // Sample sizes rendered by the size formatter
        StringBuilder sizeBuilder = new StringBuilder();
        sizeBuilder.append(DebugDemoViewModel.formatSize(100L));
        sizeBuilder.append(" ： ");
        sizeBuilder.append(DebugDemoViewModel.formatSize(2048L));
        sizeBuilder.append(" ： ");
        sizeBuilder.append(DebugDemoViewModel.formatSize(2097152L));
        sizeBuilder.append(" ： ");
        sizeBuilder.append(DebugDemoViewModel.formatSize(3221225472L));
        sizeBuilder.append(" ： ");
        sizeBuilder.append(DebugDemoViewModel.formatSize(3298534883328L));
        // Runs from 0 to 37 inclusive, so exactly 38 rows are built, one per case.
        for (int i = 0; i <= 37; i++) {
            DebugItem item;
            switch (i) {
                case 0:
                    item = new DebugItem("基础信息", 1);
                    break;
                case 1:
                    int sdkInt = Build.VERSION.SDK_INT;
                    String versionName;
                    // Only API 23 to 31 get a version name; higher levels show "> 12", lower ones
                    // "< 5.0". The raw SDK number is printed next to it either way.
                    switch (sdkInt) {
                        case Build.VERSION_CODES.M:
                            versionName = "6.0 – 6.0.1";
                            break;
                        case Build.VERSION_CODES.N:
                            versionName = "7.0";
                            break;
                        case Build.VERSION_CODES.N_MR1:
                            versionName = "7.1 – 7.1.2";
                            break;
                        case Build.VERSION_CODES.O:
                            versionName = "8.0";
                            break;
                        case Build.VERSION_CODES.O_MR1:
                            versionName = "8.1";
                            break;
                        case Build.VERSION_CODES.P:
                            versionName = "9";
                            break;
                        case Build.VERSION_CODES.Q:
                            versionName = "10";
                            break;
                        case Build.VERSION_CODES.R:
                            versionName = "11";
                            break;
                        case Build.VERSION_CODES.S:
                            versionName = "12";
                            break;
                        default:
                            versionName = sdkInt > Build.VERSION_CODES.S ? "> 12" : "< 5.0";
                            break;
                    }
                    // Falls back to the brand when the manufacturer reports "unknown". A null or
                    // empty device or model value prints as an empty string instead of failing.
                    String manufacturer = Build.MANUFACTURER;
                    if ("unknown".equals(manufacturer)) {
                        manufacturer = Build.BRAND;
                    }
                    String device = Build.DEVICE;
                    String model = Build.MODEL;
                    // For example, API 30 prints "11（30）". The brand is lowercased with
                    // Locale.ENGLISH, while device and model use the default locale.
                    String deviceInfo = String.format("Android版本: %s", String.format("%s（%d）", versionName, sdkInt)) + "\n"
                            + String.format("品牌: %s", manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ENGLISH)) + "\n"
                            + String.format("设备(Device): %s", TextUtils.isEmpty(device) ? "" : device.toLowerCase()) + "\n"
                            + String.format("型号(Model): %s", TextUtils.isEmpty(model) ? "" : model.toLowerCase());
                    item = new DebugItem(deviceInfo);
                    break;
                case 2:
                    item = new DebugItem("调整广告源", 1);
                    break;
                case 3:
                    // The second argument is the value shown on the row. Here it is the current
                    // card ad sources, which showAdConfig later rewrites in place.
                    item = new DebugItem("退出广告", AdConfigStore.getInstance().cardConfigs);
                    break;
                case 4:
                    // The label reflects the persisted flag, so after a restart the row still
                    // shows whether the one-minute expiry is on.
                    String expireLabel = AppHelper.getBoolean("debug_expired_time", false) ? "1分钟" : "默认";
                    item = new DebugItem("广告失效时长", expireLabel);
                    break;
                case 5:
                    item = new DebugItem("应用缓存", 1);
                    break;
                case 6:
                    item = new DebugItem("删除备份的隐私相册数据");
                    break;
                case 7:
                    item = new DebugItem("清除Lock密码");
                    break;
                case 8:
                    item = new DebugItem("设置Set Email提醒时间为2分钟");
                    break;
                case 9:
                    item = new DebugItem("cache目录生成文件");
                    break;
                case 10:
                    item = new DebugItem("应用功能", 1);
                    break;
                case 11:
                    item = new DebugItem("关闭debug模式");
                    break;
                case 12:
                    item = new DebugItem("测试崩溃反混淆");
                    break;
                case 13:
                    item = new DebugItem("获取Logcat日志");
                    break;
                case 14:
                    item = new DebugItem("弹窗", 1);
                    break;
                case 15:
                    item = new DebugItem("进度弹窗");
                    break;
                case 16:
                    item = new DebugItem("绑定邮箱提醒弹窗");
                    break;
                case 17:
                    item = new DebugItem("指纹密码设置页");
                    break;
                case 18:
                    item = new DebugItem("指纹设置卡片：录入后返回hider弹窗，开启成功提示");
                    break;
                case 19:
                    item = new DebugItem(" 8.6.3指纹解锁-机身/机身浮层");
                    break;
                case 20:
                    item = new DebugItem("8.5.1强行停止授权");
                    break;
                case 21:
                    item = new DebugItem("8.5APPlock权限设置页");
                    break;
                case 22:
                    item = new DebugItem("8.5.4 AutoStart");
                    break;
                case 23:
                    item = new DebugItem("入侵者拍照");
                    break;
                case 24:
                    item = new DebugItem("内存不足弹窗");
                    break;
                case 25:
                    item = new DebugItem("模拟进度弹窗");
                    break;
                case 26:
                    item = new DebugItem("1.2权限引导说明页");
                    break;
                case 27:
                    item = new DebugItem("一键生成所有类型文件,每个文件类型生成1个");
                    break;
                case 28:
                    item = new DebugItem("删除掉隐私文件夹内的文件");
                    break;
                case 29:
                    item = new DebugItem("打开startInBackground 权限");
                    break;
                case 30:
                    item = new DebugItem("横屏指纹解锁-机身/机身浮层");
                    break;
                case 31:
                    item = new DebugItem("Android 11 存储权限引导页面");
                    break;
                case 32:
                    item = new DebugItem("FeedBack成功");
                    break;
                case 33:
                    item = new DebugItem("指纹设置页面");
                    break;
                case 34:
                    item = new DebugItem("授权弹窗");
                    break;
                case 35:
                    item = new DebugItem("新用户引导页");
                    break;
                case 36:
                    item = new DebugItem(sizeBuilder.toString());
                    break;
                case 37:
                    item = new DebugItem("管理空间UI展示——计算中");
                    break;
                default:
                    item = new DebugItem("Other");
                    break;
            }
            debugItems.add(item);
        }
        // Publishing through LiveData lets the observer from initEvent deliver the list to the
        // adapter.
        mViewModel.items.setValue(debugItems);
    }

    /**
     * Wires the list: a vertical LinearLayoutManager, a custom decoration, and an adapter whose
     * click listener forwards the item and its position to eventClick.
     */
    private void initRec() {
        calculatorDemoAdapter = new DebugAdapter(this, new ItemClickListener() {
            @Override
            public void onItemClick(Object o, int index) {
                DebugItem item = (DebugItem) o;
                // Any exception thrown by eventClick is caught and printed here, so a failing
                // debug action leaves this screen open and the list usable.
                try {
                    eventClick(item, index);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mViewBinding.recyclerView.addItemDecoration(new DebugItemDecoration());
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerView.setAdapter(calculatorDemoAdapter);
    }

    @Override
    public void initEvent() {
        // Replaces the adapter's items each time the LiveData value changes. The adapter field
        // must already be set at that point.
        mViewModel.items.observe(this, calculatorDemos -> calculatorDemoAdapter.setItems(calculatorDemos));
    }


    /**
     * Dispatches on the row position set in initData, not on the item's text. Positions with no
     * case, such as section header rows, do nothing.
     */
    private void eventClick(DebugItem item, int index) {
        switch (index) {
            case 3:
                handleAdChoice(1);
                break;
            case 4:

                // Reads the flag before toggling it. The pre-toggle value is then passed to
                // showAdDebug, which maps true to the default label, so the row shows the new
                // state.
                boolean adExpired = AppHelper.getBoolean("debug_expired_time", false);
                if (adExpired) {
                    AdExpireConfig.expireTime = 3600000L;
                    AppHelper.putBoolean("debug_expired_time", false);
                    ToastUtils.showToast("广告失效时长已恢复正常");
                } else {
                    // Equals 60000 ms, or one minute, against the 3600000 ms, or one hour,
                    // restored in the branch above. Only the static AdExpireConfig value changes,
                    // so the override lasts for this process unless it is reapplied from the
                    // stored flag.
                    AdExpireConfig.expireTime = 1 * 60 * 1000;
                    AppHelper.putBoolean("debug_expired_time", true);
                    ToastUtils.showToast("广告失效时长已改为1分钟");
                }
                // The row label is updated in place, because the list is not rebuilt after this
                // toggle.
                showAdDebug(adExpired);

                break;
            case 6:
                try {
                    // Deletes the hidden album folder under external storage and the
                    // HiderDataStore directory on the calling thread. Any exception skips the
                    // toast and the activity teardown.
                    DebugUtils.deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.hideHiderAblum");
                    DebugUtils.deleteFile(HiderDataStore.getHiderDir().getAbsolutePath());
                    ToastUtils.showToast("备份文件删除成功,重启中");
                    // Closes every activity tracked by ActivityStackManager so the app starts
                    // again without the deleted data.
                    ActivityStackManager.instance.finishAllActivities();
                } catch (Exception e) {
                    // ignored
                }
                break;

            case 7:
                // The preference removals and the database delete run off the main thread. The
                // toast and the activity teardown are then posted back to the main looper, because
                // UI work must happen there.
                bindAsyncTask().executeOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        String[] keys = new String[]{
                                "pin_code",
                                "lock_pattern",
                                "password_type",
                                "enable_fingerprint"
                        };
                        for (String key : keys) {
                            AppHelper.removeKey(key);
                        }

                        // Empties the lock app info table through its DAO, clearing the stored
                        // locked-app entries together with the password keys above.
                        HiderDatabase.getInstance(MainApplication.context).lockAppInfoDao().deleteAll();


                        // A Handler on the main looper runs the toast and finishAllActivities on
                        // the UI thread after the background deletes complete.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                new CustomToast(MainApplication.appContext).configure("清除成功,重启中", 0, false, R.drawable.base_ic_successful).show();
                                ActivityStackManager.instance.finishAllActivities();
                            }
                        });
                    }
                });

                break;


            case 8:
                // 120 × 1000 gives 120000 ms, which is two minutes. The screens are then closed so
                // the new value is read on the next start.
                AppHelper.putInt("emailNoticeTime", 120 * 1000);
                new CustomToast(MainApplication.appContext).configure("设置成功,重启中", 0, false, R.drawable.base_ic_successful).show();
                ActivityStackManager.instance.finishAllActivities();
                break;
            case 9:

                // The file lives in the app's private cache directory. A non-empty existing file
                // ends the method early with the "already cached" toast, and no new bytes are
                // written.
                File file = new File(getCacheDir().getAbsolutePath() + File.separator + "fakeFile");
                if (file.exists() && file.length() > 0) {
                    ToastUtils.showToast("已有缓存");
                    return;
                } else {
                    FileOutputStream out = null;
                    // random.nextInt(4) picks an index from 0 to 3, so the payload is written 4,
                    // 5, 6 or 7 times.
                    int[] count = new int[]{4, 5, 6, 7};
                    Random random = new Random();
                    int length = count[random.nextInt(4)];

                    try {
                        // Encoded with the platform default charset, which is UTF-8 on Android.
                        // The 16 CJK characters take 48 bytes, so the file is 192 to 336 bytes.
                        byte[] data = "我是一个添加缓存的文本哦哦哦哦哦".getBytes();
                        out = new FileOutputStream(file);
                        for (int i = 0; i < length; i++) {
                            out.write(data);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Reached after the write attempt even if it threw, because the catch only prints
                // the stack trace.
                ToastUtils.showToast("生成成功");
                break;
            case 11:
                // The toast is shown before the debug flag is cleared and the screen finishes.
                new CustomToast(MainApplication.appContext).configure("Debug已经关闭,重启中", 0, false, R.drawable.base_ic_successful).show();
                DebugUtils.setDebugEnabled(false);
                finish();
                break;
            case 12:
                // Deliberate crash for checking deobfuscated stack traces
                Objects.requireNonNull(null);
                break;
            case 13:
                // Without storage permission this row does nothing and shows no message.
                if (StoragePermissions.hasStoragePermission()) {
                    getLogcatLog();
                }
                break;

            case 15:
                // Offers four progress dialogs from GalleryProvider. The chosen index from 0 to 3
                // maps to delete, unlock, import and restore.
                AlertDialog.Builder databaseBuilder = new AlertDialog.Builder(thisActivity());
                String[] items = new String[]{
                        "删除",
                        "解锁",
                        "导入",
                        "恢复",
                };
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The provider is looked up at click time, so if no provider is registered
                        // the choice is ignored.
                        GalleryProvider module = ServiceRegistry.get(GalleryProvider.class);
                        if (module == null) return;
                        switch (which) {
                            case 0:
                                module.showDeleting(thisActivity());
                                break;
                            case 1:
                                module.showUnLocking(thisActivity());
                                break;
                            case 2:
                                module.showImporting(thisActivity());
                                break;
                            case 3:
                                module.showRestoring(thisActivity());
                                break;
                            default:
                                break;

                        }
                    }
                };
                databaseBuilder.setItems(items, listener);
                databaseBuilder.create().show();
                break;
            case 16:
                // Each provider-backed row here and below repeats the same lookup pattern, so
                // without a registered GalleryProvider or LockProvider it does nothing.
                GalleryProvider galleryModule = ServiceRegistry.get(GalleryProvider.class);
                if (galleryModule != null) {
                    galleryModule.showBindEmail(thisActivity());
                }
                break;

            case 17:
                // Opens the password setup route with lockPasswordParams set to 0. The -1 passed
                // to start is handed to the router unchanged.
                RouteRequest setPasswordRoute = Router.build("native://newSetPassword");
                setPasswordRoute.arguments.putInt("lockPasswordParams", 0);
                setPasswordRoute.start(thisActivity(), -1);
                break;
            case 18:
                LockProvider fingerprintModule = ServiceRegistry.get(LockProvider.class);
                if (fingerprintModule != null)
                    fingerprintModule.debugFingerprintNotice(thisActivity(), mViewBinding.container);
                break;
            case 19:
                LockProvider fingerprintUnlockModule = ServiceRegistry.get(LockProvider.class);
                if (fingerprintUnlockModule != null)
                    fingerprintUnlockModule.debuFingerprintgUnlock(thisActivity(), true);
                break;
            case 20:
                LockProvider forceStopModule = ServiceRegistry.get(LockProvider.class);
                if (forceStopModule != null)
                    forceStopModule.debugForcePermission(thisActivity(), 19);
                break;
            case 21:
                LockProvider lockPermissionModule = ServiceRegistry.get(LockProvider.class);
                if (lockPermissionModule != null)
                    lockPermissionModule.debugForcePermission(thisActivity(), 20);
                break;
            case 22:
                LockProvider autoStartModule = ServiceRegistry.get(LockProvider.class);
                if (autoStartModule != null)
                    autoStartModule.debugForcePermission(thisActivity(), 21);
                break;
            case 23:
                GalleryProvider galleryPermissionModule = ServiceRegistry.get(GalleryProvider.class);
                if (galleryPermissionModule != null) {
                    galleryPermissionModule.debugShowIntruderDialog(thisActivity());
                }
                break;
            case 24:
                // autoDismiss is set after show(), so it takes effect only where the dialog reads
                // the field later, not during show().
                LowMemoryNoticeDialog lowMemoryNoticeDialog = new LowMemoryNoticeDialog(thisActivity(), 87, 100);
                lowMemoryNoticeDialog.show();
                lowMemoryNoticeDialog.autoDismiss = false;
                break;
            case 25:
                // Binding the loop to this activity as a LifecycleOwner ties it to the screen's
                // lifecycle. On each tick the current position is forwarded to the provider's
                // restoring dialog, and the end callback does nothing.
                LoopLifecycleHandler.createLifecycleBound((LifecycleOwner) thisActivity(), 100, 200, new HandlerLoopListener() {
                    @Override
                    public boolean handlerLoop(int currentPosition) {
                        GalleryProvider galleryModule1 = ServiceRegistry.get(GalleryProvider.class);
                        if (galleryModule1 != null) {
                            galleryModule1.showRestoring(thisActivity(), currentPosition);
                        }
                        return false;
                    }

                    @Override
                    public void handlerLoopEnd() {

                    }
                }).start();
                break;
            case 26:
                RouteRequest permissionGuideRoute = Router.build("native://debugPermissionGuide");
                permissionGuideRoute.arguments.putInt("version", 0);
                permissionGuideRoute.start(thisActivity(), -1);
                break;
            case 27:

                // The import runs in the background. The success toast is then posted back to the
                // UI thread even when no GalleryProvider is registered and nothing was imported.
                bindAsyncTask().execute(new Runnable() {
                    @Override
                    public void run() {

                        GalleryProvider galleryProvider = ServiceRegistry.get(GalleryProvider.class);
                        if (galleryProvider != null) {
                            galleryProvider.debugImportAllFile();
                        }
                        bindAsyncTask().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("导入成功");
                            }
                        });
                    }
                });

                break;
            case 28:

                // The loading dialog is shown here on the main thread and hidden inside the posted
                // runnable once the background delete finishes.
                showLoadingDialog();
                bindAsyncTask().execute(new Runnable() {
                    @Override
                    public void run() {
                        DebugUtils.deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.hideHiderAblum");
                        bindAsyncTask().post(new Runnable() {
                            @Override
                            public void run() {
                                hiddenLoadingDialog();
                                ToastUtils.showToast("删除成功");
                                // Notifies every observer of the "reloadPrivateData" channel that
                                // the private folder's contents changed, so they can reload.
                                LiveEventBus.get("reloadPrivateData").post(1);
                            }
                        });

                    }
                });

                break;
            case 29:
                LockProvider backgroundStartModule = ServiceRegistry.get(LockProvider.class);
                if (backgroundStartModule != null) {
                    backgroundStartModule.debugStartInBackgroundPage(thisActivity());
                }
                break;
            case 30:
                LockProvider landscapeUnlockModule = ServiceRegistry.get(LockProvider.class);
                if (landscapeUnlockModule != null) {
                    landscapeUnlockModule.debuFingerprintgUnlock(thisActivity(), false);
                }
                break;
            case 31:
                RouteRequest storageGuideRoute = Router.build("native://debugPermissionGuide");
                storageGuideRoute.arguments.putInt("version", 1);
                storageGuideRoute.start(thisActivity(), -1);
                break;
            case 32:
                Activity feedbackActivity = thisActivity();
                if (!(feedbackActivity instanceof Activity)) {
                    throw new IllegalArgumentException("Context must be Activity!");
                }
                // Builds a success dialog from string and drawable resources. Back is allowed to
                // close it because preventBack is false.
                AppCommonDialog.DialogParams dialogParams = new AppCommonDialog.DialogParams();
                dialogParams.context = feedbackActivity;
                dialogParams.title = ResourceUtils.getString(R.string.thx_feedback_title);
                dialogParams.message = ResourceUtils.getString(R.string.feedback_success_reply);
                dialogParams.imageRes = R.drawable.base_ic_successful;
                dialogParams.preventBack = false;
                dialogParams.confirmText = ResourceUtils.getString(R.string.action_ok);
                // An empty title throws IllegalArgumentException, which the click wrapper in
                // initRec catches and prints, so no dialog appears.
                if (TextUtils.isEmpty(dialogParams.title)) {
                    throw new IllegalArgumentException("Dialog title is empty!");
                }
                new AppCommonDialog(dialogParams.context, dialogParams).show();
                break;
            case 33:
                // DebugFingerpringtSettingPage and DebugManageSpaceActivity below are started
                // directly by class, not through the router.
                startActivity(new Intent(thisActivity(), DebugFingerpringtSettingPage.class));
                break;
            case 34:
                // The callback does nothing, so any button on the dialog only dismisses it.
                PermissionStorageNoticeDialog storageNoticeDialog = new PermissionStorageNoticeDialog(thisActivity());
                storageNoticeDialog.callback = new DialogClickListener() {
                    @Override
                    public void dialogClick(View view, int which, boolean isUserCanceled) {
                    }
                };
                storageNoticeDialog.show();
                break;
            case 35:
                // Removing userPassword and closing every activity makes the app behave as a fresh
                // install for the startup guide.
                AppHelper.removeKey("userPassword");
                ActivityStackManager.instance.finishAllActivities();
                // The route is started from this activity after finishAllActivities has been
                // called on the stack manager.
                Router.build("native://pstartupGuide").start(thisActivity(), -1);
                break;
            case 37:
                startActivity(new Intent(thisActivity(), DebugManageSpaceActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Dumps filtered logcat output to a file on external storage in the background. It then hides
     * the loading dialog on the UI thread and shows a toast only when the dump failed.
     */
    private void getLogcatLog() {
        showLoadingDialog();
        bindAsyncTask().execute(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                Process process = null;
                FileOutputStream fos = null;
                InputStream is = null;

                // In logcat, "-d" dumps the current buffer and exits, "HiderMonitorLog:E" keeps
                // that tag at error level and above, and "*:S" silences every other tag.
                String[] cmds = new String[]{
                        "logcat",
                        "-d", "HiderMonitorLog:E", "*:S"
                };
                try {
                    // The process's standard output carries the log text, which is read from is
                    // below.
                    process = Runtime.getRuntime().exec(cmds);
                    is = process.getInputStream();
                    // Writes to /hiderLogcat/ under external storage root with the name from
                    // getCrashName. Missing parent directories are created first.
                    File file = new File(Environment.getExternalStorageDirectory() + "/hiderLogcat/" + getCrashName());
                    if (file.getParentFile() != null) {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    // Copies in 4096-byte chunks until read returns -1 at end of stream, flushing
                    // after each chunk.
                    byte[] buffer = new byte[1024 * 4];
                    while (true) {
                        int count = is.read(buffer);
                        if (-1 == count) {
                            break;
                        }
                        fos.write(buffer, 0, count);
                        fos.flush();
                    }
                } catch (final Exception ex) {
                    ex.printStackTrace();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Only this catch clears the flag, so any exception while starting logcat,
                    // creating the file or copying marks the dump as failed.
                    success = false;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Closes the error stream and destroys the process so the logcat child does
                    // not linger after the copy.
                    if (process != null) {
                        try {
                            process.getErrorStream().close();
                        } catch (IOException e) {
                        }
                        process.destroy();
                    }
                    // Copied into a final local so the posted runnable can capture it.
                    final boolean succeeded = success;
                    bindAsyncTask().post(new Runnable() {
                        @Override
                        public void run() {
                            hiddenLoadingDialog();
                            if (!succeeded) {
                                Toast.makeText(DebugActivity.this, "获取Logcat失败！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the Admob and Fan choices with the current card sources pre-checked. When the
     * confirmed choice differs, it updates the field and the store, saves a JSON snapshot of the
     * ad config, and refreshes row 3.
     */
    private void handleAdChoice(int type) {
        String[] adItems = new String[]{"Admob","Fan"};
        // For example, adCardConfigs "Fan" gives {false, true}, so only Fan is pre-checked.
        boolean[] selectedItems = getCurrentSelectedItems(adItems,adCardConfigs);
        showAdMultiChoiceDialog(adItems, selectedItems, type, new AdChoiceCallback() {
            @Override
            public void onAdChoiceListener(String choices) {
                // Choosing the same set as before is a no-op, so nothing is saved and the row is
                // not touched.
                if (!TextUtils.equals(adCardConfigs, choices)) {
                    adCardConfigs = choices;
                    AdConfigStore.getInstance().cardConfigs = choices;
                    AdConfigStore adConfigStore = AdConfigStore.getInstance();
                    // The snapshot holds every AdConfigStore field listed here, not only the card
                    // config that changed, and is stored under the "adTextInfo" key.
                    JSONObject adInfo = new JSONObject();
                    try {
                        adInfo.put("last_show_full_ad_time", adConfigStore.lastShowFullAdTime);
                        adInfo.put("adFullConfig", adConfigStore.fullConfigs);
                        adInfo.put("adNativeConfig", adConfigStore.cardConfigs);
                        adInfo.put("adBannerConfig", adConfigStore.bannerConfigs);
                        adInfo.put("premiumUserType", adConfigStore.premiumUserType);
                        adInfo.put("lifeTimePrice", adConfigStore.lifeTimePrice);
                        adInfo.put("removeAdTime", adConfigStore.removeAdTime);
                        String adText = adInfo.toString();
                        // The check below writes whenever the hashes differ or either one is 0,
                        // and it also updates the static savedInfoHash.
                        int hashCode = adText.hashCode();
                        int savedHash = AdConfigStore.savedInfoHash;
                        // Only persist when the serialized config changed
                        if (savedHash == 0 || hashCode == 0 || savedHash != hashCode) {
                            AdConfigStore.savedInfoHash = hashCode;
                            AppHelper.putString("adTextInfo", adText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Row 3 is updated from adCardConfigs, which was set to the new choices above.
                    showAdConfig();
                }
            }
        });
    }


    /**
     * Splits the stored string on commas and marks each option found in it by exact,
     * case-sensitive match. An empty string splits to no entries, so every option comes back
     * unchecked.
     */
    private boolean[] getCurrentSelectedItems(String[] items, String adConfigs) {
        boolean[] result = new boolean[items.length];
        // TextUtils.split returns an empty array for an empty string, unlike String.split, which
        // returns one empty element.
        List<String> selectedItems = Arrays.asList(TextUtils.split(adConfigs, ","));
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            result[i] = selectedItems.contains(item);
        }
        return result;
    }

    /**
     * The same selectedItems array is given to the dialog and updated by the click listener, so at
     * confirm time it holds the final checkbox states. The type argument is not read here.
     */
    private void showAdMultiChoiceDialog(String[] items, boolean[] selectedItems, int type, AdChoiceCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LanguageAlertStyle);
        /**
         *参数说明：
         *item: 选项
         *selectedItems: 选中的条目。
         *listener:事件监听
         */
        DialogInterface.OnMultiChoiceClickListener listener = new DialogInterface.OnMultiChoiceClickListener() {//监听选中条目的选项事件
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                // Keeps the shared array in step with each checkbox toggle before confirm is
                // pressed.
                selectedItems[which] = isChecked;
            }
        };
        //设置是否多选
        builder.setMultiChoiceItems(items, selectedItems, listener);
        // Only the positive button reports a choice. Closing the dialog any other way leaves the
        // ad config unchanged.
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < items.length; i++) {
                    if (selectedItems[i]) {
                        stringBuilder.append(items[i] + ",");
                    }
                }
                dialog.dismiss();
                if (callback != null) {

                    String adStr = "";
                    // Strips the trailing comma, so checking both options gives "Admob,Fan" and
                    // checking one gives "Fan". With nothing checked the result stays "", which
                    // still reaches the callback.
                    if (!TextUtils.isEmpty(stringBuilder.toString()))
                        adStr = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                    callback.onAdChoiceListener(adStr);
                }
            }
        });
        builder.create().show();//创建对话框 并显示
    }

    /**
     * Receives the confirmed choices as one comma-joined string, which may be empty.
     */
    public interface AdChoiceCallback {
        void onAdChoiceListener(String list);
    }

    /**
     * Patches row 3 in the adapter's data and redraws just that row, instead of republishing the
     * whole list through the view model.
     */
    private void showAdConfig() {
        calculatorDemoAdapter.beginUpdate();
        // Row 3 is the card ad row built at index 3 in initData.
        calculatorDemoAdapter.data.get(3).value = adCardConfigs;
        calculatorDemoAdapter.notifyItemChanged(3);
    }

    /**
     * The argument is the flag's value before the toggle in eventClick: true means the one-minute
     * expiry was just turned off, so the row shows the default label.
     */
    private void showAdDebug(boolean expired) {
        calculatorDemoAdapter.beginUpdate();
        // Row 4 is the ad expiry row built at index 4 in initData.
        calculatorDemoAdapter.data.get(4).value = expired ? "默认" : "1分钟";
        calculatorDemoAdapter.notifyItemChanged(4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
