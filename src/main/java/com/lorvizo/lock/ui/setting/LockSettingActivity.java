/*
 * Settings screen for the app lock. It builds setting rows from the view model's id arrays, shows
 * them through SettingListAdapter, and applies each tap to the shared LockSettings instance,
 * persisting changed values through AppHelper and logging an action. Choice rows ask the view
 * model for popup options, which return through resultLiveData and are shown anchored to the
 * tapped row; a popup pick changes the password type or the relock mode. Password setup is handed
 * to LockSetPasswordActivity, whose result comes back on the passwordChange event channel, and
 * fingerprint enabling reports back through SetFingerprintHelper's callback.
 */
package com.lorvizo.lock.ui.setting;

import app.detail.GalleryUtils;
import app.lock.LockSettings;
import app.appinfo.SettingItem;
import app.animation.LockListHelper;
import app.helper.AppHelper;
import app.animation.LockServiceManager;
import res.ResourceUtils;
import app.global.MainApplication;
import app.base.activity.BaseViewModelActivity;
import app.animation.TimerStopTask;
import app.helper.TaskExecutor;
import hider.toast.ToastUtils;
import locale.LocaleHelper;
import popup.ListItem;
import settingpopup.PopupState;
import ui.listener.ItemClickListener;
import decoration.SettingItemDecoration;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.popup.ListPopupWindow;
import com.lorvizo.bases.utils.toast.LifecycleToastHelper;
import com.lorvizo.lock.databinding.LockActivitySettingBinding;
import com.lorvizo.lock.global.helper.SetFingerprintHelper;
import com.lorvizo.lock.ui.dialog.SelectedTimeDialog;
import com.lorvizo.lock.ui.password.LockSetPasswordActivity;
import com.lorvizo.lock.ui.setting.adapter.SettingListAdapter;
import com.lorvizo.lock.ui.setting.vm.SettingViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 加密 设置 Activity
 */
public class LockSettingActivity extends BaseViewModelActivity<LockActivitySettingBinding,
        SettingViewModel> implements ItemClickListener<SettingItem> {
    /*跳转到设置页面是否是为了设置密码*/
    private boolean mGoToSettingPassword;
    /*适配器*/
    private SettingListAdapter mListAdapter;
    /*开启指纹辅助类*/
    private SetFingerprintHelper mFingerprintHelper;

    /**
     * Lifecycle-bound toasts, used when the password type is switched from a popup.
     */
    private LifecycleToastHelper mToastHelper;
    /**
     * Set from requestFingerprint's return value while fingerprint unlock is off, and reset in the
     * success callback; while it is true, needLockByCal returns false.
     */
    private boolean unLockMe = false;

    /**
     * 启动界面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LockSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The helper and adapter created here are dereferenced without null checks in initData,
     * initListener and the click handlers.
     */
    @Override
    public void initCreate(Bundle savedInstanceState) {

        mToastHelper = new LifecycleToastHelper(this);
        mFingerprintHelper = new SetFingerprintHelper(this);
        initSettingList();
    }

    @Override
    public void initData() {
        // Rows come from the parallel mainItemIds and mainIconIds arrays, which share an index.
        // The fingerprint row is skipped when the device lacks support; otherwise it is checked
        // when enabled and shows its info marker when not.
        boolean isFingerprintEnabled = mFingerprintHelper.isFingerprintUnlockEnabled();
        SettingViewModel viewModel = this.mViewModel;
        boolean isFingerprintSupported = mFingerprintHelper.isFingerprintSupported();
        ArrayList<SettingItem> items = new ArrayList<>(viewModel.mainItemIds.length);
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        SettingItem previousItem = null;
        for (int i = 0; i < viewModel.mainItemIds.length; i++) {
            /*不支持指纹时不添加指纹项*/
            if (viewModel.mainItemIds[i] != R.string.t_lock_fingerprint_unlock || isFingerprintSupported) {
                SettingItem item = new SettingItem(lockSettings, viewModel.mainItemIds[i], viewModel.mainIconIds[i]);
                if (item.titleRes == R.string.t_lock_fingerprint_unlock) {
                    if (isFingerprintEnabled) {
                        item.checked = true;
                    } else {
                        item.showInfo = true;
                    }
                }
                if (previousItem != null && previousItem.type != 1 && item.type != 1) {
                    int length = viewModel.mainItemIds.length;
                }
                items.add(item);
                previousItem = item;
            }
        }
        // Publishing here triggers the observer registered in initEvent, which pushes the rows
        // into the adapter.
        viewModel.itemsLiveData.setValue(items);
    }

    @Override
    public void initEvent() {
        /*添加 item 数据的观察*/
        mViewModel.itemsLiveData.observe(this, new Observer<List<SettingItem>>() {
            @Override
            public void onChanged(List<SettingItem> items) {
                if (mListAdapter != null) {
                    mListAdapter.setItems(items);
                }
            }
        });
        /*添加结果的观察*/
        mViewModel.resultLiveData.observe(this, new Observer<PopupState>() {
            @Override
            public void onChanged(PopupState popupState) {
                handlePopupState(popupState);
            }
        });
        /**
         * 从密码页面返回
         */
        LiveEventBus.get("passwordChange", Integer.class).observe(
                this, new Observer<Integer>() {
                    // The Integer is unboxed into updatePasswordType, so a null posted on this
                    // channel would throw. The type is applied without a toast, and the highlight
                    // is refreshed only when this screen opened password setup from a popup
                    // choice.
                    @Override
                    public void onChanged(Integer passwordType) {
                        updatePasswordType(passwordType, false);
                        if (mGoToSettingPassword) {
                            /**
                             * 设置密码成功以后，清除变量
                             */
                            mGoToSettingPassword = false;
                            mListAdapter.refreshHighlight();
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        mFingerprintHelper.listener = new SetFingerprintHelper.Callback() {
            @Override
            public void onSuccess() {
                // Persists the enabled state and the tip flag, broadcasts on fingerprintEnable,
                // and ticks the fingerprint row in the list.
                LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                lockSettings.setFingerprintEnabled(true);
                lockSettings.setNoFingerprintTipShown(true);
                LiveEventBus.get("fingerprintEnable").post(1);
                if (mListAdapter != null) {
                    mListAdapter.updateItemChecked(mViewBinding.settingList,
                            R.string.t_lock_fingerprint_unlock, true, false);
                }
                GalleryUtils.logAction("applock_set",
                        "fingerunlock_click_on");
                // Ends the window in which needLockByCal returns false.
                unLockMe = false;
            }
        };

        mViewBinding.settingTitle.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns false only between a requestFingerprint call that returned true while fingerprint
     * unlock was off and the helper's success callback.
     */
    @Override
    public boolean needLockByCal(){
        return !unLockMe;
    }


    /**
     * 初始化设置列表界面
     */
    private void initSettingList() {
        // Vertical linear layout (orientation 1), not reversed, with the setting decoration
        // between rows.
        mViewBinding.settingList.addItemDecoration(new SettingItemDecoration());
        mViewBinding.settingList.setLayoutManager(
                new LinearLayoutManager(this, 1, false));
        mListAdapter = new SettingListAdapter(this, this);
        mViewBinding.settingList.setAdapter(mListAdapter);
    }

    /**
     * Skips the first resume, so the fingerprint row is re-synced only on later returns to this
     * screen.
     */
    private boolean mFirstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads whether fingerprint unlock is enabled and updates the row, unless the helper's
        // dialog is still showing and that flow owns the row's state.
        if (!mFirstResume && mListAdapter != null) {
            Dialog dialog = mFingerprintHelper.dialog;
            if ((dialog == null || !dialog.isShowing())) {
                boolean isFingerprintEnabled = mFingerprintHelper.isFingerprintUnlockEnabled();
                mListAdapter.updateItemChecked(
                        mViewBinding.settingList,
                        R.string.t_lock_fingerprint_unlock,
                        isFingerprintEnabled, !isFingerprintEnabled);
            }
        }
        mFirstResume = false;
        GalleryUtils.logAction("applock_set", "applock_set_show");
    }

    /**
     * 单个的 item 点击事件
     *
     * @param item     点击的项
     * @param position 点击的位置
     */
    @Override
    public void onItemClick(SettingItem item, int position) {
        // Type 1 rows do nothing, 2 is a switch, 3 opens a choice popup, and 0 opens password
        // setup in mode 3 when the password type is 1, otherwise mode 1.
        if (1 == item.type) {
            return;
        }
        if (2 == item.type) {
            handleSwitchAction(item);
        } else if (3 == item.type) {
            handleSelectedAction(item, position);
        } else if (item.type == 0) {
            if (LockSettings.Holder.INSTANCE.passwordType == 1) {
                /**
                 * 跳转设置 PIN
                 */
                goToSetPassword(3);
            } else {
                /**
                 * 跳转设置密码
                 */
                goToSetPassword(1);
            }
        }
    }

    /**
     * 处理选择事件
     *
     * @param item     SettingItem
     * @param position Item's order position
     */
    private void handleSelectedAction(SettingItem item, int position) {
        // The row position is passed along so the popup built from the result can be anchored to
        // this row.
        if (item.titleRes == R.string.setting_password_type_select) {
            /**
             * 更改密码选择
             */
            mViewModel.loadItems(1, position);
            GalleryUtils.logAction("applock_set", "set_password_type");
        } else if (item.titleRes == R.string.las_relock_time) {
            mViewModel.loadItems(2, position);
            GalleryUtils.logAction("applock_set", "relock_click");
        }
    }

    /**
     * 处理开关事件
     *
     * @param item SettingItem
     */
    private void handleSwitchAction(SettingItem item) {
        // Each branch reads item.checked as the requested state and compares it with LockSettings,
        // so the stored preference is only rewritten on a real change.
        if (item.titleRes == R.string.setting_enable_lock) {
            /* 启动应用锁 */
            LockSettings settings = LockSettings.Holder.INSTANCE;
            // The lock timer is started or stopped only on a change, so a repeated tap with the
            // same state just logs.
            if (settings.lockEnabled != item.checked) {
                if (item.checked) {
                    LockServiceManager.getInstance()
                            .startLockTimerAsync(MainApplication.appContext);
                } else {
                    TaskExecutor.execute(new TimerStopTask(LockServiceManager.getInstance(),
                            MainApplication.appContext));
                }
                settings.lockEnabled = item.checked;
                AppHelper.putBoolean("lock_enable", item.checked);
            }
            GalleryUtils.logAction("applock_set",
                    "applock_set_click_" + (item.checked ? "on" : "off"));
        } else if (item.titleRes == R.string.setting_random_keyboard) {
            /* 随机密码键盘 */
            LockSettings settings = LockSettings.Holder.INSTANCE;
            if (settings.randomKeyboard != item.checked) {
                AppHelper.putBoolean("random_keyboard", item.checked);
            }
            // Memory is always set here; only the preference write is skipped when nothing
            // changed.
            settings.randomKeyboard = item.checked;
            GalleryUtils.logAction("applock_set",
                    "keyboard_click_" + (item.checked ? "on" : "off"));
        } else if (item.titleRes == R.string.t_lock_fingerprint_unlock) {
            /* 指纹解锁 */
            if (!mFingerprintHelper.isFingerprintUnlockEnabled()) {
                // While fingerprint unlock is off, a tap requests it and nothing is logged here;
                // the success callback does the logging. Once it is on, checked re-requests it and
                // unchecked turns it off.
                unLockMe = mFingerprintHelper.requestFingerprint();
            } else {
                if (item.checked) {
                    mFingerprintHelper.requestFingerprint();
                } else {
                    LockSettings.Holder.INSTANCE.setFingerprintEnabled(false);
                }
                GalleryUtils.logAction("applock_set",
                        "fingerunlock_click_" + (item.checked ? "on" : "off"));
            }
        } else if (item.titleRes == R.string.setting_enable_vibration) {
            /* 震动 */
            LockSettings settings = LockSettings.Holder.INSTANCE;
            if (settings.inputVibration != item.checked) {
                AppHelper.putBoolean("enable_input_vibration", item.checked);
            }
            settings.inputVibration = item.checked;
            GalleryUtils.logAction("applock_set",
                    "vibration_click_" + (item.checked ? "on" : "off"));
        } else if (item.titleRes == R.string.las_hide_pattern_path) {
            /* 图案隐藏 */
            LockSettings settings = LockSettings.Holder.INSTANCE;
            // Here both the preference and memory are updated inside the change check, which gives
            // the same result because equal values need no update.
            if (settings.hideUnlockPath != item.checked) {
                AppHelper.putBoolean("hide_unlock_path",
                        item.checked);
                settings.hideUnlockPath = item.checked;
            }
            GalleryUtils.logAction("applock_set",
                    "patternpatn_click_" + (item.checked ? "on" : "off"));
        }
    }

    /**
     * 处理弹出的状态
     * @param popupState 结果
     */
    private void handlePopupState(PopupState popupState) {
        // A negative position means nothing to show; the popup is also dropped silently when the
        // anchor row is not currently laid out.
        if (popupState.position < 0) {
            /** 未选择任何内容，不弹出任何东西 */
            return;
        }
        RecyclerView.LayoutManager layoutManager = mViewBinding.settingList.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(popupState.position);
        if (null == view) {
            return;
        }
        ListPopupWindow listPopupWindow = new ListPopupWindow();
        listPopupWindow.items = popupState.items;
        listPopupWindow.setContext(thisActivity());
        listPopupWindow.anchorView = view;
        listPopupWindow.itemClickListener = this::onPopupItemSelected;
        listPopupWindow.iconMode = 1;
        boolean isRtl = LocaleHelper.isRightToLeft();
        // Mode 2 popups get a fixed height of dp_140 and a different second show argument; the
        // last argument switches between 4 and 3 by layout direction.
        if (popupState.mode == 2) {
            listPopupWindow.height = ResourceUtils.getDimensionPx(R.dimen.dp_140);
            listPopupWindow.create();
            listPopupWindow.show(view, 1,
                    !isRtl ? 4 : 3);
        } else {
            listPopupWindow.create();
            listPopupWindow.show(view, 2,
                    !isRtl ? 4 : 3);
        }
        return;
    }

    /**
     * 跳转设置密码页面
     */
    private void goToSetPassword(int passwordType) {
        LockSetPasswordActivity.setStart(this, passwordType);
    }

    private void handlePopupItemClick(ListItem listItem) {
        // Popup entries are told apart by iconRes, which is compared against the option labels'
        // string ids.
        if (listItem.iconRes == R.string.setting_password_type_pattern) {
            /**
             * 切换 图案
             */
            changePasswordTypeToPattern();
        } else if (listItem.iconRes == R.string.setting_password_type_pin) {
            /**
             * 切换 PIN
             */
            changePasswordTypeToPin();
        } else if (listItem.iconRes == R.string.relock_immediately) {
            // Relock values are 0 for immediately, -1 for screen off, or the seconds picked in the
            // time dialog for the delay option.
            updateReLockMode(0, listItem.iconRes);
        } else if (listItem.iconRes == R.string.relock_screenoff) {
            updateReLockMode(-1, listItem.iconRes);
        } else if (listItem.iconRes == R.string.relock_delay) {
            SelectedTimeDialog.OnTimeSelectedListener selectedListener = new SelectedTimeDialog
                    .OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(int seconds) {
                    updateReLockMode(seconds, R.string.relock_delay);
                }

                @Override
                public void onCancel() {

                }
            };

            // The dialog opens at the current lockMode, and cancelling leaves the setting
            // unchanged.
            SelectedTimeDialog timeSelectDialog = new SelectedTimeDialog(thisActivity());
            timeSelectDialog.initialSeconds = LockSettings.Holder.INSTANCE.lockMode;
            timeSelectDialog.listener = selectedListener;
            timeSelectDialog.show();
        }
    }

    private void onPopupItemSelected(ListItem listItem, int position) {
        handlePopupItemClick(listItem);
    }

    /** A popup item click handed over by app.detail.CallbackAdapter. */
    public static void onSettingItemClick(LockSettingActivity activity, ListItem listItem, int position) {
        // Static entry point, so a popup click routed from outside the activity reaches the same
        // private handler.
        activity.onPopupItemSelected(listItem, position);
    }

    /**
     * Returns early on an unchanged mode, so there is no toast or redraw.
     */
    private void updateReLockMode(int lockMode, int itemId) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        if (lockSettings.lockMode == lockMode) {
            return;
        }
        if (lockSettings.lockMode != lockMode) {
            AppHelper.putInt("lock_mode", lockMode);
        }
        lockSettings.lockMode = lockMode;

        ToastUtils.showToastById(R.string.toast_model_switch_success);
        // For the delay option, the row shows formatted text instead of a label: choosing 90
        // stores 90 under lock_mode, clears valueRes and sets valueText to formatDuration's text
        // for 90. The other options show their own label resource.
        if (itemId == R.string.relock_delay) {
            String formatValue = LockListHelper.formatDuration(thisActivity(), lockMode);
            mListAdapter.ensureItems();
            List<SettingItem> items = mListAdapter.items;
            for (int id = 0; id < items.size(); id++) {
                SettingItem item = items.get(id);
                if (item.titleRes == R.string.las_relock_time) {
                    item.valueRes = 0;
                    item.valueText = formatValue;
                    mListAdapter.notifyItemChanged(id);
                    break;
                }
            }
        } else {
            mListAdapter.updateItemValue(R.string.las_relock_time, itemId);
        }
    }

    /*切换 密码 到图案*/
    private void changePasswordTypeToPattern() {
        // With no saved pattern, setup opens first and mGoToSettingPassword is set, so the
        // passwordChange observer finishes the switch; otherwise the type switches at once with a
        // toast.
        if (TextUtils.isEmpty(LockSettings.Holder.INSTANCE.lockPattern)) {
            goToSetPassword(5);
            mGoToSettingPassword = true;
        } else {
            updatePasswordType(0, true);
            mListAdapter.refreshHighlight();
            GalleryUtils.logAction("applock_set", "pattern_click");
        }
    }

    /*切换当前密码 PIN*/
    private void changePasswordTypeToPin() {
        // Same flow as the pattern switch, except that deviceId is the field checked to decide
        // whether a PIN still needs setting up.
        if (TextUtils.isEmpty(LockSettings.Holder.INSTANCE.deviceId)) {
            /* 跳转设置 PIN 密码 */
            goToSetPassword(3);
            mGoToSettingPassword = true;
        } else {
            updatePasswordType(1, true);
            mListAdapter.refreshHighlight();
            GalleryUtils.logAction("applock_set", "pin_click");
        }
    }

    /**
     * commit only controls the toast; the stored type and the row value change whenever the type
     * differs. Type 0 shows the pattern label, and any other value shows the PIN label.
     */
    private void updatePasswordType(int passwordType, boolean commit) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        if (lockSettings.passwordType != passwordType) {
            lockSettings.setPasswordType(passwordType);
            if (commit) {
                mToastHelper.showToastRes(R.string.toast_model_switch_success);
            }
            int itemIconRes = passwordType == 0 ?
                    R.string.setting_password_type_pattern :
                    R.string.setting_password_type_pin;
            mListAdapter.updateItemValue(R.string.setting_password_type_select, itemIconRes);
        }
    }

}
