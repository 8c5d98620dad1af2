/*
 * Base screen for the vault's gallery pages (home and folder lists), handling multi-select mode,
 * the grid/list layout switch, sort and action popups, bottom banner ads, and adding files by
 * picker or camera. Clicks go through one debounced listener that dispatches by view id, and
 * several screens read `mParentFolderName`, where null means the home page. A camera capture sets
 * `captureImagePath` and `mNeedHandleUriForResume`. `onActivityResult` or `onResume` then polls
 * the written file and hands it to `beginImportFile`, which imports it through the file view
 * model's async task and reacts to the "importSingleFileSuccess" event. LiveEventBus events link
 * this class to other screens for reloads, password recovery and cloud backup progress.
 */
package app.importer;

import prefs.DisplayPrefs;
import app.detail.GalleryUtils;
import nativead.NativeBannerAd;
import app.ads2.BaseAd;
import app.ads3.AdManager;
import app.ads4.AdListener;
import app.base.activity.BaseVmPermissionActivity;
import app.common.CameraUtils;
import app.cloud2.CloudDriveEvent;
import app.cloud2.CloudUploadRequest;
import app.gallery.ops.FileDisplayUtils;
import app.gallery.ops.SelectionManager;
import app.global.AppStateManager;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.helper.MediaScanner;
import app.media.bean.ImageBean;
import app.media2.FileTypeIcon;
import app.registry.ServiceRegistry;
import app.hider.HiderConfig;
import popup.ListItem;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;
import util.log.LogHelper;
import res.ResourceUtils;
import hider.toast.ToastUtils;
import locale.LocaleHelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvizo.bases.component.dialog.CameraPermissionRefuseDialog;
import com.lorvizo.bases.component.popup.ListPopupWindow;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.fileimport.SystemFileImportActivity;
import com.lorvizo.gallery.fileimport.SystemFileImportTestBActivity;
import com.lorvizo.gallery.global.base.BaseImportFileViewModel;
import com.lorvizo.gallery.global.base.GalleryMultiItemVbAdapter;
import com.lorvizo.gallery.global.helper.BottomMenuHelper;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.lorvizo.gallery.home.GalleryHomeActivity;
import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;
import com.lorvizo.gallery.home.dialog.SelectFileTypeDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses supply the view binding and view model and fill in the empty hook methods (sorting,
 * settings, slideshow, cloud and reload callbacks). The ad callbacks come from `AdListener`.
 */
public abstract class BaseGalleryActivity<VB extends androidx.viewbinding.ViewBinding, VM extends ViewModel> extends BaseVmPermissionActivity<VB, VM> implements AdListener<BaseAd> {
    /**
     * The value `mPageState` takes in multi-select mode; 0 is the normal browsing state.
     */
    public static final int SELECTED_STATE = 1;
    public static final int OPEN_FILE_DETAIL_ERROR = 1024;
    private static final int REQUEST_CODE_OPEN_CAMERA = 1001;
    /**
     * Changed only by `changeToSelectedState`, which ignores requests that would not change it.
     */
    public int mPageState;

    /**
     * Holds the items, the selected subset, the selection title view and the bottom action bar
     * shown while selecting.
     */
    public final SelectionManager<ImageBean> mSelectedHelper = new SelectionManager<>();

    public RecyclerView.ItemDecoration mGridLayoutDecoration;
    /**
     * Column count used for grid mode by `changeLayoutManager` and as the initial span count of
     * the cached layout manager.
     */
    public int gridColumns = 2; // 默认显示列数

    /**
     * Starts at 0, meaning no layout has been applied yet. `changeLayoutManager` sets it to 1
     * (list) or to `gridColumns`, and the span-size lookup uses it as the full-row width.
     */
    public int mCurrentAdapterColumns = 0;
    public GridLayoutManager mCacheGridLayoutManager;
    public ViewGroup mRoot;
    public View mBottomActionLayout;
    public ViewStub mSelectedLayout;
    public View mBottomFloaterView;
    public BottomOperateHelper mBottomOperator;
    public BaseImportFileViewModel mFileViewModel;
    /**
     * 是否在切换布局模式
     */
    public boolean mIsInChangeLayout = false;
    public GalleryMultiItemVbAdapter<?> mAdapter;
    /**
     * Path of the captured photo waiting to be imported. It is set by `handleTakePhoto`, polled by
     * `delayCheckPhoto`, and cleared once the import event arrives.
     */
    private String cachePath;
    /**
     * Null on the home page, which is what `isHomePage` tests. Otherwise it is the folder shown
     * and is passed to the import screens and the bottom operator.
     */
    private String mParentFolderName;
    /**
     * Set at the end of `initCreate`; `requestBottomAd` does nothing before then.
     */
    private boolean mIsCreate = false;
    private ViewGroup mAdParent, mAdContainer;
    private LottieAnimationView mAdProgress;
    private String adKey;
    /**
     * Number of polls `delayCheckPhoto` has made for the current capture, reset to 0 for each new
     * photo.
     */
    private int checkCount = 0;
    /**
     * Ensures the import-success observer is registered once for the activity's lifetime, even
     * though `beginImportFile` may run many times.
     */
    private boolean mImportObserverAdded = false;
    private CameraPermissionRefuseDialog mCameraRefuseDialog;
    /**
     * 拍照请求权限时的用户响应
     */
    public boolean mRequestCameraPermission = false;
    /**
     * True while a camera capture is in progress or its file is still being imported. It keeps
     * `notLockSelf` true and `needLoadOpenAd` false until cleared.
     */
    public boolean mNeedHandleUriForResume = false;
    /**
     * Non-null from a successful camera launch until the result is handled, so both
     * `onActivityResult` and `onResume` know a photo is pending.
     */
    private String captureImagePath;
    /**
     * Ignores clicks that come within 300 ms of the previous one, so a double tap does not open a
     * page or popup twice.
     */
    public final DebouncedClickListener mClickListener = new DebouncedClickListener(300) {
        @Override
        public void onDebouncedClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.action_setting) {
                startSettingPage();
            } else if (viewId == R.id.action_more) {
                handleMoreActionPop();
            } else if (viewId == R.id.action_slide) {
                // Passes the view id so the permission flow can tell which action asked for it.
                // When permission is missing the slideshow is not started.
                if (!checkStoragePermission(viewId)) {
                    return;
                }
                startSlideshow();
            } else if (viewId == R.id.action_sort) {
                handleSortActionPop();
            } else if (viewId == R.id.home_folder_add) {
                int variantId = AppHelper.selectedIndex;
                // Maps `AppHelper.selectedIndex` to a log suffix: 0 is "A", 1 is "B", and any
                // other value is "C".
                String variant = variantId == 0 ? "A" : variantId == 1 ? "B" : "C";

                if(HiderConfig.SingletonHolder.INSTANCE.primaryAdsChannel) {
                    GalleryUtils.logAction("ads_ok", "home_import_click" + "_" + variant);
                }else {
                    GalleryUtils.logAction("ads_ok2", "home2_import_click" + "_" + variant);
                }

                if (!checkStoragePermission(-1)) {
                    return;
                }
                addPrivateMediaFile();
            } else if (viewId == R.id.selected_back) {
                changeToSelectedState(false);
            } else if (viewId == R.id.selected_all_check) {
                // 全选，取消全选
                boolean currentValue = !(mSelectedHelper.selectedItems != null && mSelectedHelper.selectedItems.size() == mSelectedHelper.allItems.size());
                v.setSelected(currentValue);
                changeToAllSelected(currentValue);
                if (isHomePage()) {
                    GalleryUtils.logFolderSelect("vault_select_all_click");
                } else {
                    GalleryUtils.logFileSelect("file_select_all_click");
                    HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
                    boolean validPwd = config.isSpacePasswordValid();
                    if (!validPwd) {
                        GalleryUtils.logAction("fakefile", "fakefile_select_all_click");
                    }
                }
            } else if (viewId == R.id.gallery_system_back) {
                finish();
            } else if (viewId == R.id.iv_to_top) {
                scrollToTop();
            }

        }
    };
    public int mAdLoadState = -1;
    public boolean mIsFirstResume = true;

    /**
     * Imports the file at `cachePath` into the current folder, or into the default vault name on
     * the home page. Completion is reported through the "importSingleFileSuccess" event.
     */
    private void beginImportFile() {
        // The observer is tied to this activity's lifecycle, so it is registered only on the first
        // import.
        if (!mImportObserverAdded) {
        mImportObserverAdded = true;
        LiveEventBus.get("importSingleFileSuccess", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // A value of 1 triggers the settings provider's timing call and, on the home page,
                // the rating dialog. Any value, including the 0 posted when there is no task,
                // still runs the cleanup below.
                if (1 == (Integer) value) {
                    SettingProvider settingProvider = GalleryUtils.getSettingProvider();
                    if (settingProvider != null) {
                        settingProvider.triggerTiming1();
                        if (isHomePage()) {
                            settingProvider.displayRateUsDialog(thisActivity());
                        }
                    }
                }
                // Clears the pending capture state so that locking and open ads resume normally
                // and a later resume does not re-import the same file.
                mNeedHandleUriForResume = false;
                cachePath = "";
                mFileViewModel.privateViewModel.pendingImportItem = null;
                // Asks listening screens to reload their private data; 3 is the code this path
                // posts.
                LiveEventBus.get("reloadPrivateData", Integer.class).post(3);
                hiddenLoadingDialog();
                ToastUtils.showToastById(R.string.success);
                importSuccessShowCloudNoticeDialog();
            }
        });
        }
        BaseImportFileViewModel fileViewModel = mFileViewModel;
        String filePath = cachePath;
        // Uses the localized vault name when there is no parent folder (home page), and the folder
        // name otherwise.
        String originalPath = TextUtils.isEmpty(mParentFolderName) ? ResourceUtils.getString(R.string.select_file_type_vault) : mParentFolderName;
        Objects.requireNonNull(fileViewModel);
        ArrayList<String> paths = new ArrayList<>(1);
        paths.add(filePath);
        SmartAsyncTask asyncTask = fileViewModel.asyncTask;
        // Without an async task nothing is imported. Posting 0 still fires the observer, so the
        // loading dialog is hidden and the capture state is reset.
        if (asyncTask == null) {
            LiveEventBus.get("importSingleFileSuccess", Integer.class).post(0);
        } else {
            asyncTask.execute(new ImportFilesTask(fileViewModel, paths, originalPath));
        }
    }

    public void setFileViewModel(BaseImportFileViewModel mFileViewModel) {
        this.mFileViewModel = mFileViewModel;
    }

    public void scrollToTop() {
    }

    public void setIsInChangeLayout(boolean mIsInChangeLayout) {
        this.mIsInChangeLayout = mIsInChangeLayout;
    }

    /**
     * Inflates the stub only while no view exists yet. Later calls reuse the stored view, because
     * a ViewStub can be inflated once.
     */
    private View inflaterViewStub(View view, ViewStub viewStub) {
        return view == null ? viewStub.inflate() : view;
    }

    /**
     * Broadcasts a media-scanner request for the file so the system media index picks it up.
     */
    private void galleryAddPic(String path) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(path)));
        sendBroadcast(intent);
    }

    /**
     * 根据页面类型切换标题栏、按钮高亮等
     *
     * @param show ： 是否切换到多选模式
     */
    public void changeToSelectedState(boolean show) {
        // Both branches return early when the mode already matches, so repeated calls do not redo
        // the view work below.
        if (show) {
            if (mPageState == SELECTED_STATE) {
                return;
            }
        } else {
            if (mPageState == 0) {
                return;
            }
            //已经是非多选模式，重复操作
        }
        if (show) {
            mPageState = SELECTED_STATE;
        } else {
            mPageState = 0;
        }
        // Hides the ad area in multi-select mode and shows it again when leaving, unless the ad
        // failed to load.
        changeAdViewVisibly(show);

        if (mSelectedLayout != null) {
            // On first entry this inflates the selection title from `mSelectedLayout`. After that
            // the stored `titleComponent` is reused.
            View rootView = inflaterViewStub(mSelectedHelper.titleComponent, mSelectedLayout);
            if (!(rootView instanceof SelectedTitleViewComponent)) {
                return;
            }
            SelectedTitleViewComponent titleComponent = (SelectedTitleViewComponent) rootView;
            mSelectedHelper.mode = 1;
            mSelectedHelper.titleComponent = titleComponent;
            titleComponent.setAllChecked(false);
            final SelectedTitleViewComponent titleView = mSelectedHelper.titleComponent;
            if (titleView != null) {
                // Attaches the shared debounced listener only once, so the back and select-all
                // buttons inside the title are handled by `mClickListener`.
                if (!titleView.hasOnClickListeners()) {
                    titleView.setClickListener(mClickListener);
                }
                titleView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                // Leaving multi-select clears every selection, hides the bottom bar, and resets
                // the count and the select-all check. The next entry then starts empty.
                if (!show) {
                    mSelectedHelper.selectAll(false);
                    // 退出多选模式时，清除底部按钮
                    mSelectedHelper.setBottomVisible(false);
                    if (titleView.countView != null && titleView.selectAllCheck != null) {
                        titleView.setCount(0);
                        titleView.selectAllCheck.setSelected(false);
                    }
                }
            }
        }
        // The floating button is visible only outside multi-select mode, the reverse of the title
        // bar.
        if (mBottomFloaterView != null) {
            mBottomFloaterView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Hides the ad area whenever the last load failed or was disabled (state 8), or when entering
     * multi-select. Otherwise it shows it.
     */
    private void changeAdViewVisibly(boolean show) {
        if (mAdParent == null) {
            return;
        }
        if (mAdLoadState == 8) {
            mAdParent.setVisibility(View.GONE);
            return;
        }
        if (show) {
            mAdParent.setVisibility(View.GONE);
            return;
        }
        mAdParent.setVisibility(View.VISIBLE);
    }

    public boolean isAdLoadFail() {
        return mAdLoadState == 8;
    }

    /**
     * Makes sure the bottom action bar exists before selecting, then updates the title count. The
     * bar is shown only when everything was selected.
     */
    public void changeToAllSelected(boolean selectAll) {
        inflaterBottomActionView();
        mSelectedHelper.selectAll(selectAll);
        mSelectedHelper.updateTitleCount();
        mSelectedHelper.setBottomVisible(selectAll);
    }

    /**
     * Uses `>=` so any state value from `SELECTED_STATE` upward counts as selecting.
     */
    public boolean isSelectedState() {
        return mPageState >= SELECTED_STATE;
    }

    /**
     * 配置布局调整行为和样式
     */
    public void changeLayoutManager(RecyclerView recyclerView) {
        // Toggles between grid and list. Example with `gridColumns` 2: if the current value is 1,
        // it becomes 2 (grid); if it is 2, or 0 on the first call, it becomes 1 (list).
        if (mCurrentAdapterColumns > 0 && mCurrentAdapterColumns != gridColumns) {
            if (null != mGridLayoutDecoration) {
                // Removing before adding keeps the decoration from being attached twice when the
                // grid is applied again.
                recyclerView.removeItemDecoration(mGridLayoutDecoration);
                recyclerView.addItemDecoration(mGridLayoutDecoration);
            }
            mCurrentAdapterColumns = gridColumns;
        } else {
            if (null != mGridLayoutDecoration) {
                recyclerView.removeItemDecoration(mGridLayoutDecoration);
            }
            mCurrentAdapterColumns = 1;
        }
        // The layout manager is created once and reused; only its span count changes.
        createGridLayoutManager();
        mCacheGridLayoutManager.setSpanCount(mCurrentAdapterColumns);
        // Stores 1026 for grid and 1025 for list under the layout-type preference.
        AppHelper.putInt(DisplayPrefs.KEY_LAYOUT_TYPE, mCurrentAdapterColumns > 1 ? 1026 : 1025);
    }

    /**
     * Builds the cached GridLayoutManager the first time only. Its span-size lookup reads
     * `mCurrentAdapterColumns` live, so later span changes apply without replacing the lookup.
     */
    public void createGridLayoutManager() {
        if (mCacheGridLayoutManager == null) {
            mCacheGridLayoutManager = new GridLayoutManager(thisActivity(), gridColumns);
            mCacheGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (mAdapter != null) {
                        int itemType = mAdapter.getItemViewType(position);
                        // These item view types take the whole row (`mCurrentAdapterColumns`
                        // cells). 1024 and 1028 do so only on the home page; 1023 and the two
                        // large type codes do so on any page.
                        if (isHomePage() && (1024 == itemType || 1028 == itemType)) {
                            return mCurrentAdapterColumns;
                        }
                        if (1023 == itemType || 268436821 == itemType || 268436275 == itemType) {
                            return mCurrentAdapterColumns;
                        }
                    }
                    // Every other item, and every item while no adapter is set, takes one cell.
                    return 1;
                }
            });
        }
    }

    public boolean fileAttrDialogIsShow() {
        return mBottomOperator != null && mBottomOperator.bottomSheet != null && mBottomOperator.bottomSheet.isShowing();
    }

    public boolean renameDialogIsShow() {
        return mBottomOperator != null && mBottomOperator.createFolderDialog != null && mBottomOperator.createFolderDialog.isShowing();
    }

    public boolean progressDialogIsShow() {
        return mBottomOperator != null && mBottomOperator.progressDialog != null && mBottomOperator.progressDialog.isShowing();
    }

    public boolean cameraPermissionDialogIsShow() {
        return mCameraRefuseDialog != null && mCameraRefuseDialog.isShowing();
    }


    /**
     * Builds the multi-select bottom bar (delete, unlock, move, more) once and attaches it to the
     * root's bottom edge. It is shared with the selection manager and the bottom operator as their
     * anchor.
     */
    public void inflaterBottomActionView() {
        if (mSelectedHelper.bottomView != null) {
            return;
        }
        if (mRoot != null) {
            BottomMenuHelper.OnChildClickListener listener = mBottomOperator.childClickListener;
            LinearLayout layout;
            // The bar is built only when the root is a ConstraintLayout, because it is placed with
            // a constraint to the parent's bottom.
            if (mRoot instanceof ConstraintLayout) {
                Context context = mRoot.getContext();
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(BottomMenuHelper.createIconTextItem(context, R.drawable.base_ic_delete, R.string.delete));
                layout.addView(BottomMenuHelper.createIconTextItem(context, R.drawable.gallery_ic_unlock, R.string.btn_unlock));
                layout.addView(BottomMenuHelper.createIconTextItem(context, R.drawable.gallery_ic_file_move, R.string.transfer_pwd_move_text));
                layout.addView(BottomMenuHelper.createIconTextItem(context, R.drawable.gallery_ic_other, R.string.memu_more));
                BottomMenuHelper.setChildClickListeners(layout, listener);
                int paddingDp = ResourceUtils.getDimen(R.dimen.dp_10);
                layout.setPadding(0, paddingDp, 0, paddingDp);
                layout.setBackgroundColor(ResourceUtils.getColor(R.color.c151927));
                layout.setId(R.id.galleryBottomAction);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomToBottom = ConstraintSet.PARENT_ID;
                mRoot.addView(layout, params);
            } else {
                layout = null;
            }
            mBottomActionLayout = layout;
            mBottomOperator.anchorView = layout;
            mSelectedHelper.bottomView = layout;
            // The bar starts invisible; the selection manager shows it when there is a selection.
            mSelectedHelper.bottomView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true when the app should not lock itself on leaving this screen: while a progress,
     * camera-permission or permission dialog is open, or while a camera capture or its import is
     * pending. It returns false when storage permission is missing.
     */
    public boolean notLockSelf() {
        if (progressDialogIsShow()) {
            return true;
        }
        if (cameraPermissionDialogIsShow()) {
            return true;
        }
        if (requestPermissionDialogIsShow()) {
            return true;
        }
        if (!haveFileStoragePermission()) {
            return false;
        }
        return mRequestCameraPermission || captureImagePath != null || mNeedHandleUriForResume;
    }

    @Override
    public boolean needLoadOpenAd(){
        if (cameraPermissionDialogIsShow()) {
            return false;
        }
        if (mRequestCameraPermission || captureImagePath != null || mNeedHandleUriForResume) {
            return false;
        }
        return super.needLoadOpenAd();
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // The bottom operator is built in mode 1 for the home activity and 2 for every other
        // subclass. It shares the selection manager.
        mBottomOperator = new BottomOperateHelper(this instanceof GalleryHomeActivity ? 1 : 2, bindAsyncTask(), this);
        mBottomOperator.selector = mSelectedHelper;
        // On the home page without storage permission, the operator gets the permission helper so
        // its actions can ask for it.
        if (isHomePage() && !checkStoragePermission(false, true, 0)) {
            mBottomOperator.permissionHelper = getPermissionHelper();
        }

        mIsCreate = true;
    }

    @Override
    public void initEvent() {
        super.initEvent();

        LiveEventBus.get("notifyDataChange", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Skips the refresh while a progress dialog is open, so a running operation is not
                // interrupted. When the adapter has items, it leaves multi-select and lets the
                // subclass drop stale items.
                if (mBottomOperator != null && mBottomOperator.progressDialog != null && mBottomOperator.progressDialog.isShowing()) {
                    return;
                }
                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    changeToSelectedState(false);
                    checkInvalidData();
                }
            }
        });
        LiveEventBus.get("pwdRecoverFinish").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                reloadDataWhenPwdRecovered();
            }
        });
        LiveEventBus.get("backup_progress", CloudDriveEvent.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object event) {
                CloudDriveEvent cloudDriveEvent = (CloudDriveEvent) event;
                CloudUploadRequest cloudUploadRequest = cloudDriveEvent.cloudUploadRequest;
                // Handles only upload progress for requests whose remark matches the current
                // space's encoded password, i.e. uploads that belong to this space.
                if (cloudUploadRequest != null && HiderConfig.getEncodedSpacePassword().equals(cloudUploadRequest.remark)) {
                    handleCloudUploadEvent(cloudDriveEvent, mIsInChangeLayout);
                }
            }
        });
        LiveEventBus.get("in_backup", CloudDriveEvent.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object event) {
                CloudDriveEvent cloudDriveEvent = (CloudDriveEvent) event;
                handleCloudBackupAvailabilityChange(cloudDriveEvent, mIsInChangeLayout);
            }
        });
    }

    public void checkInvalidData() {

    }

    public void importSuccessShowCloudNoticeDialog(){

    }

    public void handleCloudBackupAvailabilityChange(CloudDriveEvent cloudDriveEvent, boolean mIsInChangeLayout) {
    }

    public void handleCloudUploadEvent(CloudDriveEvent cloudDriveEvent, boolean isInChangeLayout) {
    }

    public void reloadDataWhenPwdRecovered() {

    }

    /**
     * When `selectedIndex` is 1, this opens the "B" import screen directly, type 1 for home and 2
     * for a folder. Any other value goes to the subclass's add-file dialog.
     */
    public void addPrivateMediaFile() {
        if (AppHelper.selectedIndex == 1) {
            boolean newUserToAddFile = isNewUserToAddFile();
            SystemFileImportTestBActivity.start(thisActivity(), mParentFolderName, isHomePage() ? 1 : 2, newUserToAddFile, -1);
        } else {
            showAddPrivateMediaFileDialog();
        }
    }

    public void showAddPrivateMediaFileDialog() {
    }

    /**
     * Starts importing a captured photo. It can be reached from both `onActivityResult` and
     * `onResume`.
     */
    private void handleTakePhoto() {
        String path = captureImagePath;
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Clearing the path before the work means the second of the two callers finds it empty and
        // returns, so the photo is imported once.
        captureImagePath = null;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            cachePath = path;
            checkCount = 0;
            showLoadingDialog();
            delayCheckPhoto();
            return;
        }
        // A missing file means there is nothing to import, so the pending-capture flag is dropped.
        mNeedHandleUriForResume = false;
    }

    /**
     * Checks the captured file 200 ms later on the main thread and imports it once it has content.
     * On one specific device model it keeps re-polling while the file is still empty.
     */
    private void delayCheckPhoto() {
        SmartAsyncTask asyncTask = bindAsyncTask();
        Runnable checkRunnable = new Runnable() {
            @Override
            public void run() {
                checkCount++;
                File file = new File(cachePath);
                // `length()` is 0 both for an empty file and for a missing one, so both take this
                // branch.
                if (file.length() <= 0) {
                    // On that model an empty file is re-checked while `checkCount` is at most 40.
                    // Runs 1 through 40 reschedule, and run 41 falls through, giving about 8 s of
                    // waiting at 200 ms per poll.
                    if (Build.MODEL.equals("Redmi 4A") && checkCount <= 40) {
                        int cnt = checkCount;
                        if (checkCount == 1) {
                            // The media scan is requested only on the first poll, not on every
                            // retry.
                            MediaScanner.scanFiles(MainApplication.appContext, Collections.singletonList(cachePath));
                        }
                        delayCheckPhoto();
                        return;
                    }
                    // The capture is treated as failed: the empty file is deleted, the capture
                    // flag cleared and the loading dialog hidden, with no import.
                    mNeedHandleUriForResume = false;
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                    hiddenLoadingDialog();
                } else {
                    beginImportFile();
                }
            }
        };
        // The task's main-thread handler is created lazily and then reused for every later poll.
        Handler handler = asyncTask.mainHandler;
        if (handler == null) {
            asyncTask.mainHandler = new Handler(Looper.getMainLooper());
        }
        asyncTask.mainHandler.postDelayed(checkRunnable, 200);
    }

    /**
     * Home is defined by the absence of a parent folder name.
     */
    private boolean isHomePage() {
        return mParentFolderName == null;
    }

    /**
     * Returns true only the first time it is called per scope (home or folder), because the stored
     * flag defaults to true and is set false on every call. It also logs the add click, plus a
     * separate event when the space password is not valid.
     */
    private boolean isNewUserToAddFile() {
        boolean newUser;
        if (isHomePage()) {
            newUser = AppHelper.getBoolean("newUserShowAddDialog", true);
            AppHelper.putBoolean("newUserShowAddDialog", false);
            GalleryUtils.logVaultAdd("vault_add_click_" + (newUser ? 1 : 2));
            HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
            boolean validPwd = config.isSpacePasswordValid();
            if (!validPwd) {
                GalleryUtils.logAction("fakevault", "fakevault_add_click");
            }
            LogHelper.logMessage("STD home select file ");
        } else {
            newUser = AppHelper.getBoolean("newUserPrivateShowAddDialog", true);
            AppHelper.putBoolean("newUserPrivateShowAddDialog", false);
            HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
            boolean validPwd = config.isSpacePasswordValid();
            if (!validPwd) {
                GalleryUtils.logAction("fakefile", "fakefile_add_click");
            }
            GalleryUtils.logFileAdd("file_add_click_" + (newUser ? 1 : 2));
            LogHelper.logMessage("STD list select file ");
        }
        return newUser;
    }

    public void handleSortActionPop() {

    }

    public void handlePopupItemClick(ListItem item) {
        handleSortItemClick(item);
    }

    public void handleMoreActionPop() {
        // 子类实现
    }

    public void startSettingPage() {
        // 子类实现
    }

    public void startSlideshow() {
        // 子类实现
    }

    public void sortTypeChange(int orderType) {
    }

    private void handleSortItemClick(ListItem item) {
        // Each click flips the item's `visible` flag, which is then used as the descending flag.
        // Clicking the same sort option twice reverses the order.
        item.visible = !item.visible;
        int orderType = 0;
        boolean desc;
        if (isHomePage()) {
            desc = item.visible;
            // Home and folder pages store the order code and direction under separate preference
            // keys, so each keeps its own sort.
            orderType = FileDisplayUtils.toOrderCode(item.iconRes, this instanceof GalleryHomeActivity);
            AppHelper.putInt(FileDisplayUtils.getOrderType(), orderType);
            AppHelper.putBoolean(FileDisplayUtils.getOrderDesc(), desc);
        } else {
            desc = item.visible;
            orderType = FileDisplayUtils.toOrderCode(item.iconRes, this instanceof GalleryHomeActivity);
            AppHelper.putInt(FileDisplayUtils.getFileOrderType(), orderType);
            AppHelper.putBoolean(FileDisplayUtils.getFileOrderDesc(), desc);
        }
        // Posts reload code 23 so listening screens re-sort with the saved preferences before the
        // subclass hook runs.
        LiveEventBus.get("reloadPrivateData").post(23);
        sortTypeChange(orderType);
        // Only logs the choice. Codes 2 to 4 log under vault or file depending on the page; code 1
        // logs only a file sort and code 5 only a vault sort.
        switch (orderType) {
            case 1:
                GalleryUtils.logFileSort("file_sort_name" + (desc ? "_down" : "_up"));
                break;
            case 2:
                if (isHomePage()) {
                    GalleryUtils.logVaultSort("vault_sort_size" + (desc ? "_down" : "_up"));
                } else {
                    GalleryUtils.logFileSort("file_sort_size" + (desc ? "_down" : "_up"));
                }
                break;
            case 3:
                if (isHomePage()) {
                    GalleryUtils.logVaultSort("vault_sort_modify" + (desc ? "_down" : "_up"));
                } else {
                    GalleryUtils.logFileSort("file_sort_modify" + (desc ? "_down" : "_up"));
                }
                break;
            case 4:
                if (isHomePage()) {
                    GalleryUtils.logVaultSort("vault_sort_created" + (desc ? "_down" : "_up"));
                } else {
                    GalleryUtils.logFileSort("file_sort_created" + (desc ? "_down" : "_up"));
                }
                break;
            case 5:
                GalleryUtils.logVaultSort("vault_sort_name" + (desc ? "_down" : "_up"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or failure, an empty file left by the camera is deleted and the capture path
        // dropped. A non-empty file is kept but not imported.
        if (resultCode != Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(captureImagePath)) {
                File file = new File(captureImagePath);
                if (file.exists()) {
                    if (file.length() <= 0) {
                        mNeedHandleUriForResume = false;
                        try {
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
            captureImagePath = null;
            return;
        }

        // The import also needs the file view model, so without one the path stays set and
        // `onResume` retries later.
        if (mFileViewModel != null && captureImagePath != null) {
            handleTakePhoto();
        }

    }

    /**
     * Stores the ad views and shows the loading animation. It hides everything for VIP users or
     * when `MainApplication.fromPlayStore` is false.
     */
    public void setAdContainer(ViewGroup adParent, ViewGroup adContainer, LottieAnimationView img) {
        mAdParent = adParent;
        mAdContainer = adContainer;
        mAdProgress = img;
        if (mAdProgress == null || mAdParent == null) {
            return;
        }
        mAdParent.setVisibility(View.VISIBLE);
        mAdProgress.setVisibility(View.VISIBLE);
        boolean isRtl = LocaleHelper.isRightToLeft();
        if (AdManager.isVipUser(this) || !MainApplication.fromPlayStore) {
            mAdParent.setVisibility(View.GONE);
            mAdProgress.setVisibility(View.GONE);
        } else {
            // The test channel uses a 72 dp small-banner animation, mirrored in right-to-left
            // layouts. Other channels change the animation only for right-to-left, keeping the
            // view's own big-banner animation otherwise.
            if (AdManager.isTestChannel(this)) {
                ViewGroup.LayoutParams layoutParams = mAdProgress.getLayoutParams();
                layoutParams.height = ResourceUtils.getDimenPx(this, R.dimen.dp_72);
                mAdProgress.setLayoutParams(layoutParams);
                if (isRtl) {
                    mAdProgress.setAnimation("ad_smail_banner_rl.json");
                } else {
                    mAdProgress.setAnimation("ad_smail_banner.json");
                }
            } else {
                if (isRtl) {
                    mAdProgress.setAnimation("ad_big_banner_rl.json");
                }
            }
        }
    }

    /**
     * Loads the bottom banner for this page. It only runs after `initCreate`.
     */
    public void requestBottomAd() {
        if (!mIsCreate) {
            return;
        }
        String adKeys;
        if (isHomePage()) {
            // On the home page, `fromPatternLock` selects the new-user native banner and an empty
            // key list. Otherwise both home keys are passed, and folder pages use the list keys.
            boolean newUser = HiderConfig.SingletonHolder.INSTANCE.fromPatternLock;
            adKey = newUser ? "NewUserHomeNativeBanner" : "HomeNativeBanner";
            adKeys = newUser ? "" : "HomeNativeBanner|HomeNativeBannerC";
        } else {
            adKey = "FilesListBanner";
            adKeys = "FilesListBanner|FilesListBannerC";
        }
        // After the first resume, the new-user native banner is loaded again only when the
        // container is still empty.
        if ("NewUserHomeNativeBanner".equals(adKey)) {
            boolean reload = !mIsFirstResume && mAdContainer != null && mAdContainer.getChildCount() == 0;
            AdManager.Holder.INSTANCE.loadNativeBanner(this, mIsFirstResume, reload, adKey, this);
        } else {
            // Other banners are refreshed after the first resume only when the container already
            // shows an ad.
            boolean refresh = !mIsFirstResume && mAdContainer != null && mAdContainer.getChildCount() > 0;
            AdManager.Holder.INSTANCE.loadBanner(this, refresh, mAdContainer != null && mAdContainer.getChildCount() > 0, adKeys, this);
        }
        // Later calls count as returns to the page, so they take the reload or refresh paths
        // above.
        mIsFirstResume = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBottomOperator != null) {
            Objects.requireNonNull(mBottomOperator);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mSwitchFromBackendToFrontend = false;
        if (mBottomOperator != null) {
            Objects.requireNonNull(mBottomOperator);
        }
        // When returning from a permission request or while the refusal dialog is shown, the
        // request flag is cleared. If the permission is now granted, the dialog is closed and the
        // camera opened.
        if (mRequestCameraPermission || cameraPermissionDialogIsShow()) {
            mRequestCameraPermission = false;
            if (CameraUtils.hasCameraPermission(this)) {
                if (cameraPermissionDialogIsShow()) {
                    GalleryUtils.logAction("inselfie_camera_ask", "inselfie_dialog_toast_1");
                    mCameraRefuseDialog.dismiss();
                }
                openCamera();
            }
        } else if (captureImagePath != null) {
            handleTakePhoto();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In multi-select, the first Back press leaves the mode instead of closing the screen. Key
        // repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isSelectedState()) {
            changeToSelectedState(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAdClick(BaseAd adSource) {
        AppStateManager.instance.getLockLiveData().skipNextLock();
        if (isHomePage()){
            if (adSource instanceof NativeBannerAd){
                GalleryUtils.logBanner("native_banner_click","_home");
            }else {
                GalleryUtils.logBanner("adaptive_banner_click","_home");
            }
        }else {
            if (adSource instanceof NativeBannerAd){
                GalleryUtils.logBanner("native_banner_click","_list");
            }else {
                GalleryUtils.logBanner("adaptive_banner_click","_list");
            }
        }
    }

    @Override
    public void onAdShow(BaseAd adSource) {
        if (isHomePage()){
            if (adSource instanceof NativeBannerAd){
                GalleryUtils.logBanner("native_banner_show","_home");
            }else {
                GalleryUtils.logBanner("adaptive_banner_show","_home");
            }
        }else {
            if (adSource instanceof NativeBannerAd){
                GalleryUtils.logBanner("native_banner_show","_list");
            }else {
                GalleryUtils.logBanner("adaptive_banner_show","_list");
            }
        }
    }

    @Override
    public boolean onAdLoadSuccess(BaseAd adSource) {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        mAdLoadState = 4;
        preOnAdLoadSuccess();
        if (mAdProgress != null) {
            mAdProgress.setVisibility(View.GONE);
        }
        // Keeps the ad area hidden in multi-select mode, matching `changeAdViewVisibly`.
        if (mAdParent != null && !isSelectedState()) {
            mAdParent.setVisibility(View.VISIBLE);
        }
        if (mAdContainer != null && adSource instanceof NativeBannerAd) {
            NativeBannerAd bannerAd = (NativeBannerAd) adSource;
            // Native banners are placed into the container with layout style 0. Other ad types are
            // not added here.
            bannerAd.layoutStyle = 0;
            bannerAd.showAd(this, mAdContainer);
        }
        return true;
    }

    public void preOnAdLoadSuccess() {

    }

    @Override
    public void onAdStartLoad() {

    }

    @Override
    public void onAdLoadFail() {
        mAdLoadState = 8;
        preOnAdLoadFail();
        hiddenAdLayout();
    }

    public void preOnAdLoadFail() {

    }

    public void onAdMultiplex() {

    }

    @Override
    public void onAdDisable() {
        mAdLoadState = 8;
        preOnAdLoadFail();
        hiddenAdLayout();
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdClose() {

    }

    public void hiddenAdLayout() {
        if (mAdParent != null) {
            mAdParent.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the camera when permission is granted. Otherwise it sets `mRequestCameraPermission` so
     * that `onResume` retries once the user returns.
     */
    private void openCamera() {
        mRequestCameraPermission = false;
        if (CameraUtils.hasCameraPermission(this)) {
            imageCapture();
        } else {
            mRequestCameraPermission = true;
            // After an earlier refusal, this shows an explanation dialog, once at a time. Closing
            // the dialog clears the retry flag.
            if (CameraUtils.isCameraPermissionRefused()) {
                if (!cameraPermissionDialogIsShow()) {
                    mCameraRefuseDialog = CameraUtils.showCameraPermissionDialog(1, this);
                    mCameraRefuseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mRequestCameraPermission = false;
                        }
                    });
                }
            } else {
                CameraUtils.requestCameraPermission(this);
            }
        }
    }

    /**
     * Launches the camera and records the output path. The pending flags are set only when the
     * launch returns a path.
     */
    private void imageCapture() {
        mNeedHandleUriForResume = false;
        // A failed lock-provider lookup is ignored so the capture still goes ahead.
        try {
            LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
            if (lockProvider != null) {
                lockProvider.skipCameraPage();
            }
        } catch (Exception e) {
        }
        try {
            String imagePath = CameraUtils.captureImage(this, REQUEST_CODE_OPEN_CAMERA, null);
            if (imagePath != null) {
                mNeedHandleUriForResume = true;
                captureImagePath = imagePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraUtils.onPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        if (mAdContainer != null) {
            mAdContainer.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Shows a popup list anchored to `anchor`. Item clicks go through `handlePopupItemClick`,
     * which applies them as sort choices.
     */
    public void showActionPop(View anchor, List<ListItem> list, boolean homeMoreAction, int x) {
        ListPopupWindow listPopupWindow = new ListPopupWindow();
        listPopupWindow.items = list;
        listPopupWindow.setContext(thisActivity());
        listPopupWindow.anchorView = anchor;
        listPopupWindow.itemClickListener = (item, position) -> handlePopupItemClick(item);
        listPopupWindow.iconMode = 1;
        listPopupWindow.create();
        // The horizontal offset is positive for right-to-left layouts and negated otherwise, with
        // a different gravity value, to mirror the placement.
        if (LocaleHelper.isRightToLeft()) {
            listPopupWindow.showAtLocation(anchor, 2, 3, x, 0);
        } else {
            listPopupWindow.showAtLocation(anchor, 2, 4, -x, 0);
        }
        // Only calls flagged as the sort action log the sort-menu display, plus an extra event
        // when the space password is not valid.
        if (homeMoreAction) {
            if (isHomePage()) {
                GalleryUtils.logVaultSort("vault_sort_show");
            } else {
                GalleryUtils.logFileSort("file_sort_show");
            }
            HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
            boolean validPwd = config.isSpacePasswordValid();
            if (!validPwd) {
                GalleryUtils.logAction("fakefile", "fakefile_sort_show");
            }
        }
    }

    /**
     * Shows the file-type picker. The camera entry opens the camera; any other entry opens the
     * system file import screen filtered to that category.
     */
    public void showSelectFileTypeDialog(List<FileTypeIcon> types) {
        // Computed once before the dialog is shown, because the call clears the new-user flag.
        // Every click then logs the same first-time value.
        boolean newUserToAddFile = isNewUserToAddFile();
        Activity activity = thisActivity();
        ItemClickListener listener = new ItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                FileTypeIcon fileTypeIcon = (FileTypeIcon) item;
                // The entry whose flags equal 1028 opens the camera.
                if (1028 == fileTypeIcon.flags) {
                    openCamera();
                    if (isHomePage()) {
                        GalleryUtils.logVaultAdd("camera_click_" + (newUserToAddFile ? 1 : 2));
                    } else {
                        GalleryUtils.logFileAdd("file_camera_click_" + (newUserToAddFile ? 1 : 2));
                    }
                } else {
                    // Page type is 1 for home and 2 for a folder. The switch after it only logs
                    // the chosen category.
                    SystemFileImportActivity.open(thisActivity(), mParentFolderName, isHomePage() ? 1 : 2, newUserToAddFile, true, fileTypeIcon.category);
                    switch (fileTypeIcon.category) {
                        case 64:
                            if (isHomePage()) {
                                GalleryUtils.logVaultAdd("doc_click_" + (newUserToAddFile ? 1 : 2));
                            } else {
                                GalleryUtils.logFileAdd("file_doc_click_" + (newUserToAddFile ? 1 : 2));
                            }
                            break;
                        case 0:
                            if (isHomePage()) {
                                GalleryUtils.logVaultAdd("allfiles_click_" + (newUserToAddFile ? 1 : 2));
                            } else {
                                GalleryUtils.logFileAdd("file_allfiles_click_" + (newUserToAddFile ? 1 : 2));
                            }
                            break;
                        case 32:
                            if (isHomePage()) {
                                GalleryUtils.logVaultAdd("audio_click_" + (newUserToAddFile ? 1 : 2));
                            } else {
                                GalleryUtils.logFileAdd("file_audio_click_" + (newUserToAddFile ? 1 : 2));
                            }
                            break;
                        case 2:
                            if (isHomePage()) {
                                GalleryUtils.logVaultAdd("videos_click_" + (newUserToAddFile ? 1 : 2));
                            } else {
                                GalleryUtils.logFileAdd("file_videos_click_" + (newUserToAddFile ? 1 : 2));
                            }
                            break;
                        case 1:
                            if (isHomePage()) {
                                GalleryUtils.logVaultAdd("photos_click_" + (newUserToAddFile ? 1 : 2));
                            } else {
                                GalleryUtils.logFileAdd("file_photos_click_" + (newUserToAddFile ? 1 : 2));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        SelectFileTypeDialog dialog;
        // With a null or empty list no dialog is shown, and the stored reference becomes null.
        if (types != null && types.size() > 0) {
            dialog = new SelectFileTypeDialog(activity);
            dialog.fileTypes = types;
            dialog.typeAdapter = listener;
            dialog.show();
        } else {
            dialog = null;
        }
        selectFileTypeDialog = dialog;
    }

    /**
     * Safe to call when no picker was shown, because it checks both null and visibility.
     */
    public void dismissSelectFileTypeDialog() {
        if (selectFileTypeDialog != null && selectFileTypeDialog.isShowing()) {
            selectFileTypeDialog.dismiss();
        }
    }

    private SelectFileTypeDialog selectFileTypeDialog;

    /**
     * Also updates the bottom operator's folder path so its actions target the new folder. Passing
     * null makes this the home page.
     */
    public void setParentFolderName(String folderName) {
        mParentFolderName = folderName;
        if (mBottomOperator != null) {
            mBottomOperator.folderPath = folderName;
        }
    }
}
