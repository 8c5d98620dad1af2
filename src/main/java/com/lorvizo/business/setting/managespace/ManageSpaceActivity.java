/*
 * Shows how much cache and app data the app holds and lets the user clear either one. A background
 * CacheSizeTask fills two LiveData pairs in the view model, and the observers render them,
 * disabling a row whose size is not positive. Clearing the cache deletes the cache directory right
 * away; clearing data asks for confirmation, then clears the cache, stops the lock service,
 * restores the default launcher alias, shows a toast and wipes all app user data three seconds
 * later. isFirst, saved across recreation, decides whether a resume only logs the first show or,
 * when a password is set, sends the user to the unlock screen and closes the task.
 */
package com.lorvizo.business.setting.managespace;

import app.base.activity.BaseViewModelActivity;
import app.common.AppIconManager;
import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.file.FileUtils;
import app.helper.AppHelper;
import app.hider.LauncherAlias;
import app.registry.ServiceRegistry;
import res.ResourceUtils;
import app.router.Router;
import app.storage.CacheSizeTask;
import hider.toast.ToastUtils;
import ui.listener.DebouncedClickListener;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.business.setting.databinding.SettingActivityManageSpaceBinding;
import com.lorvizo.business.setting.managespace.vm.ManageSpaceViewModel;

import kotlin.Pair;

import java.io.File;
import java.util.List;

public class ManageSpaceActivity extends BaseViewModelActivity<SettingActivityManageSpaceBinding, ManageSpaceViewModel> {

    private static final String SAVE_PARAMS = "has_resume";
    private Handler mDelayHandler = new Handler(Looper.getMainLooper());
    /**
     * True only for a fresh launch; the first onResume sets it false, and onSaveInstanceState
     * keeps that value when the activity is recreated.
     */
    private boolean isFirst = true;

    /**
     * Trims the device model and strips all whitespace, so " A B 1 " becomes "AB1"; a null model
     * gives "".
     */
    public static String getModel() {
        String model = Build.MODEL;
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mViewBinding.spaceTitle.rootView.setTitle(veldaren.calculatorvault.photovault.hider.R.string.app_name);
        // A saved state without the key gives false, so the restored screen is treated as already
        // shown.
        if (savedInstanceState != null) {
            isFirst = savedInstanceState.getBoolean(SAVE_PARAMS, false);
        }
    }

    @Override
    public void initData() {
        super.initData();
        SmartAsyncTask asyncTask = mViewModel.asyncTask;
        // The size task runs only when the view model provides an async task; otherwise neither
        // LiveData is filled here.
        if (asyncTask != null) {
            asyncTask.executeOnBackground(new CacheSizeTask(mViewModel, this));
        }
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewModel.usedSpace.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The pair holds a Long size first and its display text second. A size of 0 or
                // less fades and disables the row, and nothing here enables it again.
                Pair longStringPair = (Pair) o;
                if ((Long) longStringPair.getFirst() <= 0L) {
                    mViewBinding.ctlCache.setAlpha(0.6f);
                    mViewBinding.ctlCache.setEnabled(false);
                }
                mViewBinding.tvCacheContent.setText(ResourceUtils.getFormattedString(R.string.cache_space, longStringPair.getSecond()));
            }
        });
        mViewModel.totalSpace.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Pair longStringPair = (Pair) o;
                if ((Long) longStringPair.getFirst() <= 0L) {
                    mViewBinding.ctlData.setAlpha(0.6f);
                    mViewBinding.ctlData.setEnabled(false);
                }
                mViewBinding.tvDataContent.setText(ResourceUtils.getFormattedString(R.string.test_data_space, longStringPair.getSecond()));
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mViewBinding.spaceTitle.rootView.setLeftBack(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        mViewBinding.ctlCache.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                GalleryUtils.logAction("manage_show", "clear_caches_click");
                handleClearCache();
                GalleryUtils.logAction("manage_show", "clear_caches_ok");
                // On the one device whose model string matches, a plain platform Toast is used;
                // every other device uses ToastUtils. The success toast follows the deletion call,
                // which runs on the same thread.
                if (TextUtils.equals("SM-F9160", getModel())) {
                    Toast.makeText(thisActivity(), getString(R.string.activity_clear_success), Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.showToastById(R.string.activity_clear_success);
                }
            }
        });
        mViewBinding.ctlData.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                GalleryUtils.logAction("manage_show", "clear_data_click");
                showDeleteDialog();
            }
        });
    }

    /**
     * Deletes the whole cache directory, then shows the row as empty and disabled with
     * formatSize(0), whether or not the deletion succeeded.
     */
    private void handleClearCache() {
        File dir = getCacheDir();
        if (dir != null && dir.exists()) {
            final String cachePath = dir.getAbsolutePath();
            File file = new File(cachePath);
            if (file.exists()) {
                if (file.isFile()) {
                    FileUtils.deleteFile(cachePath);
                } else {
                    FileUtils.deleteDirectory(cachePath);
                }
            }
        }
        mViewBinding.ctlCache.setEnabled(false);
        mViewBinding.ctlCache.setAlpha(0.6f);
        mViewBinding.tvCacheContent.setText(ResourceUtils.getFormattedString(R.string.cache_space, mViewModel.formatSize(0L)));
    }

    /**
     * The order matters: clearing the cache and updating the UI happen right away, while the full
     * wipe waits until the toast has been shown.
     */
    private void handleClearData() {
        handleClearCache();
        mViewBinding.ctlData.setEnabled(false);
        mViewBinding.ctlData.setAlpha(0.6f);
        mViewBinding.tvDataContent.setText(ResourceUtils.getFormattedString(R.string.test_data_space, mViewModel.formatSize(0L)));
        LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
        if (lockProvider != null && lockProvider.isServiceRunning(this)) {
            lockProvider.stopService(this);
        }
        // restore the default launcher icon if a disguised icon is in use
        AppIconManager manager = AppIconManager.getInstance();
        // A non-empty fake icon label means a disguise is active; each default alias is then
        // enabled and every other alias disabled.
        if (!TextUtils.isEmpty(manager.getFakeIconLabel())) {
            List<LauncherAlias> list = manager.getAliases();
            for (LauncherAlias alias : list) {
                if (alias.isDefaultAlias()) {
                    manager.setAliasEnabled(this, alias, true);
                } else {
                    manager.setAliasEnabled(this, alias, false);
                }
            }
        }
        String applicationName = getResources().getString(veldaren.calculatorvault.photovault.hider.R.string.app_name);
        if (TextUtils.equals("SM-F9160", getModel())) {
            Toast.makeText(this, getString(R.string.already_delete, applicationName), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.showToast(getString(R.string.already_delete, applicationName));
        }

        // Waiting 3000 ms gives the toast time to show, because clearApplicationUserData also
        // kills the app's process.
        mViewBinding.rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager activityManager = (ActivityManager) (getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE));
                if (activityManager != null) {
                    GalleryUtils.logAction("manage_show", "delete_data_delete_ok");
                    activityManager.clearApplicationUserData();
                }
            }
        }, 3000);
    }

    private void showDeleteDialog() {
        AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
        params.context = this;
        params.title = ResourceUtils.getString(R.string.delete_data);
        params.message = ResourceUtils.getString(R.string.delete_data_tip);
        params.imageRes = R.drawable.base_ic_dialog_delete;
        params.confirmText = ResourceUtils.getString(R.string.str_delete);
        params.cancelText = ResourceUtils.getString(R.string.str_cancel);
        // Only the confirm button leads to the data wipe; cancel just closes the dialog.
        params.clickListener = new DialogClickListener() {
            @Override
            public void dialogClick(View view, int btnIndex, boolean isConfirm) {
                if (isConfirm) {
                    GalleryUtils.logAction("manage_show", "delete_data_delete");
                    handleClearData();
                }
            }
        };
        // Throws only if the delete_data resource resolves to empty text.
        if (TextUtils.isEmpty(params.title)) {
            throw new IllegalArgumentException("Dialog title is empty!");
        }
        new AppCommonDialog(params.context, params).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag stops a recreated activity from treating its next resume as the first
        // show.
        outState.putBoolean(SAVE_PARAMS, isFirst);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored "userPassword" that is not empty means the lock is on; the empty default means
        // no password was ever set.
        boolean isLockOpen = !TextUtils.isEmpty(AppHelper.getStringOrDefault("userPassword", ""));
        // The first resume only logs the show and returns, so the unlock redirect happens only on
        // later resumes, such as a return from the background.
        if (isFirst) {
            isFirst = false;
            GalleryUtils.logAction("manage_show", "clear_show");
            return;
        }
        if (isLockOpen) {
            // returning to this screen requires unlocking again
            Router.build("manageSpaceUnlockActivity").navigate(this, -1);
            isFirst = false;
            ActivityCompat.finishAffinity(this);
        }
    }
}
