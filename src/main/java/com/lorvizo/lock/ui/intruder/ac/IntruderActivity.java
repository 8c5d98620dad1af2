/*
 * Shows a list whose first row is a switch for intruder capture and whose other rows are recorded
 * intruder entries that can be opened, multi-selected and deleted. initData asks the view model
 * for records, and the state observer fills the adapter and rebuilds the selectable set held in
 * mSelectedHelper. The adapter reports taps through onItemClick, using special position values to
 * tell a long press or a switch tap apart from an ordinary row tap. Turning the switch on or
 * changing the attempts count first needs camera permission; when it is missing, a request or
 * refusal dialog is shown and onResume re-checks the result through mNeedRequestCameraPermission.
 * Deletions pass through a confirm dialog and a DeleteIntruderTask, and the state that task
 * reports triggers a reload.
 */
package com.lorvizo.lock.ui.intruder.ac;

import app.base.activity.BaseViewModelActivity;
import app.common.CameraUtils;
import app.dialog.DialogClickListener;
import dragselect.DragSelectTouchListener;
import dragselect.SelectionManager;
import app.detail.GalleryUtils;
import app.helper.AppHelper;
import intruder.DeleteIntruderTask;
import intruder.IntruderState;
import app.appinfo.PriorityItem;
import app.appinfo.SubItem;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;
import app.lock.LockSettings;
import app.lock.SelectionController;
import app.dialog3.DialogFactory;
import app.storage2.IntruderInfo;
import hider.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.CameraPermissionRefuseDialog;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.bases.utils.toast.LifecycleToastHelper;
import com.lorvizo.lock.databinding.LockActivityIntruderBinding;
import com.lorvizo.lock.ui.dialog.IntruderErrorTimesDialog;
import com.lorvizo.lock.ui.dialog.SelectedTimeDialog;
import com.lorvizo.lock.ui.intruder.adapter.IntruderSelfAdapter;
import com.lorvizo.lock.ui.intruder.vm.IntruderViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 入侵者功能
 */
public class IntruderActivity extends BaseViewModelActivity<LockActivityIntruderBinding, IntruderViewModel> implements ItemClickListener<SubItem> {

    private LifecycleToastHelper mToastHelper;

    /**
     * 是否是选择模式
     */
    private boolean mIsSelectedMode = false;

    /**
     * Row 0 of this adapter is always the switch row; code reads its data list only after calling
     * ensureData().
     */
    private IntruderSelfAdapter mIntruderSelfAdapter;

    /**
     * Taken from state.empty on each load so the delete-all button stays hidden on an empty list,
     * even when leaving selection mode.
     */
    private boolean mIsEmptyList = false;

    /**
     * 首次 onResume 时不重复加载数据
     */
    private boolean mIsFirst = true;

    /**
     * allItems holds the selectable records from the last non-empty load and selectedItems the
     * chosen ones; initView wires its check box and bottom-bar stub.
     */
    private final SelectionController<SubItem> mSelectedHelper = new SelectionController<>();

    /**
     * Kept so a long press can start drag selection at the pressed row.
     */
    private DragSelectTouchListener mDragSelectTouchListener;

    /**
     * Set whenever a permission request or refusal dialog is launched; onResume only re-checks
     * permission while this is set or the dialog is showing, and needLockByCal returns false while
     * it is set.
     */
    private boolean mNeedRequestCameraPermission;

    /**
     * 从其他地方引入，自动打开拍照开关
     */
    private boolean mNeedAutoOpenSwitch = false;

    /**
     * 新用户首次进入该界面
     */
    private boolean mIsNewUser = false;

    /**
     * Posted by handleEmptyData to switch capture on after a delay.
     */
    public static final int MESSAGE_CLICK_ENABLE_SWITCH = 2;

    /**
     * Runs on the main looper and re-reads row 0 when the message fires, so the switch is only
     * turned on if it is still off after the delay; onDestroy removes pending messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_CLICK_ENABLE_SWITCH) {
                mIntruderSelfAdapter.ensureData();
                if (mIntruderSelfAdapter.data.size() > 0) {
                    mIntruderSelfAdapter.ensureData();
                    List<SubItem> items = mIntruderSelfAdapter.data;
                    SubItem item = items.get(0);
                    if (!item.selected) {
                        // 主动打开开关
                        handleInterredSwitchState(true);
                    }
                }
            }
        }
    };

    /**
     * Refusal dialog from CameraUtils; permissionDialogIsShow is the only test of whether it is
     * up.
     */
    private CameraPermissionRefuseDialog mCameraRefuseDialog;

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public void initCreate(Bundle bundle) {
        Intent intent = getIntent();
        // An extra of 1 arms the automatic switch opening; an extra of 2 calls triggerTiming3 when
        // a setting provider exists; any other value does neither.
        int from = intent.getIntExtra("intruderFrom", 0);
        mNeedAutoOpenSwitch = 1 == from;

        if (2 == from) {
            SettingProvider settingProvider = GalleryUtils.getSettingProvider();
            if (settingProvider != null) {
                settingProvider.triggerTiming3();
            }
        }

        mToastHelper = new LifecycleToastHelper(this);

        initView();

        AppHelper.removeKey("intruderNoticeDialogShow");

        // The key defaults to true and is written false here, so mIsNewUser is true only on the
        // first visit ever; onResume then skips its plain show log for that visit.
        if (AppHelper.getBoolean("newUserEnterIntruderPage", true)) {
            // 新用户首次进入该界面
            mIsNewUser = true;
            AppHelper.putBoolean("newUserEnterIntruderPage", false);
            GalleryUtils.logAction("inselfie_homepage", "inselfie_show_new");
        }
    }

    @Override
    public void initData() {
        // The loading dialog stays up until the state observer hides it.
        showLoadingDialog();
        mViewModel.loadRecords();
    }

    private void initView() {
        mViewBinding.intruderTitle.setTitle(R.string.intruder_re_name);

        //创建layoutManager
        mViewBinding.intruderList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //绑定adapter
        mIntruderSelfAdapter = new IntruderSelfAdapter(this, this);
        mViewBinding.intruderList.setAdapter(mIntruderSelfAdapter);

        // 2. 设置 CheckView 和 StubView（从 ViewStub 延迟加载）
        mSelectedHelper.checkView = mViewBinding.selectedAllCheck;
        mSelectedHelper.stubView = mViewBinding.bottomDeleteLayout;

        initDragSelect();
    }

    /**
     * Attaches drag selection to the list. During a drag the callback gives an inclusive row range
     * and the target state, and only rows with priority 4 whose state differs are changed and
     * mirrored into selectedItems.
     */
    public void initDragSelect() {
        SelectionManager selectionManager = new SelectionManager(new SelectionManager.SelectionCallback() {
            @Override
            public void onRangeSelected(int start, int end, boolean size, boolean isReverse) {
                mIntruderSelfAdapter.ensureData();
                List<SubItem> items = mIntruderSelfAdapter.data;
                boolean adjValue;
                // The range is inclusive: a drag over rows 2 to 5 visits four rows and then
                // refreshes them with notifyItemRangeChanged(2, 4).
                for (int i = start; i <= end; i++) {
                    SubItem item = items.get(i);
                    if (4 != item.priority) {
                        continue;
                    }
                    adjValue = item.selected;
                    if (size != adjValue) {
                        item.selected = size;
                        // Selection lists are only kept in step once a load has filled allItems.
                        if (mSelectedHelper.allItems != null) {
                            if (mSelectedHelper.selectedItems == null) {
                                mSelectedHelper.selectedItems = new ArrayList<>();
                            }
                            if (!size) {
                                mSelectedHelper.selectedItems.remove(item);
                            } else if (!mSelectedHelper.selectedItems.contains(item)) {
                                mSelectedHelper.selectedItems.add(item);
                            }
                            // The select-all box is checked only when every selectable row is
                            // chosen, for example 3 of 3.
                            mSelectedHelper.setAllChecked(mSelectedHelper.selectedItems.size() == mSelectedHelper.allItems.size());
                            mSelectedHelper.setDeleteEnabled(mSelectedHelper.selectedItems.size() > 0);
                        }
                    }
                }
                mIntruderSelfAdapter.notifyItemRangeChanged(start, end - start + 1);
            }

            @Override
            public boolean isSelectable(int index) {
                SubItem item = mIntruderSelfAdapter.getItem(index);
                if (item == null) {
                    return false;
                }
                if (item.selected) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean isLocked(int index) {
                return false;
            }

            @Override
            public Set<Integer> getLockedPositions() {
                return null;
            }
        });
        selectionManager.selectionMode = SelectionManager.SelectionMode.Simple;
        DragSelectTouchListener dragSelectTouchListener = new DragSelectTouchListener();
        dragSelectTouchListener.selectionManager = selectionManager;
        mDragSelectTouchListener = dragSelectTouchListener;
        mViewBinding.intruderList.addOnItemTouchListener(dragSelectTouchListener);
    }

    /**
     * Toggles selection mode, so callers use it both to enter and to leave. The delete-all button
     * is hidden in selection mode and on an empty list; settings is hidden and the select-all
     * controls are shown while selecting.
     */
    private void changeToSelectedMode() {
        mIsSelectedMode = !mIsSelectedMode;
        if (mIsEmptyList) {
            mViewBinding.intruderDelete.setVisibility(View.GONE);
        } else {
            mViewBinding.intruderDelete.setVisibility(mIsSelectedMode ? View.GONE : View.VISIBLE);
        }

        mViewBinding.intruderSetting.setVisibility(mIsSelectedMode ? View.GONE : View.VISIBLE);
        mViewBinding.selectedAllCheck.setVisibility(mIsSelectedMode ? View.VISIBLE : View.GONE);
        mViewBinding.selectedAll.setVisibility(mIsSelectedMode ? View.VISIBLE : View.GONE);

        // 底部删除栏从 ViewStub 延迟加载
        ViewStub stubView = mSelectedHelper.stubView;
        // A ViewStub can only be inflated once, so the bottom bar is inflated on first entry and
        // reused afterwards.
        if (stubView != null && mSelectedHelper.contentView == null) {
            mSelectedHelper.contentView = stubView.inflate();
        }
        View contentView = mSelectedHelper.contentView;
        if (contentView != null) {
            // The bottom bar's clicks go to mFilterClickListener, which dispatches by view id.
            contentView.setOnClickListener(mFilterClickListener);
            mSelectedHelper.contentView.setVisibility(mIsSelectedMode ? View.VISIBLE : View.INVISIBLE);
        }
        // Leaving the mode clears every selection through updateSelection(false).
        if (!mIsSelectedMode) {
            // 清除
            mSelectedHelper.updateSelection(false);
        }
        mIntruderSelfAdapter.selectMode = mIsSelectedMode;
        // Refreshes every row except the switch row 0; with 6 rows this covers positions 1 to 5.
        mIntruderSelfAdapter.notifyItemRangeChanged(1, mIntruderSelfAdapter.getItemCount() - 1);
    }

    /**
     * 检测相机权限
     */
    private void checkCameraPermission() {
        // Called from onResume; does nothing unless a permission request is pending or the refusal
        // dialog is up.
        if (!mNeedRequestCameraPermission && !permissionDialogIsShow()) {
            return;
        }
        // Cleared before the check so a later resume without a new request does nothing.
        mNeedRequestCameraPermission = false;

        boolean hasCameraPermission = CameraUtils.hasCameraPermission(this);
        mIntruderSelfAdapter.ensureData();
        List<SubItem> items = mIntruderSelfAdapter.data;
        // The switch row is set to match the permission result, so it shows off again when
        // permission was not granted.
        if (items.size() > 0) {
            SubItem item = items.get(0);
            item.expanded = hasCameraPermission;
            item.selected = hasCameraPermission;
            mIntruderSelfAdapter.notifyItemChanged(0);
        }

        // 有相机权限才处理
        if (!hasCameraPermission) {
            return;
        }
        // 已经打开开关
        GalleryUtils.logAction("inselfie_homepage", "inselfie_switch_click_on");

        if (permissionDialogIsShow()) {
            mCameraRefuseDialog.dismiss();
        }
        // With permission granted, clears the saved detail, enables capture and shows the enabled
        // toast.
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        lockSettings.intruderDetail = "";
        AppHelper.putString("ask_intruder_detail", "");
        lockSettings.setIntruderEnabled(true);
        mToastHelper.showToastRes(R.string.allbum_enable);
        GalleryUtils.logAction("inselfie_camera_ask", "inselfie_dialog_toast_2");
        // On the first setup the attempts dialog is opened and setup is then marked done in memory
        // and in preferences.
        if (!lockSettings.intruderSet) {
            handleSettingErrorTime();
            if (!lockSettings.intruderSet) {
                lockSettings.intruderSet = true;
                AppHelper.putBoolean("seted_intruder", true);
            }
        }
    }

    private boolean permissionDialogIsShow() {
        return mCameraRefuseDialog != null && mCameraRefuseDialog.isShowing();
    }

    /**
     * 检测相机权限，有则返回true
     *
     * @return false-无相机权限
     */
    private boolean checkHaveCameraPermission() {
        // Returns true at once when permission is held. Otherwise marks a request as pending and
        // either shows the refusal dialog, when the permission was refused before and the dialog
        // is not already up, or asks the system; callers stop on false.
        if (CameraUtils.hasCameraPermission(IntruderActivity.this)) {
            return true;
        }
        mNeedRequestCameraPermission = true;
        if (CameraUtils.isCameraPermissionRefused()) {
            if (!permissionDialogIsShow()) {
                mCameraRefuseDialog = CameraUtils.showCameraPermissionDialog(8, this);
            }
        } else {
            CameraUtils.requestCameraPermission(this);
        }
        return false;
    }

    @Override
    public void initEvent() {
        mViewModel.state.observe(this, new Observer<IntruderState>() {
            @Override
            public void onChanged(IntruderState state) {
                // Types 3 and 4 report a finished deletion: records are reloaded and the method
                // returns before setItems, so the adapter keeps its old rows until the reload's
                // state arrives. Type 3 logs the delete-all event and type 4 the bottom-bar event.
                int type = state.type;
                if (4 == type || 3 == type) {
                    mViewModel.loadRecords();
                    hiddenLoadingDialog();
                    ToastUtils.showToastById(R.string.tip_delete_successfully);
                    if (3 == state.type) {
                        GalleryUtils.logAction("inselfie_homepage", "inselfie_alldelete_ok");
                    } else {
                        GalleryUtils.logAction("inselfie_delete_ask", "inselfie_delete_ok_2");
                    }
                    return;
                }

                // Any other state carries a fresh list: the adapter takes it and empty handling
                // runs before the loading dialog is hidden.
                mIntruderSelfAdapter.setItems(state.items);
                handleEmptyData(state);
                hiddenLoadingDialog();
            }
        });

        mViewModel.refreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                // Only a true refresh event calls triggerTiming3, and only when a setting provider
                // exists.
                if (isRefresh) {
                    SettingProvider settingProvider = GalleryUtils.getSettingProvider();
                    if (settingProvider != null) {
                        settingProvider.triggerTiming3();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds allItems from rows whose priority has bit 0 clear; priority 4 is kept while 1 or 5
     * are dropped. An empty state leaves allItems as it was.
     */
    private void handleEmptyData(IntruderState state) {
        mIsEmptyList = state.empty;
        if (!mIsEmptyList) {
            // 更新可选择的条目
            List<SubItem> stateItems = state.items;
            if (stateItems != null && stateItems.size() > 0) {
                List<SubItem> selectable = new ArrayList<>(stateItems.size());
                for (SubItem item : stateItems) {
                    if ((item.priority & 1) == 0) {
                        selectable.add(item);
                    }
                }
                mSelectedHelper.allItems = selectable;
            }
        }
        // A reload while selecting leaves selection mode, which also sets delete-button
        // visibility.
        if (mIsSelectedMode) {
            // 回到非选中模式
            changeToSelectedMode();
        } else {
            mViewBinding.intruderDelete.setVisibility(state.empty ? View.GONE : View.VISIBLE);
        }

        List<SubItem> items = state.items;
        if (items.size() > 0) {
            SubItem item = items.get(0);
            boolean isOpen = item.selected;
            if (mNeedAutoOpenSwitch && !isOpen) {
                // Posted once, on the first load that shows the switch off. The message re-checks
                // row 0 before acting.
                mNeedAutoOpenSwitch = false;
                // Sent after 500 ms; the handler checks row 0 again before acting.
                mHandler.sendEmptyMessageDelayed(MESSAGE_CLICK_ENABLE_SWITCH, 500);
            }
        }
    }

    @Override
    public boolean needLockByCal() {
        // Reports false while the refusal dialog is up or a permission request is pending, and
        // true otherwise.
        if (permissionDialogIsShow()) {
            return false;
        }
        return !mNeedRequestCameraPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to CameraUtils; the switch row itself is updated by
        // checkCameraPermission on the next resume.
        CameraUtils.onPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void initListener() {
        mViewBinding.selectedAll.setOnClickListener(mFilterClickListener);
        mViewBinding.selectedAllCheck.setOnClickListener(mFilterClickListener);
        mViewBinding.intruderSetting.setOnClickListener(mFilterClickListener);
        mViewBinding.intruderDelete.setOnClickListener(mFilterClickListener);

        mViewBinding.intruderTitle.setLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode the back arrow leaves the mode instead of closing the screen.
                if (mIsSelectedMode) {
                    changeToSelectedMode();
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Ignores clicks within 200 ms of the last one. Delete-all passes every selectable row; the
     * bottom bar passes only the chosen rows and does nothing when none are chosen. Any other id,
     * meaning the two select-all views, selects all unless all are already selected, in which case
     * it clears them.
     */
    private final DebouncedClickListener mFilterClickListener = new DebouncedClickListener(200) {
        @Override
        public void onDebouncedClick(View view) {
            int id = view.getId();
            if (id == R.id.intruder_delete) {
                handlerDeleteData(false, mSelectedHelper.allItems);
            } else if (id == R.id.intruder_setting) {
                handleSettingErrorTime();
            } else if (id == R.id.intruder_bottom_delete) {
                List<SubItem> selectedItems = mSelectedHelper.selectedItems;
                if (selectedItems.size() <= 0) {
                    return;
                }
                handlerDeleteData(true, selectedItems);
            } else {// 全选状态切换
                List<SubItem> selectedItems = mSelectedHelper.selectedItems;
                boolean allSelected = selectedItems != null && selectedItems.size() == mSelectedHelper.allItems.size();
                mSelectedHelper.updateSelection(!allSelected);
                mIntruderSelfAdapter.notifyItemRangeChanged(1, mIntruderSelfAdapter.getItemCount() - 1);
            }
        }
    };

    private void handleSettingErrorTime() {
        // Needs camera permission first; without it a request or refusal dialog replaces this
        // dialog.
        if (!checkHaveCameraPermission()) {
            return;
        }
        SelectedTimeDialog.OnTimeSelectedListener listener = new SelectedTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int mTime) {
                mToastHelper.showToastRes(R.string.allbum_enable);
                LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                // The chosen count is stored in LockSettings and in preferences; choosing 3 logs
                // inselfie_attempts_ok_3.
                if (lockSettings.intruderChance != mTime) {
                    lockSettings.intruderChance = mTime;
                }
                AppHelper.putInt("intruder_chance", mTime);
                GalleryUtils.logAction("inselfie_homepage", "inselfie_attempts_ok_" + mTime);
            }

            @Override
            public void onCancel() {
                GalleryUtils.logAction("inselfie_homepage", "inselfie_attempts_close");
            }
        };
        IntruderErrorTimesDialog problemDialog = new IntruderErrorTimesDialog(this);
        problemDialog.listener = listener;
        problemDialog.show();
        GalleryUtils.logAction("inselfie_homepage", "inselfie_attempts_show");
    }

    /**
     * 处理删除
     *
     * @param intruderList 要删除的条目
     */
    private void handlerDeleteData(boolean isBottom, List<SubItem> intruderList) {
        // isBottom picks the log events here and is handed to the task, whose finished state type
        // picks the success log.
        if (isBottom) {
            GalleryUtils.logAction("inselfie_delete_ask", "inselfie_delete_show_2");
        } else {
            GalleryUtils.logAction("inselfie_homepage", "inselfie_alldelete_click");
        }
        DialogFactory.createDeleteConfirmDialog(this, 0, new DialogClickListener() {
            @Override
            public void dialogClick(View v, int which, boolean isCheck) {
                // Only a confirmed dialog deletes; rows without a source record are skipped when
                // collecting the records.
                if (isCheck) {
                    showLoadingDialog();
                    IntruderViewModel viewModel = mViewModel;
                    SmartAsyncTask task = viewModel.asyncTask;
                    if (task != null) {
                        ArrayList<IntruderInfo> infos = new ArrayList<>(intruderList.size());
                        for (SubItem item : intruderList) {
                            IntruderInfo info = item.source;
                            if (info != null) {
                                infos.add(info);
                            }
                        }
                        task.execute(new DeleteIntruderTask(viewModel, infos, isBottom));
                    }

                    if (isBottom) {
                        GalleryUtils.logAction("inselfie_delete_ask", "inselfie_delete_delete_2");
                    } else {
                        GalleryUtils.logAction("inselfie_homepage", "inselfie_alldelete_delete");
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Permission is re-checked first so returning from the system permission screen updates
        // the switch row.
        super.onResume();
        checkCameraPermission();

        // initData already loads on creation, so the first resume skips a second load; later
        // resumes reload to pick up changes.
        if (!mIsFirst) {
            mViewModel.loadRecords();
        }
        mIsFirst = false;
        if (!mIsNewUser) {
            GalleryUtils.logAction("inselfie_homepage", "inselfie_show");
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending auto-switch message so it cannot run after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onItemClick(SubItem item, int position) {
        // Integer.MAX_VALUE marks a long press: selection mode is entered if needed and a drag
        // starts at that row's index. (1 << 30) - 1, that is 1073741823, marks a switch tap, with
        // item.selected passed as the new switch state. Any other position toggles selection in
        // selection mode or opens the detail screen.
        if (position == Integer.MAX_VALUE) {
            // 长按条目没有选中，将当前选择改成选中，并滑动
            if (!mIsSelectedMode) {
                changeToSelectedMode();
            }
            if (null != mDragSelectTouchListener) {
                mIntruderSelfAdapter.ensureData();
                mDragSelectTouchListener.startDragSelect(mIntruderSelfAdapter.data.indexOf(item));
            }
        } else if (position == (1 << 30) - 1) {
            // 顶部switch按钮点击
            handleInterredSwitchState(item.selected);
        } else if (mIsSelectedMode) {
            // 处理选中-非选中
            selectOrRemoveBean(item);
        } else {
            openFileDetail(item.source);
        }
    }

    private void handleInterredSwitchState(boolean switchOpen) {
        // 涉及到申请权限
        if (!checkHaveCameraPermission()) {
            GalleryUtils.logAction("inselfie_homepage", "inselfie_switch_click_off");
            return;
        }

        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        lockSettings.intruderDetail = "";
        AppHelper.putString("ask_intruder_detail", "");
        mToastHelper.showToastRes(R.string.allbum_enable);
        lockSettings.intruderEnabled = switchOpen;
        AppHelper.putBoolean("enable_intruder", switchOpen);
        if (!lockSettings.intruderSet) {
            lockSettings.intruderSet = true;
            AppHelper.putBoolean("seted_intruder", true);
        }
        String suffix = switchOpen ? "_on" : "_off";
        GalleryUtils.logAction("inselfie_homepage", new StringBuilder("inselfie_switch_click").append(suffix).toString());
    }

    private void selectOrRemoveBean(SubItem intruderInfoBean) {
        // Reads the row's flag before flipping it: a selected row is removed and an unselected one
        // added. With 3 selectable rows and 2 chosen, tapping the third checks select-all because
        // 3 equals 3.
        if (mSelectedHelper.allItems != null) {
            if (mSelectedHelper.selectedItems == null) {
                mSelectedHelper.selectedItems = new ArrayList<>();
            }
            if (intruderInfoBean.selected) {
                mSelectedHelper.selectedItems.remove(intruderInfoBean);
            } else if (!mSelectedHelper.selectedItems.contains(intruderInfoBean)) {
                mSelectedHelper.selectedItems.add(intruderInfoBean);
            }
            mSelectedHelper.setAllChecked(mSelectedHelper.selectedItems.size() == mSelectedHelper.allItems.size());
            mSelectedHelper.setDeleteEnabled(mSelectedHelper.selectedItems.size() > 0);
        }
        mIntruderSelfAdapter.ensureData();
        List<SubItem> items = mIntruderSelfAdapter.data;
        for (int i = 0, size = items.size(); i < size; i++) {
            PriorityItem subItem = items.get(i);
            // Rows are matched by identity, and only the matching row is flipped and refreshed.
            if (subItem == intruderInfoBean) {
                subItem.selected = !subItem.selected;
                mIntruderSelfAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void openFileDetail(IntruderInfo fileBean) {
        if (fileBean != null) {
            mIntruderSelfAdapter.ensureData();
            // Works on a copy without the switch row, so indices match the detail list; tapping
            // adapter row 3 sends position 2. Records are matched by identity, and the position
            // stays 0 if none matches.
            List<SubItem> list = new ArrayList<>(mIntruderSelfAdapter.data);
            list.remove(0);
            int clickPosition = 0;
            ArrayList<IntruderInfo> infos = new ArrayList<>();
            for (int i = 0, size = list.size(); i < size; i++) {
                SubItem item = list.get(i);
                IntruderInfo info = item.source;
                infos.add(info);
                if (fileBean == info) {
                    clickPosition = i;
                }
            }

            // 启动详情
            Intent intent = new Intent(this, IntruderDetailActivity.class);
            intent.putParcelableArrayListExtra("intruderInfo", infos);
            intent.putExtra("intruderInfo_position", clickPosition);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 选中状态，取消选中状态
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mIsSelectedMode) {
                changeToSelectedMode();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
