/*
 * Screen for turning the device-admin protection on and off. initData builds five rows from
 * parallel arrays and hands them to the adapter: a switch row that mirrors whether the device
 * admin is active, a type-2 row, and three question rows. Tapping the row's button starts the
 * system add-device-admin request, and its result re-checks the state. Tapping the notice opens a
 * confirm dialog that removes the admin. Analytics events are logged at each step, with an extra
 * event whenever HiderConfig is not in real mode.
 */
package com.lorvizo.business.setting.uninstall;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import app.base.activity.BaseActivity;


import app.hider.HiderConfig;

import res.ResourceUtils;

import app.registry.ServiceRegistry;

import app.dialog.DialogClickListener;

import hider.toast.ToastUtils;

import util.log.LogHelper;

import ui.item.TypedItem;

import ui.listener.DebouncedClickListener;

import ui.listener.ItemClickListener;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.business.setting.databinding.SettingActivityPreventUninstallBinding;
import com.lorvizo.business.setting.uninstall.adapter.PreventAppUninstallAdapter;
import com.lorvizo.business.setting.utils.devicemanager.DeviceManagerReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PreventAppUninstallActivity extends BaseActivity<SettingActivityPreventUninstallBinding> implements ItemClickListener<TypedItem> {

    /**
     * Request code that onActivityResult matches for the add-device-admin screen.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Source page read from the pageFrom extra, or -1 when the extra is absent.
     */
    private int mFrom;

    private PreventAppUninstallAdapter mListAdapter;

    /**
     * Runs in parallel with contents, so index i of both arrays forms one row. The 0 at index 1
     * marks the type-2 row, which has no text.
     */
    private final int[] listTitles = {
            R.string.st_settings_au_title_1,
            0,
            R.string.st_settings_au_title_2,
            R.string.st_settings_au_title_3,
            R.string.st_settings_au_title_4
    };
    private final int[] contents = {
            R.string.st_settings_au_content_1,
            0,
            R.string.st_settings_au_content_2,
            R.string.st_settings_au_content_3,
            R.string.st_settings_au_content_5
    };
    /**
     * Icons for the type-3 rows, indexed by i - 2, so entries 2, 3 and 4 of listTitles use icons
     * 0, 1 and 2.
     */
    private final int[] orderRes = {
            R.drawable.setting_ic_quertions_1,
            R.drawable.setting_ic_quertions_2,
            R.drawable.setting_ic_quertions_3
    };

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mFrom = getIntent().getIntExtra("pageFrom",-1);
        initTitle();

        SmartAsyncTask.create().execute(new Runnable() {
            @Override
            public void run() {
                LogHelper.logMessage("PreventAppUninstallActivity start :  " + showDeviceInfo());
            }
        });
    }

    @Override
    public void initData() {
        List<TypedItem> list = new ArrayList<>(listTitles.length);
        for (int i = 0; i < listTitles.length; i++) {
            final TypedItem typedItem = new TypedItem(listTitles[i], contents[i]);
            // The first row's checked state is the current device-admin state.
            if (listTitles[i] == R.string.st_settings_au_title_1) {
                boolean checklock = app.animation.GalleryUtils.isDeviceAdminActive(this);
                typedItem.setChecked(checklock);
                typedItem.setType(1);
            } else if (listTitles[i] == 0) {
                typedItem.setType(2);
            } else {
                // Only the first question row starts expanded.
                typedItem.setExpanded(listTitles[i] == R.string.st_settings_au_title_2);
                typedItem.setLevel(orderRes[i - 2]);
                typedItem.setType(3);
            }
            list.add(typedItem);
        }
        // initList creates the adapter, so checkHaveDeviceAdmin does nothing until this has run.
        initList(list);
    }

    @Override
    public boolean needLockByCal() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a re-check; a cancelled request leaves the row unchanged.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                checkHaveDeviceAdmin(false);
            }
        }
    }

    /**
     * Syncs the switch row at position 0 with the real device-admin state. With resetNull true, it
     * forces the row unchecked and always redraws. Otherwise it reads the state and redraws only
     * on a change; whenever the admin is active it also shows the activated toast and logs
     * success. For example, a row that is unchecked while the admin is now active gives hasChecked
     * true, a redraw and a toast.
     */
    private void checkHaveDeviceAdmin(boolean resetNull) {
        if (mListAdapter == null) return;
        mListAdapter.ensureData();
        List<TypedItem> appInfos = mListAdapter.items;
        boolean hasChecked = false;
        if (appInfos.size() > 0) {
            TypedItem typedItem = appInfos.get(0);
            if (resetNull) {
                typedItem.setChecked(false);
                hasChecked = true;
            } else {
                boolean checkOpen = app.animation.GalleryUtils.isDeviceAdminActive(this);
                hasChecked = false;
                if (checkOpen != typedItem.checked) {
                    hasChecked = true;
                }
                typedItem.setChecked(checkOpen);
                if (checkOpen) {
                    toastState(true);
                    GalleryUtils.logFileLossProtection("fileloss_protection_activate_ok");
                    if (!HiderConfig.SingletonHolder.INSTANCE.isRealMode()) {
                        GalleryUtils.logAction("fileloss_protection", "fake_fileloss_protect_activate_ok");
                    }
                }
            }
        }
        if (hasChecked) {
            mListAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Also makes this activity the adapter's listener, so row taps reach onItemClick with the id
     * of the tapped view.
     */
    private void initList(List<TypedItem> data) {
        mViewBinding.uninstallList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        mListAdapter = new PreventAppUninstallAdapter(this);
        mListAdapter.setData(data);
        mListAdapter.listener = this;
        mViewBinding.uninstallList.setAdapter(mListAdapter);
    }

    private void initTitle() {
        mViewBinding.uninstallTitle.rootView.setTitle(R.string.st_settings_au_title_1);
        // The back arrow finishes directly and logs no event.
        mViewBinding.uninstallTitle.rootView.setLeftBack(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    /**
     * Falls back to Build.BRAND when the manufacturer reads "unknown". It lowercases with the
     * English locale so the result does not depend on the device language.
     */
    public String checkManufacture() {
        String manufacturer = Build.MANUFACTURER;
        if ("unknown".equals(manufacturer)) {
            manufacturer = Build.BRAND;
        }
        return manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ENGLISH);
    }

    private String showDeviceInfo() {
        // Builds four lines, for example "Android: 33", then Manufacture, Device and Model. An
        // empty device or model gives an empty value.
        return String.format("Android: %s", Build.VERSION.SDK_INT) +
                "\n" +
                String.format("Manufacture: %s", checkManufacture()) +
                "\n" +
                String.format("Device: %s", TextUtils.isEmpty(Build.DEVICE) ? "" : Build.DEVICE.toLowerCase()) +
                "\n" +
                String.format("Model: %s", TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL.toLowerCase());
    }

    @Override
    public void onItemClick(TypedItem o, int viewId) {
        // ub_button requests activation and ub_notice asks for deactivation.
        if (viewId == R.id.ub_button) {
            try {
                LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
                if (lockProvider != null) lockProvider.skipLockSettingPage(false);
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                ComponentName componentName = new ComponentName(this, DeviceManagerReceiver.class);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.st_settings_au_install_hint, getString(R.string.app_name)));
                // The outcome returns in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            GalleryUtils.logFileLossProtection("fileloss_protection_activate");
            if (!HiderConfig.SingletonHolder.INSTANCE.isRealMode()) {
                GalleryUtils.logAction("fileloss_protection", "fake_fileloss_protect_activate");
            }
        } else if (viewId == R.id.ub_notice) {
            showDeactivateDialog();
        }
    }

    private boolean isFromDialog() {
        return mFrom == 7;
    }

    private boolean isFromHomePage() {
        return mFrom == 1;
    }

    /**
     * show dialog to ask deactivation
     */
    private void showDeactivateDialog() {
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = this;
        params.title = ResourceUtils.getString(R.string.lk_setting_deactivate_file_loss_protection);
        params.message = ResourceUtils.getString(R.string.lk_setting_deactivate_time_premium_vip_new);
        params.imageRes = R.drawable.base_ic_password_note;
        params.cancelText = ResourceUtils.getString(R.string.base_cancel);
        params.allCapsCancel = true;
        params.confirmText = ResourceUtils.getString(R.string.lk_setting_deactivate);
        params.allCapsConfirm = true;
        params.dismissOnClick = true;
        params.clickListener = new DialogClickListener() {
            @Override
            public void dialogClick(View v, int dialogId, boolean isConfirm) {
                // Only the confirm answer acts; the dialog dismisses itself because dismissOnClick
                // is set.
                if (isConfirm) {
                    Context context = thisActivity();
                    boolean isSuccess = false;
                    try {
                        DevicePolicyManager dmPolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                        if (dmPolicyManager != null) {
                            ComponentName componentName = new ComponentName(context, DeviceManagerReceiver.class);
                            dmPolicyManager.removeActiveAdmin(componentName);
                        }
                        isSuccess = true;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    if (isSuccess) {
                        // Forces the switch row unchecked instead of re-reading the admin state.
                        checkHaveDeviceAdmin(true);
                        toastState(false);
                        GalleryUtils.logFileLossProtection("fileloss_protection_deactivate_ok");
                        if (!HiderConfig.SingletonHolder.INSTANCE.isRealMode()) {
                            GalleryUtils.logAction("fileloss_protection", "fake_fileloss_protect_deactivate_ok");
                        }
                    }
                }
            }
        };
        // The title is set just above, so this throws only if that string resource is empty.
        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        new AppCommonDialog(params.context, params).show();
        // The deactivate event is logged when the dialog appears, before the user answers.
        GalleryUtils.logFileLossProtection("fileloss_protection_deactivate");
        if (!HiderConfig.SingletonHolder.INSTANCE.isRealMode()) {
            GalleryUtils.logAction("fileloss_protection", "fake_fileloss_protect_deactivate");
        }
    }

    private void toastState(boolean open) {
        // Activation shows lk_setting_activate, and deactivation shows a toast given by a literal
        // resource id.
        ToastUtils.showToastById(open ? R.string.lk_setting_activate : 2131755301);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any source other than the home page, including -1 when the extra is missing, logs suffix
        // 2.
        GalleryUtils.logFileLossProtection("fileloss_protection_show_" + (isFromHomePage() ? 1 : 2));
        if (!HiderConfig.SingletonHolder.INSTANCE.isRealMode()) {
            GalleryUtils.logAction("fileloss_protection", "fake_fileloss_protect_show_" + (isFromHomePage() ? 1 : 2));
        }
    }

}
