/*
 * Runs the vault home screen: a RecyclerView of folder rows fed by GalleryHomeViewModel, with
 * selection mode, sort and more menus, cloud backup progress, intruder and notice dialogs,
 * recommendation entries and a bottom banner ad. onCreate halts the process unless the signature
 * check passes, and only then runs the base setup. initCreate builds the dialog helper, adapter,
 * item animator and drag-select listener, and initData seeds a header row and starts
 * LoadFolderListTask. initEvent subscribes to the view model's listState and eventState and to
 * LiveEventBus keys. Each FolderListState's type picks the action, and the observer clears it
 * afterwards so a re-delivered value does nothing. Several flows share process-wide singletons
 * (HiderConfig, UpgradeTracker, ShareQueue, RecommendAppDataHelper) and
 * DialogDisplayHelper.shownState, which needLockByCal reads.
 */
package com.lorvizo.gallery.home;

import prefs.DisplayPrefs;
import app.ads2.BaseAd;
import app.ads3.AdManager;
import animator.HomeItemAnimator;
import animator.ItemAnimatorListener;
import app.media.bean.ImageBean;
import cache.CoverCache;
import app.cloud3.CloudState;
import app.cloud3.MediaFolderCache;
import app.cloud2.CloudDriveEvent;
import app.hider.HiderConfig;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.assets.DiagnosticsHelper;
import app.dialog.DialogClickListener;
import screen.ScreenUtils;
import dragselect.DragSelectTouchListener;
import dragselect.SelectionManager;
import app.global.AppStateManager;
import app.global.MainApplication;
import guide.GuideRunnable;
import app.helper.AppHelper;
import app.dialog4.DialogFactory;
import app.dialog4.HomeDialogCallback;
import homeview.GridSpacingDecoration;
import homeview.PendingUpdateRunnable;
import app.icon.AppIconFetcher;
import app.importer.BaseGalleryActivity;
import app.storage2.FileCoverInfo;
import app.storage2.IntruderInfo;
import app.security2.IntegrityChecker;
import app.listener.ActionCallback;
import util.log.LogHelper;
import app.model3.FolderItemHolder;
import app.gallery.ops.FileDisplayUtils;
import popup.ListItem;
import app.ads.callback.PremiumManager;
import app.pelratro.PelraTroHelper;
import recommend.InitRecommendAppsContinuation;
import recommend.PrepareRecommendAppsContinuation;
import recommend.RecommendAppController;
import recommend.RecommendAppDataHelper;
import recommend.RecommendReceiver;
import recommend.UnitSupplier;
import app.registry.ServiceRegistry;
import app.adconfig.AdConfig;
import res.ResourceUtils;
import app.router.RouteRequest;
import app.router.Router;
import ui.ViewBindings;
import security.SecurityInit;
import app.share.ShareQueue;
import ui.sheet.AdCloseCallback;
import ui.sheet.BottomSheetPanel;
import storage.StoragePermissions;
import gallery.home.tasks.FolderListState;
import gallery.home.tasks.LoadFolderCountsTask;
import tasks.LoadFolderListTask;
import hider.toast.ToastUtils;
import ui.listener.ItemClickListener;
import app.update2.UpdateListener;
import app.update2.HomeUpgradeChecker;
import app.update2.UpgradeTracker;
import app.detail.GalleryUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.component.dialog.LoadingDialog;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.databinding.GalleryActivityMainBinding;
import com.lorvizo.gallery.folderdetail.PrivateFolderDetailActivity;
import com.lorvizo.gallery.global.dialog.AskIntruderDialog;
import com.lorvizo.gallery.global.dialog.NoticeIntruderDialog;
import com.lorvizo.gallery.global.helper.DialogDisplayHelper;
import com.lorvizo.gallery.home.adapter.HomeAdapter;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.shareimport.ShareImportActivity;
import com.lorvizo.gallery.home.vm.GalleryHomeViewModel;
import com.lorvizo.gallery.recycle.RecycleBinActivity;
import com.lorvizo.gallery.widge.guide.GuideFrameLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GalleryHomeActivity extends BaseGalleryActivity<GalleryActivityMainBinding, GalleryHomeViewModel> implements ItemClickListener<ImageBean>, UpdateListener, HomeDialogCallback {
    /**
     * Set false at the start of initCreate and true only at its end; bottomBannerLoadAd returns
     * early while it is false, so no purchase query or banner request happens before the ad
     * container has been assigned.
     */
    private boolean mCreateFinish = false;
    private DragSelectTouchListener mDragSelectTouchListener;
    private HomeItemAnimator mItemAnimator;
    /**
     * One-shot flag set only by reLoadDataWhenTaskFinish just before it opens the new-folder
     * dialog; handleListData skips dismissing that dialog once and then clears the flag, so only
     * the next list update leaves the dialog open.
     */
    private boolean mNeed;
    private CreateNewFolderDialog mNewFolderDialog;
    /**
     * Owns the queued home dialogs; shownState is set to 1 while one of this screen's dialogs is
     * up and to 0 when they are cleared, and needLockByCal treats any value above 1 as blocking
     * lock and cloud prompts.
     */
    private DialogDisplayHelper mDialogDisplayHelper;
    private NoticeIntruderDialog mNoticeIntruderDialog;
    private AskIntruderDialog mAskIntruderDialog;
    /**
     * Folder tapped while storage permission was missing; reLoadDataWhenTaskFinish opens it once
     * permission arrives and then clears it, and it takes priority there over the create-folder
     * and settings actions.
     */
    private String mClickFolderName = null;
    private GuideFrameLayout mGuideView;
    /**
     * Counts folder taps, starting at 1; its parity together with HiderConfig.fromPatternLock
     * decides in onItemClick whether a full-screen ad follows opening a folder. initCreate resets
     * it to 1.
     */
    private int mAdClickCount = 1;
    /**
     * Snapshot of the base class's backend-to-frontend flag taken in onResume;
     * handleWindowFocusChanged skips its cloud-notice check while it is true.
     */
    private boolean mCurrentSwitchFromBackendToFrontend = false;
    private long time;
    private HomeAdapter mHomeAdapter;
    private BottomSheetPanel mQuitAdsDialog;
    /**
     * Handed to PremiumManager.queryPurchases; the observer registered in initEvent calls
     * requestBottomAd for every value posted here, so each purchase query ends in a banner
     * request.
     */
    private MutableLiveData<String> purchaseLiveData = new MutableLiveData<>();
    /**
     * Created in initList and shared with the adapter as its recommend callback; most call sites
     * null-check it because lifecycle and ad callbacks can arrive before initList has run.
     */
    private RecommendAppController mRecommendAppHelper;

    @Override
    public void changeToAllSelected(boolean result) {
        // The base class updates the selection first; rebinding every row afterwards makes the
        // check marks match the new state.
        super.changeToAllSelected(result);
        mHomeAdapter.refreshAll();
    }

    @Override
    public void changeToSelectedState(boolean toSelected) {
        super.changeToSelectedState(toSelected);
        // The bottom action bar is only inflated when entering selection, never when leaving it.
        if (toSelected) {
            inflaterBottomActionView();
        }
        // Rebinding all rows only when the adapter's mode actually changes avoids a full refresh
        // on repeated calls with the same value.
        if (mHomeAdapter.selectMode != toSelected) {
            mHomeAdapter.selectMode = toSelected;
            mHomeAdapter.refreshAll();
        }
        changeScrollToTopMargin(toSelected);
    }

    @Override
    public void checkInvalidData() {
        // initData always seeds the header row at position 0, so a count of one means there are no
        // folder rows to revalidate.
        if (mHomeAdapter.getItemCount() > 1) {
            mHomeAdapter.refreshAll();
        }
    }

    private void changeScrollToTopMargin(boolean selected) {
        // Lifts the scroll-to-top button above the selection bar: 78dp while selecting, 30dp
        // otherwise.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewBinding.ivToTop.getLayoutParams();
        if (selected) {
            layoutParams.bottomMargin = ResourceUtils.dimenPx(R.dimen.dp_78);
        } else {
            layoutParams.bottomMargin = ResourceUtils.dimenPx(R.dimen.dp_30);
        }
        mViewBinding.ivToTop.setLayoutParams(layoutParams);
    }

    private void showMoreActionPop(List<ListItem> dataList, int sortOrder) {
        // A sortOrder of 1 anchors the popup on the sort button, passes true and uses the more
        // button's end padding as the offset; any other value anchors it on the more button with a
        // 20dp offset and false.
        if (1 == sortOrder) {
            super.showActionPop(mViewBinding.actionSort, dataList, true, mViewBinding.actionMore.getPaddingEnd());
        } else {
            super.showActionPop(mViewBinding.actionMore, dataList, false, ResourceUtils.dimenPx(R.dimen.dp_20));
        }
    }

    @Override
    public void addPrivateMediaFile() {
        // Adding media counts as acting on the guide, so it is dismissed for good before the base
        // flow starts.
        checkNeedShowGuide(true);
        super.addPrivateMediaFile();
    }

    @Override
    public void handleWindowFocusChanged(boolean pressedHome) {
        // Runs only when focus returns after a home press, not on the first focus and not when
        // onResume recorded a backend-to-frontend switch; shownState 1 then marks the cloud error
        // notice as the dialog on screen.
        if (!mCurrentSwitchFromBackendToFrontend && pressedHome && !mFirstWindowFocus) {
            if (needLockByCal()) {
                CloudProvider service = ServiceRegistry.get(CloudProvider.class);
                if (service != null && service.needShowCloudErrorNotice(this, true)) {
                    mDialogDisplayHelper.shownState = 1;
                }
            }
        }
    }

    @Override
    public boolean onAdLoadSuccess(BaseAd ad) {
        boolean loadSuccess = super.onAdLoadSuccess(ad);
        // An ad changes the bottom layout, so the guide is repositioned on its target's next
        // frame.
        if (mGuideView != null && mGuideView.targetView != null) {
            mGuideView.targetView.post(new GuideRunnable(mGuideView));
        }
        return loadSuccess;
    }

    /**
     * With delay true and a guide on screen, dismisses it permanently; otherwise inflates it once
     * if the stored flag still allows it. After a dismissal the stored needShowGuide is false, so
     * the second branch never inflates the ViewStub again, which can only be inflated once.
     */
    private void checkNeedShowGuide(boolean delay) {
        if (delay && mGuideView != null) {
            UpgradeTracker tracker = UpgradeTracker.Holder.INSTANCE;
            if (tracker.homeChecker == null) {
                tracker.homeChecker = new HomeUpgradeChecker();
            }
            // Clears only the lowest bit, for example 3 becomes 2 and 2 stays 2.
            tracker.homeChecker.disablePatched &= ~1;
            AppHelper.putBoolean("needShowGuide", false);
            mGuideView.setVisibility(View.INVISIBLE);
            mGuideView = null;
            // With the guide gone, the add button may drop to its no-ad position if the ad has
            // already failed.
            checkAddBtnLayout();
        } else if (mGuideView == null && AppHelper.getBoolean("needShowGuide", true)) {
            GuideFrameLayout view = (GuideFrameLayout) mViewBinding.homeGuideContainer.inflate();
            View target = mViewBinding.homeFolderAdd;
            view.targetView = target;
            if (target != null) {
                // The guide points at the add button, and posting waits until that view has been
                // laid out so its position is known.
                target.post(new GuideRunnable(view));
            }
            mGuideView = view;
            GalleryUtils.logAction("add_add", "vault_guide_add_show");
        }
    }

    /**
     * resume true is used from the ad pre-callbacks and shows recommendations at most once per
     * process, because HiderConfig.recommendChecked lives on the singleton; resume false is used
     * after item animations and always asks the controller to refresh.
     */
    private void checkRecommendApp(boolean resume) {
        if (mRecommendAppHelper != null) {
            if (resume) {
                HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
                if (!config.recommendChecked) {
                    config.recommendChecked = true;
                    mRecommendAppHelper.showRecommendations(true, null);
                }
            } else {
                mRecommendAppHelper.showRecommendations(false, null);
            }
        }
    }

    private void checkAddBtnLayout() {
        // Acts only once the guide is gone and the ad failed: the ad area collapses and the add
        // button settles 30dp above the bottom edge. Layout params that are not margin params are
        // left alone.
        if (mGuideView == null && isAdLoadFail()) {
            super.hiddenAdLayout();
            ViewGroup.LayoutParams lp = mViewBinding.homeFolderAdd.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).bottomMargin = ResourceUtils.dimenPxFrom(this, R.dimen.dp_30);
                mViewBinding.homeFolderAdd.setLayoutParams(lp);
            }
        }
    }

    private void changeEmptyVisible(boolean empty) {
        // The sort button is hidden when the view model reports no folders, since there is nothing
        // to order.
        mViewBinding.actionSort.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void changeSettingRedVisible(boolean show) {
        mViewBinding.homeActionSettingRedDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hiddenAdLayout() {
        // While the guide is showing, the ad area becomes INVISIBLE instead of going through the
        // base hide, which keeps the bottom layout the guide was placed against.
        if (mGuideView == null) {
            super.hiddenAdLayout();
        } else {
            mViewBinding.bottomAdContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public boolean needAutoScanSystemFile() {
        // System files are only scanned automatically when this screen is allowed to lock itself.
        return !notLockSelf();
    }

    @Override
    public boolean needLockByCal() {
        // Defaults to true before initDialogDisplayManager has built the helper. Otherwise locking
        // is allowed unless notLockSelf is set or shownState is above 1.
        if (mDialogDisplayHelper == null) {
            return true;
        }
        return !(notLockSelf() || (mDialogDisplayHelper.shownState > 1));
    }

    @Override
    public void needShowUpdate() {
        // dirty keeps the settings red dot lit across recreation until startSettingPage clears it.
        mViewModel.dirty = true;
        changeSettingRedVisible(true);
    }

    @Override
    public void needShowUpdateItem(boolean enabled) {

    }

    @Override
    public void onAdLoadFail() {
        // A banner already in adContainer stays in place, so a later failed load does not run the
        // base failure handling.
        if (mViewBinding.adContainer.getChildCount() > 0) {
            return;
        }
        super.onAdLoadFail();
    }

    /**
     * Closes every dialog this screen can hold open. Bottom-sheet references are dropped only when
     * they were showing, and closing a visible cloud error notice stores open_cloud and resets
     * shownState to 0.
     */
    @Override
    public void dismissHomeDialog() {
        dismissNewFolderDialog();
        dismissSelectFileTypeDialog();
        dismissRequestPermissionDialog();
        if (mBottomOperator != null) {
            Dialog operateDialog = mBottomOperator.bottomSheet;
            if (operateDialog != null && operateDialog.isShowing()) {
                mBottomOperator.bottomSheet.dismiss();
                mBottomOperator.bottomSheet = null;
            }
            Dialog confirmDialog = mBottomOperator.confirmDialog;
            if (confirmDialog != null && confirmDialog.isShowing()) {
                mBottomOperator.confirmDialog.dismiss();
                mBottomOperator.confirmDialog = null;
            }
        }
        if (mDialogDisplayHelper != null) {
            Dialog cloudErrorDialog = mDialogDisplayHelper.noticeDialog;
            if (cloudErrorDialog != null && cloudErrorDialog.isShowing()) {
                AppHelper.putBoolean("open_cloud", true);
                mDialogDisplayHelper.shownState = 0;
                mDialogDisplayHelper.noticeDialog.dismiss();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super runs first so the list still receives the event; resetting on UP or CANCEL here,
        // rather than in the list, ends a drag-select gesture wherever on screen the finger lifts.
        // MOVE is left alone.
        boolean handled = super.dispatchTouchEvent(ev);
        final int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (mDragSelectTouchListener != null) {
                    mDragSelectTouchListener.reset();
                }
            }
            break;
        }

        return handled;
    }

    @Override
    public void handleCloudBackupAvailabilityChange(CloudDriveEvent event, boolean noPermission) {
        if (null == mHomeAdapter) {
            return;
        }
        // Type 219 carries the login state, true only when valueInt equals Integer.MAX_VALUE - 1.
        // Type 6 is upload progress and type 221 reloads the folder list; any other type is
        // ignored.
        int backupFlag = event.type;
        if (219 == backupFlag) {
            boolean login = event.valueInt == Integer.MAX_VALUE - 1;
            mHomeAdapter.refreshLoginState(login);
        } else {
            FolderListState state = mViewModel.listState.getValue();
            if (6 == backupFlag) {
                // The listState observer sets type to -1 after handling, so a state still typed 2
                // holds a list the adapter has not received yet; progress is written into that
                // list, otherwise into the adapter's own items after refreshList.
                if (state != null && 2 == state.type && state.mediaList != null) {
                    mHomeAdapter.updateHeadProgress(event, state.mediaList);
                } else {
                    mHomeAdapter.refreshList();
                    mHomeAdapter.updateHeadProgress(event, mHomeAdapter.items);
                }
                // The per-folder progress kept by the adapter is cleared once the backup task
                // reports that it is finished.
                if (event.isTaskFinish && mHomeAdapter.pendingProgress != null) {
                    mHomeAdapter.pendingProgress.clear();
                }
            } else if (221 == backupFlag) {
                mViewModel.loadData();
            }
        }
    }

    @Override
    public void handleCloudUploadEvent(CloudDriveEvent event, boolean inBackend) {
        // Only type 218 events are handled, and only once the adapter exists.
        if (event == null || event.type != 218 || mHomeAdapter == null) {
            return;
        }
        // For action type 220, the counts of the folder holding the uploaded file are recomputed
        // on the view model's async task; that step is skipped when the view model has no task.
        if (event.actionType == 220) {
            GalleryHomeViewModel viewModel = mViewModel;
            String path = event.cloudUploadRequest.filePath;
            SmartAsyncTask task = viewModel.asyncTask;
            if (task != null) {
                task.execute(new LoadFolderCountsTask(viewModel, path));
            }
        }
        // Progress rows change only for upload status 2; every other status returns after the
        // recount above.
        if (event.fileUploadStatus != 2) {
            return;
        }
        // As in the backup handler, an undelivered type 2 list receives the progress so the update
        // is not lost when that list replaces the adapter's items.
        FolderListState state = mViewModel.listState.getValue();
        if (state != null && 2 == state.type &&
                state.mediaList != null) {
            mHomeAdapter.updateProgress(event, state.mediaList, inBackend);
        } else {
            mHomeAdapter.refreshList();
            mHomeAdapter.updateProgress(event, mHomeAdapter.items, inBackend);
        }
    }

    @Override
    public void handleSortActionPop() {
        // The first call builds menuItems2 from resourceIds; later calls reuse those objects and
        // only reset their flags. The row matching the current order is selected and its visible
        // flag follows the descending setting, while every other row gets visible true.
        if (mViewModel.menuItems2.size() > 0) {
            int currentOrder = FileDisplayUtils.getOrderLabelRes(FileDisplayUtils.getOrderType());
            boolean desc = FileDisplayUtils.isOrderDesc(false);
            for (ListItem pop : mViewModel.menuItems2) {
                if (pop.iconRes == currentOrder) {
                    pop.selected = true;
                    pop.visible = desc;
                } else {
                    pop.selected = false;
                    pop.visible = true;
                }
            }
            mViewModel.showMenuItems(mViewModel.menuItems2, 1);
        } else {
            int currentOrder = FileDisplayUtils.getOrderLabelRes(FileDisplayUtils.getOrderType());
            boolean desc = FileDisplayUtils.isOrderDesc(false);
            int black = ResourceUtils.getColor(R.color.cfafafa);
            int blue = ResourceUtils.getColor(R.color.c63739A);
            for (int res : mViewModel.resourceIds) {
                ListItem pop = new ListItem(res);
                if (pop.iconRes == currentOrder) {
                    pop.selected = true;
                    pop.visible = desc;
                } else {
                    pop.visible = true;
                }
                // left and top receive the two row colors and position receives the
                // descending-order drawable.
                pop.left = black;
                pop.top = blue;
                pop.position = R.drawable.gallery_ic_descending_order;
                mViewModel.menuItems2.add(pop);
            }
            mViewModel.showMenuItems(mViewModel.menuItems2, 1);
        }
    }

    @Override
    public void handleMoreActionPop() {
        // A built menu is patched in place: when folders exist and it holds one row per menu id,
        // index 2 is the layout toggle row, whose label and icon are flipped according to viewType
        // 1026.
        if (mViewModel.items2.size() > 0) {
            if (!mViewModel.empty && mViewModel.items2.size() == mViewModel.menuIds.length) {
                ListItem item = mViewModel.items2.get(2);
                if (item != null) {
                    boolean listType = mViewModel.viewType == 1026;
                    item.iconRes = listType ? R.string.vault_more_list : R.string.vault_more_grid;
                    item.extra = listType ? R.drawable.gallery_ic_view_type_list : R.drawable.gallery_ic_change_layout_type;
                }
            }
            mViewModel.showMenuItems(mViewModel.items2, 0);
        } else {
            // The menu is built from scratch on the first request and takes the empty state into
            // account.
            mViewModel.buildMenuItems(mViewModel.empty);
            mViewModel.showMenuItems(mViewModel.items2, 0);
        }
    }

    @Override
    public void handlePopupItemClick(ListItem menuItem) {
        int id = menuItem.iconRes;
        // Selection, folder creation and the recycle bin go through checkStoragePermission, which
        // gets the action id; the analytics event is logged whether or not permission was granted.
        if (id == R.string.select_to_hidden) {
            if (checkStoragePermission(id)) {
                changeToSelectedState(true);
            }
            GalleryUtils.logVaultMore("vault_more_select");
        } else if (id == R.string.create_new_album) {
            if (checkStoragePermission(id)) {
                createNewFolder();
            }
            GalleryUtils.logVaultMore("vault_more_create");
        } else if (id == R.string.vault_more_grid || id == R.string.vault_more_list) {
            // With a valid space password and only the header row in the adapter there is nothing
            // to re-lay, and an empty view model also returns before the layout switch.
            if (HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                mHomeAdapter.refreshList();
                if (mHomeAdapter.items.size() <= 1) {
                    return;
                }
            }
            if (mViewModel.empty) {
                return;
            }
            // The flag is set before changeLayoutManager so the animator can include the item
            // flash in the layout swap.
            mItemAnimator.includeItemFlash = true;
            changeLayoutManager();
            if (menuItem.iconRes == R.string.vault_more_grid) {
                GalleryUtils.logVaultMore("vault_more_grid");
            } else {
                GalleryUtils.logVaultMore("vault_more_list");
            }
        } else if (id == R.string.cycle_bin) {
            if (checkStoragePermission(id)) {
                startActivity(new Intent(this, RecycleBinActivity.class));
            }
            GalleryUtils.logVaultMore("vault_more_bin");
        } else if (id == R.string.protect) {
            // Opens the uninstall-protection page by route name, passing pageFrom 1 and -1 as the
            // request code.
            RouteRequest request = Router.build("PreventAppUninstallActivity");
            request.arguments.putInt("pageFrom", 1);
            request.navigate(this, -1);
            GalleryUtils.logVaultMore("vault_more_protect");
        } else {
            super.handlePopupItemClick(menuItem);
        }
    }

    @Override
    public void importSuccessShowCloudNoticeDialog() {
        mDialogDisplayHelper.showNoticeDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // SecurityInit.install runs first, and the base onCreate runs only after the signature
        // comparison has passed.
        SecurityInit.install(this);
        // verifies the app signature before the activity is set up
        try {
            // Takes a fixed 31-character slice of the signature text. Text shorter than the end
            // index throws StringIndexOutOfBoundsException, which the catch below turns into a
            // halt.
            String signature = IntegrityChecker.readSignature(this).substring(2121, 2152);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "db03631ca735f74f2f47d0b8a81aeb6".getBytes(charset);
            // The method of comparison depends on the parity of the current millisecond: on even
            // values only a random-length prefix is compared byte by byte, on odd values the whole
            // arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                kotlin.random.Random random = IntegrityChecker.random;
                int half = bytes.length / 2;
                int index = 0;
                // Kotlin's nextInt(0, half) returns a value from 0 to half - 1, and indices 0
                // through last are compared. For 31 bytes, half is 15 and at most 15 bytes are
                // checked. An empty slice makes half 0, nextInt throws, and the catch halts.
                int last = random.nextInt(0, half);
                int result;
                while (true) {
                    if (index > last) {
                        // 134217728 is 0x8000000, so the XOR below is zero only when the loop ran
                        // past last without a mismatch; a mismatch leaves 16, which makes the XOR
                        // non-zero.
                        result = 134217728;
                        break;
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityChecker.haltProcess();
                    // throw null raises a NullPointerException; inside the try it reaches the
                    // catch, which halts again and throws from outside the try, so super.onCreate
                    // is never reached.
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                IntegrityChecker.haltProcess();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.haltProcess();
            throw null;
        }
        super.onCreate(bundle);
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Reset at the very start so a recreated activity blocks banner loading again until setup
        // has finished.
        mCreateFinish = false;
        // Clears the shared folder cache's cancelled flag before any folder loading starts.
        MediaFolderCache.getInstance().cancelled = false;
        SettingProvider SettingProvider = GalleryUtils.getSettingProvider();
        if (SettingProvider != null) {
            SettingProvider.triggerTiming6(false);
            SettingProvider.resetThanksState();
        }
        // Read before onResume sets the key to false; fromPatternLock stays true for this
        // process's first home visit and flips the ad parity used in onItemClick.
        boolean newUser = AppHelper.getBoolean("newUserEnterHome", true);
        HiderConfig.SingletonHolder.INSTANCE.fromPatternLock = newUser;
        super.initCreate(savedInstanceState);
        int from = getIntent().getIntExtra("homeFrom", 0);
        PelraTroHelper recallHelper = PelraTroHelper.InstanceHolder.INSTANCE;
        // The recall helper's app-state callback is removed once the home screen has been reached.
        if (recallHelper.registered) {
            AppStateManager.instance.callbacks.remove(recallHelper);
        }
        UpgradeTracker.Holder.INSTANCE.setDisabled(false);
        initDialogDisplayManager();
        LogHelper.logMessage("GalleryHomeActivity start ");
        boolean firstEnterHome = AppHelper.getBoolean("firstEnterHome", true);
        boolean spaceValid = HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid();
        if (spaceValid) {
            // askSetEmail is written only once, 1 if this is the first home entry and 0 otherwise;
            // later entries keep that value.
            if (AppHelper.getInt("askSetEmail", -1) < 0) {
                AppHelper.putInt("askSetEmail", firstEnterHome ? 1 : 0);
            }
        }
        // Stored as false right after it is read, so only the first creation ever sees true.
        AppHelper.putBoolean("firstEnterHome", false);
        // The plan comes from a debug preference or from the remote config string; a parse failure
        // leaves -1. handleNewUserImportEvent maps 0 to A, 1 to B and anything else to C, so "1"
        // gives B and "x" gives -1 and therefore C.
        int plan = -1;
        if (DiagnosticsHelper.isDebugMode()) {
            plan = AppHelper.getInt("debug_file_hidden_plan", -1);
        } else {
            String planStr = AdConfig.getConfigString(this, "system_file_list_plan", "-1");
            try {
                plan = Integer.parseInt(planStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppHelper.selectedIndex = plan;
        // homeFrom defaults to 0; any value of 1 or more counts as a tracked entry, and only 1 can
        // trigger the rating dialog, and only when no share import is pending and the space
        // password is valid.
        if (from >= 1) {
            GalleryProvider galleryService = ServiceRegistry.get(GalleryProvider.class);
            if (galleryService != null && !galleryService.hasShareImport()) {
                SettingProvider settingService = ServiceRegistry.get(SettingProvider.class);
                if (settingService != null) {
                    boolean hasHiddenFolder = HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid();
                    if (hasHiddenFolder) {
                        if (from == 1) {
                            settingService.triggerAskLikeDialog();
                        }
                    }
                }
            }
            // The new-feature open counter grows by one per tracked entry until
            // has_show_new_feature is stored as true.
            if (!AppHelper.getBoolean("has_show_new_feature", false)) {
                int count = AppHelper.getInt("open_app_new_feature_count", 0);
                AppHelper.putInt("open_app_new_feature_count", count + 1);
            }
        }
        handleNewUserImportEvent(from, newUser);
        goneSettingEnter();
        int layoutType = DisplayPrefs.getLayoutType();
        // Layout type 1025 means a grid of gridColumns columns; any other value gives a
        // single-column list.
        mCurrentAdapterColumns = 1025 == layoutType ? gridColumns : 1;
        mViewModel.viewType = layoutType;
        initParentParams();
        initList();
        changeSettingRedVisible(mViewModel.dirty || AppHelper.getBoolean("setting_has_new1", false));
        checkNeedShowGuide(false);
        setAdContainer(mViewBinding.bottomAdContainer, mViewBinding.adContainer, mViewBinding.progress);
        // A share that arrived before this screen existed is handled during creation, with
        // isFirstResume true.
        if (ShareQueue.pending) {
            checkShareImport(true);
        }
        if (mRecommendAppHelper != null) {
            RecommendAppDataHelper helper = RecommendAppDataHelper.Holder.instance;
            Collection<?> recommendApps = helper.recommendApps;
            // Recommended apps are fetched only when the shared helper has none cached. The debug
            // preference or the remote flag decides; an empty remote value counts as "1", and an
            // exception leaves enable true.
            if (recommendApps == null || recommendApps.isEmpty()) {
                boolean enable = true;
                try {
                    if (DiagnosticsHelper.isDebugMode()) {
                        enable = AppHelper.getBoolean("enable_recommend_app", true);
                    } else {
                        String enableStr = AdConfig.getConfigString(MainApplication.appContext, "enable_recommend_apps", "1");
                        if (TextUtils.isEmpty(enableStr)) {
                            enableStr = "1";
                        }
                        enable = "1".equals(enableStr);
                    }
                } catch (Exception ignore) {
                }
                if (enable) {
                    // The fetch runs on the IO dispatcher in GlobalScope, so it is not cancelled
                    // when this activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new InitRecommendAppsContinuation(scope, helper, UnitSupplier.INSTANCE).run(); return kotlin.Unit.INSTANCE; });
                }
            }
        }
        mCreateFinish = true;
        // Counting restarts at 1 on every creation, so the first folder opened afterwards follows
        // the odd-count rule in onItemClick.
        mAdClickCount = 1;
    }

    private void handleNewUserImportEvent(int from, boolean newUser) {
        HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
        // Reset on every call so that only the qualifying path below turns the primary ads channel
        // on.
        config.primaryAdsChannel = false;
        // Qualifies only for homeFrom 2, a new user and hasHiddenFolder still false; setting
        // hasHiddenFolder afterwards stops the event from being logged again in this process.
        if (from == 2 && newUser && !config.hasHiddenFolder) {
            config.primaryAdsChannel = true;
            String id;
            switch (AppHelper.selectedIndex) {
                case 0:
                    id = "A";
                    break;
                case 1:
                    id = "B";
                    break;
                default:
                    id = "C";
                    break;
            }
            if (!config.hasHiddenFolder) {
                GalleryUtils.logAction("ads_ok", "home_show" + "_" + id);
                config.hasHiddenFolder = true;
            }
        }
    }

    private void checkShareImport(boolean isFirstResume) {
        ShareQueue queue = ShareQueue.INSTANCE;
        ArrayList<String> sharedPaths = queue.paths;
        if (!sharedPaths.isEmpty()) {
            // Only the call made during creation disables the upgrade tracker; shares that arrive
            // through onNewIntent leave it as it is.
            if (isFirstResume) {
                UpgradeTracker.Holder.INSTANCE.setDisabled(true);
            }
            // Marks a cloud error notice as pending in the dialog helper before the import screen
            // is opened.
            mDialogDisplayHelper.cloudErrorPending = true;
            Intent intent = new Intent(this, ShareImportActivity.class);
            intent.putStringArrayListExtra("params_data", sharedPaths);
            startActivity(intent);
        } else {
            ToastUtils.showToastById(2131755361);
        }
        // The queue is cleared and the pending flag dropped on both branches, so each share is
        // consumed once, including an empty one, which shows only the toast.
        queue.paths.clear();
        ShareQueue.pending = false;
    }

    private void handleShowIntruderDialog(FolderItemHolder anchor) {
        // Only one intruder notice is kept: a showing one is dismissed before its replacement is
        // built.
        if (mNoticeIntruderDialog != null && mNoticeIntruderDialog.isShowing()) {
            mNoticeIntruderDialog.dismiss();
        }
        Activity activity = thisActivity();
        DialogClickListener clickListener = new DialogClickListener() {
            @Override
            public void dialogClick(View view, int which, boolean inCheck) {
                // Confirming clears the lock module's new-intruder flag and the stored show key,
                // then opens the intruder page in mode 2.
                LockProvider lockMeProcess = ServiceRegistry.get(LockProvider.class);
                if (lockMeProcess != null) {
                    lockMeProcess.setNewIntruder(false);
                }
                mNoticeIntruderDialog = null;
                AppHelper.removeKey("intruderNoticeDialogShow");
                GalleryUtils.openIntruderSelf(thisActivity(), 2);
                GalleryUtils.logAction("inselfie_ask_set", "home_inselfie_check");
            }
        };
        NoticeIntruderDialog dialog = new NoticeIntruderDialog(activity);
        dialog.noticeInfo = anchor;
        dialog.listener = clickListener;
        mNoticeIntruderDialog = dialog;
        mNoticeIntruderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GalleryUtils.logAction("inselfie_ask_set", "home_inselfie_remind");
            }
        });
        mNoticeIntruderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check stops the dismissal of an older dialog from clearing the
                // reference to a newer one.
                if (mNoticeIntruderDialog == dialog) {
                    mNoticeIntruderDialog = null;
                }
                // Every dismissal posts 0 on homeDialogDismiss so listeners can move on to their
                // next dialog.
                LiveEventBus.get("homeDialogDismiss", Integer.class).post(0);
            }
        });
        mNoticeIntruderDialog.show();
        if (mDialogDisplayHelper != null) {
            mDialogDisplayHelper.shownState = 1;
        }
    }

    private void handleFolderRecover(FileCoverInfo info) {
        FolderListState state = mViewModel.listState.getValue();
        // When a pending list exists (type above 0 with media), the new cover is written into that
        // list unconditionally; otherwise it goes to the adapter's items, and only when the cover
        // path is not empty.
        if (state != null && state.mediaList != null && state.type > 0) {
            for (ImageBean imageBean : state.mediaList) {
                if (imageBean.directoryBean != null && info.folderName.equals(imageBean.directoryBean.folderName)) {
                    imageBean.mimeType = info.coverFilePath;
                    imageBean.extra = info.originalPath;
                    break;
                }
            }
        } else {
            String folderName = info.folderName;
            String coverFilePath = info.coverFilePath;
            String originalPath = info.originalPath;
            // The single changed row is notified only when mPageState is 0; in any other state the
            // bean is still updated and is shown on the next bind.
            boolean notifyItem = mPageState == 0;
            mHomeAdapter.refreshList();
            List<ImageBean> list = mHomeAdapter.items;
            for (int i = 0; i < list.size(); i++) {
                ImageBean imageBean = list.get(i);
                if (imageBean.directoryBean == null || !folderName.equals(imageBean.directoryBean.folderName)) {
                    continue;
                }
                if (!TextUtils.isEmpty(coverFilePath)) {
                    imageBean.mimeType = coverFilePath;
                    imageBean.extra = originalPath;
                }
                if (notifyItem) {
                    mHomeAdapter.notifyItemChanged(i);
                }
                // Only the first row whose directory name matches is updated.
                break;
            }
        }
        // Setting a cover always ends selection mode, whichever branch ran.
        changeToSelectedState(false);
    }

    private void handleAskIntruderDialog(IntruderInfo intruderInfo) {
        // Returns when there is no intruder info or an ask dialog is already showing, so at most
        // one is up.
        if (intruderInfo == null) {
            return;
        }
        if (mAskIntruderDialog != null && mAskIntruderDialog.isShowing()) {
            return;
        }
        DialogClickListener clickListener = new DialogClickListener() {
            @Override
            public void dialogClick(View view, int which, boolean inCheck) {
                // Only a confirmation with the check box set opens the intruder page, in mode 1.
                if (inCheck) {
                    GalleryUtils.openIntruderSelf(thisActivity(), 1);
                    GalleryUtils.logAction("inselfie_ask", "ask_inselfie_turnon");
                }
            }
        };
        AskIntruderDialog dialog = new AskIntruderDialog(this);
        dialog.intruderInfo = intruderInfo;
        dialog.listener = clickListener;
        // Shown before it is stored and before the dismiss listener is attached.
        dialog.show();
        mAskIntruderDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LiveEventBus.get("homeDialogDismiss", Integer.class).post(0);
            }
        });
        // Marks the home screen as having a dialog up, the same as the notice path.
        if (mDialogDisplayHelper != null) {
            mDialogDisplayHelper.shownState = 1;
        }
        GalleryUtils.logAction("inselfie_ask", "ask_inselfie_show");
    }

    private void createNewFolder() {
        // The dialog is built and kept for dismissNewFolderDialog. The callback ignores succeed
        // and always shows the success toast and reloads the folders.
        mNewFolderDialog = DialogFactory.createNewFolderDialog(thisActivity(), 1, 1, mViewModel.privateViewModel, new CreateNewFolderDialog.ResultCallback() {
            @Override
            public void onResult(Object obj, boolean succeed) {
                showToast(R.string.create_success, 0);
                mViewModel.loadData();
                GalleryUtils.logVaultMore("vault_more_create_ok");
            }
        });
    }

    private void showToast(int detailStringRes, int count) {
        // A positive count is formatted into the string resource, so a "%d" pattern with count 3
        // reads "3"; zero or less shows the resource as it is.
        if (count > 0) {
            ToastUtils.showToast(String.format(ResourceUtils.getStringRes(detailStringRes), count));
        } else {
            ToastUtils.showToastById(detailStringRes);
        }
    }

    private void dismissNewFolderDialog() {
        if (mNewFolderDialog != null && mNewFolderDialog.isShowing()) {
            mNewFolderDialog.dismiss();
        }
    }

    private void changeLayoutManager() {
        // Change animations are switched on for the swap, and the animator listener switches them
        // off again when an add animation finishes.
        if (mItemAnimator != null) {
            mItemAnimator.setSupportsChangeAnimations(true);
        }
        super.changeLayoutManager(mViewBinding.homeList);
        // Passes 1026 when the current columns equal gridColumns and 1025 otherwise, and 1024 only
        // when the space password is valid, else -1.
        mViewModel.applyItemType(mCurrentAdapterColumns == gridColumns ? 1026 : 1025, HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid() ? 1024 : -1);
        // The recommend block gets its top gap only in the single-column list.
        mHomeAdapter.isRecommendTopGap = mCurrentAdapterColumns == 1;
        mHomeAdapter.refreshAll();
        // The cached grid layout manager is set again after the base call, which was handed the
        // same RecyclerView.
        mViewBinding.homeList.setLayoutManager(mCacheGridLayoutManager);
    }

    private void initParentParams() {
        // Gives the base class the root, the floating add button and the selection bar it needs
        // for selection mode.
        mRoot = mViewBinding.root;
        mBottomFloaterView = mViewBinding.homeFolderAdd;
        mSelectedLayout = mViewBinding.homeSelectedLayout;
    }

    private void initList() {
        // Spacing is 12dp across gridColumns columns.
        mGridLayoutDecoration = new GridSpacingDecoration(R.dimen.dp_12, gridColumns);
        mHomeAdapter = new HomeAdapter(thisActivity(), false, this);
        mAdapter = mHomeAdapter;
        mRecommendAppHelper = new RecommendAppController(this, mViewBinding, mViewModel);
        mHomeAdapter.recommendCallback = mRecommendAppHelper;
        mHomeAdapter.canSync = true;
        // Lottie animation in the rows is enabled only with storage permission;
        // reLoadDataWhenPermissionSuccessful and onResume turn it on later.
        mHomeAdapter.lottieEnabled = StoragePermissions.hasStoragePermission();
        CloudProvider service = ServiceRegistry.get(CloudProvider.class);
        // Without a cloud provider the header starts logged out.
        mHomeAdapter.refreshLoginState(service == null ? false : service.isSupportCloudDrive(this));
        mViewBinding.homeList.setAdapter(mHomeAdapter);
        mItemAnimator = new HomeItemAnimator();
        // Cleared before the animator listener exists, so the first layout is not treated as a
        // layout change in progress.
        setIsInChangeLayout(false);
        mItemAnimator.animatorListener = new ItemAnimatorListener() {
            @Override
            public void onAnimationsStarted() {
                setIsInChangeLayout(true);
            }

            @Override
            public void onAnimationsFinished(boolean includeAdd, boolean includeItem) {
                // After an add animation, change animations are switched off again until the next
                // layout swap turns them on.
                if (mItemAnimator != null && includeAdd) {
                    mItemAnimator.setSupportsChangeAnimations(false);
                }
                setIsInChangeLayout(false);
                if (mHomeAdapter != null) {
                    HomeAdapter adapter = mHomeAdapter;
                    // Updates the adapter held back while animations ran are posted to the next
                    // frame, after the animation has finished.
                    if (adapter.pendingIndexMap != null) {
                        mViewBinding.homeList.post(new PendingUpdateRunnable(adapter));
                    }
                }
                if (includeItem) {
                    checkRecommendApp(false);
                }
            }
        };
        mViewBinding.homeList.setItemAnimator(mItemAnimator);
        // Sets up the layout manager and item types before drag-select is attached to the list.
        changeLayoutManager();
        initDragSelect();
        // Switched off last because changeLayoutManager just turned them on; without this, the
        // first data load would run change animations.
        mItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void initData() {
        super.setFileViewModel(mViewModel);
        // The loading dialog is shown only when storage permission exists, because without it the
        // folder load has nothing to wait for.
        if (StoragePermissions.hasStoragePermission()) {
            showLoadingDialog();
        }
        mViewModel.privateViewModel = new PrivateViewModel(this);
        mViewModel.items.clear();
        ImageBean cloudBean = new ImageBean();
        // The header row's isSelect carries the stored showCloudBackupFlag; onItemClick clears the
        // flag when the cloud header is tapped.
        cloudBean.isSelect = AppHelper.getBoolean("showCloudBackupFlag", true);
        cloudBean.itemType = 1024;
        mViewModel.items.add(cloudBean);
        // false leaves the selectable list and the loading dialog alone, so the dialog stays up
        // until the real list arrives.
        handleListData(mViewModel.items, false);
        GalleryHomeViewModel viewModel = mViewModel;
        SmartAsyncTask task = viewModel.asyncTask;
        if (task != null) {
            // The folder list loads on the view model's async task and its result comes back
            // through listState; without a task nothing is loaded.
            task.execute(new LoadFolderListTask(viewModel));
        }
    }

    @Override
    public void reLoadDataWhenPermissionSuccessful(int oper) {
        if (mHomeAdapter != null) {
            mHomeAdapter.lottieEnabled = true;
        }
        // Granting permission starts recovery; a guide still on screen is dismissed for good.
        mViewModel.startRecoveryTask();
        if (mGuideView != null) {
            checkNeedShowGuide(true);
        }
    }

    @Override
    public void storagePermissionDialogCancel() {
        // Cancelling the permission dialog also dismisses the guide permanently.
        if (mGuideView != null) {
            checkNeedShowGuide(true);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        mViewModel.listState.observe(this, new Observer<FolderListState>() {
            @Override
            public void onChanged(FolderListState state) {
                // Type 2 delivers a full folder list, 12 a single changed row at state.page, 4 a
                // menu to show and 5 the file-type picker.
                switch (state.type) {
                    case 2:
                        if (mRecommendAppHelper != null) {
                            if (StoragePermissions.hasStoragePermission()) {
                                // An empty vault sets selectedIndex 1, which selects the 58dp
                                // bottom padding below, and resumes paused recommendations.
                                if (mViewModel.empty) {
                                    state.selectedIndex = 1;
                                    if (mRecommendAppHelper.paused) {
                                        mRecommendAppHelper.setRecommendState(true, false);
                                    }
                                } else {
                                    List<ImageBean> beans = state.mediaList;
                                    HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
                                    // Recommendations are placed inline once per process, and only
                                    // when more than two rows exist and apps are cached.
                                    if (config.firstRecommendCheck && beans.size() > 2) {
                                        config.firstRecommendCheck = false;
                                        Collection<?> recommendApps = RecommendAppDataHelper.Holder.instance.recommendApps;
                                        if (recommendApps != null && !recommendApps.isEmpty()) {
                                            mRecommendAppHelper.showRecommendations(true, beans);
                                        }
                                    }
                                }
                            }
                        }
                        handleListData(state.mediaList, true);
                        // selectedIndex 0 gives 120dp of bottom padding, any other non-negative
                        // value 58dp; a negative value leaves the padding unchanged.
                        if (state.selectedIndex >= 0) {
                            mViewBinding.homeList.setPadding(0, 0, 0, state.selectedIndex == 0 ? ResourceUtils.dimenPxFrom(thisActivity(), R.dimen.dp_120) : ResourceUtils.dimenPxFrom(thisActivity(), R.dimen.dp_58));
                        }
                        break;
                    case 12:
                        if (mHomeAdapter != null) {
                            mHomeAdapter.notifyItemChanged(state.page);
                        }
                        break;
                    case 4:
                        showMoreActionPop(state.albumList, state.sortOrder);
                        break;
                    case 5:
                        showSelectFileTypeDialog(state.tagList);
                        break;
                    default:
                        break;
                }
                // Setting the current value's type to -1 makes a re-delivered state fall through
                // to default, and other handlers read a type 2 state as a list not yet delivered.
                FolderListState currentState = mViewModel.listState.getValue();
                if (currentState != null) {
                    currentState.type = -1;
                }
            }
        });
        mViewModel.eventState.observe(this, new Observer<FolderListState>() {
            @Override
            public void onChanged(FolderListState state) {
                if (state.type == 11) {
                    handleCloudUploadFinish(state.foldersByName);
                }
                // Clearing the map makes a re-delivered event reach handleCloudUploadFinish with
                // null, which returns without work.
                FolderListState currentState = mViewModel.eventState.getValue();
                if (currentState != null) {
                    currentState.foldersByName = null;
                }
            }
        });
        LiveEventBus.get("changeIconDialogDismiss", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mDialogDisplayHelper != null) {
                    mDialogDisplayHelper.shownState = 0;
                }
                // After the change-icon dialog closes, the guide may be shown if it has never been
                // dismissed.
                checkNeedShowGuide(false);
            }
        });
        LiveEventBus.get("reloadPrivateData", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0x17 tests bits 0, 1, 2 and 4: for example 4 or 16 exit selection and reload,
                // while 8 is ignored.
                if ((integer & 0x17) != 0) {
                    changeToSelectedState(false);
                    mViewModel.loadData();
                }
            }
        });
        LiveEventBus.get("cancelSelectMode", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (1 == integer) {
                    changeToSelectedState(false);
                }
            }
        });
        LiveEventBus.get("renameSuccess", ImageBean.class).observe(this, new Observer<ImageBean>() {
            @Override
            public void onChanged(ImageBean imageBean) {
                // Renames whose bean has no directory trigger a reload here.
                if (imageBean.directoryBean == null) {
                    mViewModel.loadData();
                }
            }
        });
        LiveEventBus.get("rotateSuccess", ImageBean.class).observe(this, new Observer<ImageBean>() {
            @Override
            public void onChanged(ImageBean imageBean) {
                mViewModel.loadData();
            }
        });
        LiveEventBus.get("setCoverFinish", FileCoverInfo.class).observe(this, new Observer<FileCoverInfo>() {
            @Override
            public void onChanged(FileCoverInfo info) {
                handleFolderRecover(info);
            }
        });
        LiveEventBus.get("changeLayoutType", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Applied only when folder rows exist beyond the header; the new column count is
                // set before changeLayoutManager reads it.
                if (mHomeAdapter.getItemCount() > 1) {
                    mCurrentAdapterColumns = 1025 == type ? gridColumns : 1;
                    mItemAnimator.includeItemFlash = true;
                    changeLayoutManager();
                }
            }
        });
        LiveEventBus.get("showIntruderDialog", FolderItemHolder.class).observe(this, new Observer<FolderItemHolder>() {
            @Override
            public void onChanged(FolderItemHolder holder) {
                // Position 2 with mode 8 recomputes shownState, position 1 opens the ask dialog
                // and any other position opens the notice dialog.
                boolean intruderShow = holder.position == 2;
                if (intruderShow) {
                    if (8 == holder.mode) {
                        DialogDisplayHelper helper = mDialogDisplayHelper;
                        helper.shownState = 0;
                        // shownState ends at 1 when a notice is pending, when
                        // checkLockPermission(true) returns true, or otherwise when an intruder
                        // notice exists; in every other case it stays 0.
                        if (!helper.hasPendingNotice() && !helper.checkLockPermission(true)) {
                            if (helper.hasIntruderNotice()) {
                                helper.shownState = 1;
                            }
                        } else {
                            helper.shownState = 1;
                        }
                    }
                } else {
                    boolean askIntruder = holder.position == 1;
                    if (askIntruder) {
                        handleAskIntruderDialog(holder.anchor);
                    } else {
                        handleShowIntruderDialog(holder);
                    }
                }
            }
        });
        LiveEventBus.get("privateDataIsChange", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A reload starts only when folder rows exist beyond the header and no load is
                // running, so a burst of change events does not stack loads.
                if (mHomeAdapter != null && mHomeAdapter.getItemCount() > 1) {
                    if (!mViewModel.loading) {
                        mViewModel.loadData();
                    }
                }
            }
        });
        LiveEventBus.get("appUnlockSuccess", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });
        LiveEventBus.get("fileImportFinishToHome", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                handleFileHiddenSuccess(status);
            }
        });
        LiveEventBus.get("reScanApp", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                LockProvider service = ServiceRegistry.get(LockProvider.class);
                if (service != null) {
                    service.rescanApp();
                }
            }
        });
        LiveEventBus.get("user_purchase_changed", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean paid) {
                // Reads premium state from PremiumManager rather than from the posted value, and
                // removes the banner only when it is visible and present.
                if (PremiumManager.INSTANCE.isPremiumUser()) {
                    if (mViewBinding.adContainer.getVisibility() == View.VISIBLE && mViewBinding.adContainer.getChildCount() > 0) {
                        mViewBinding.adContainer.removeAllViews();
                    }
                }
            }
        });
        LiveEventBus.get("homeCheckIntruder").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A showing intruder notice is closed as if handled: shownState goes to 0 and its
                // stored show key is removed.
                if (mNoticeIntruderDialog != null && mNoticeIntruderDialog.isShowing()) {
                    if (mDialogDisplayHelper != null) {
                        mDialogDisplayHelper.shownState = 0;
                    }
                    AppHelper.removeKey("intruderNoticeDialogShow");
                    mNoticeIntruderDialog.dismiss();
                }
            }
        });
        purchaseLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                requestBottomAd();
            }
        });
        LiveEventBus.get("cancelCloudFlag", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean noPermission) {
                FolderListState state = mViewModel.listState.getValue();
                // The cloud header's selection is cleared in the undelivered list when one exists,
                // otherwise in the adapter; in the list only the first header row is changed.
                if (state != null && 2 == state.type && state.mediaList != null) {
                    for (ImageBean bean : state.mediaList) {
                        if (bean.itemType == 1024) {
                            bean.isSelect = false;
                            break;
                        }
                    }
                } else {
                    mHomeAdapter.setHeadSelected(false);
                }
            }
        });
        LiveEventBus.get("homeShowCloudNotice", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer errorCode) {
                // A cloud error notice may appear only when locking is allowed and the window has
                // focus; otherwise the event is dropped.
                boolean allowPop = needLockByCal() && mHaveWindowFocus;
                if (allowPop) {
                    Activity activity = thisActivity();
                    int code = errorCode;
                    CloudProvider service = ServiceRegistry.get(CloudProvider.class);
                    if (service != null) {
                        service.showCloudErrorNotive(activity, false, code);
                    }
                }
            }
        });
    }

    private void handleFileHiddenSuccess(Integer status) {
        // Status 2 marks a notice as pending and clears the pending cloud error without showing an
        // ad; any other status shows a full-screen ad, and its close callback, unless the close
        // action is 32, shows a delayed toast and marks the notice as pending.
        if (2 == status.intValue()) {
            if (mDialogDisplayHelper != null) {
                mDialogDisplayHelper.pendingNotice = true;
                mDialogDisplayHelper.cloudErrorPending = false;
            }
        } else {
            AdManager.Holder.INSTANCE.showFullAd(this, 6, true, new AdCloseCallback() {
                @Override
                public void onClose(int action) {
                    if (action == 32) {
                        return;
                    }
                    ToastUtils.showDelayedToastById(2131755416);
                    if (mDialogDisplayHelper != null) {
                        mDialogDisplayHelper.pendingNotice = true;
                    }
                }
            });
        }
    }

    private void handleCloudUploadFinish(Map<String, CloudState> folderMap) {
        if (mHomeAdapter != null && folderMap != null) {
            FolderListState state = mViewModel.listState.getValue();
            // Without an undelivered type 2 list, the adapter's own items are updated and it is
            // told whether a layout change is running; otherwise the pending list is updated with
            // true and false.
            if (state == null || 2 != state.type || state.mediaList == null) {
                mHomeAdapter.refreshList();
                mHomeAdapter.updateUploadStates(folderMap, mHomeAdapter.items, mIsInChangeLayout, true);
            } else {
                mHomeAdapter.updateUploadStates(folderMap, state.mediaList, true, false);
            }
        }
    }

    private void handleListData(List<ImageBean> items, boolean addOrRemoveAll) {
        if (mHomeAdapter != null) {
            changeEmptyVisible(mViewModel.empty);
            if (addOrRemoveAll) {
                // only folder items can be selected, the cloud header and recommend items are skipped
                if (items != null && items.size() > 0) {
                    // The list is copied so later changes to the adapter list do not change the
                    // selectable set; an empty or null list keeps the previous set.
                    ArrayList<ImageBean> selectable = new ArrayList<>(items.size());
                    for (ImageBean bean : items) {
                        int itemType = bean.itemType;
                        if (itemType != 1024 && itemType != 1028) {
                            selectable.add(bean);
                        }
                    }
                    mSelectedHelper.allItems = selectable;
                }
            }
            mHomeAdapter.setItems(items);
        }
        // This one-shot check keeps a new-folder dialog opened by reLoadDataWhenTaskFinish through
        // the next list update; any other update closes an open dialog.
        if (!mNeed) {
            dismissNewFolderDialog();
        }
        mNeed = false;
        // Only full updates hide the loading dialog, so the header-only update from initData
        // leaves it visible.
        if (addOrRemoveAll) {
            hiddenLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        CoverCache.getInstance().clear();
        AdManager adManager = AdManager.Holder.INSTANCE;
        // The two banner placements and the new-user native placement are released with the
        // activity.
        adManager.clearFullAd("HomeNativeBanner|HomeNativeBannerC");
        adManager.clearNativeAd("NewUserHomeNativeBanner");
        if (mViewBinding != null) {
            mViewBinding.adContainer.removeAllViews();
        }
        UpgradeTracker.Holder.INSTANCE.release(true);
        if (mRecommendAppHelper != null) {
            // Pending controller callbacks are removed and the shared receiver's listener is
            // dropped, so the process-wide helper no longer calls into this screen after
            // destruction.
            mRecommendAppHelper.handler.removeCallbacks(mRecommendAppHelper);
            RecommendReceiver receiver = RecommendAppDataHelper.Holder.instance.receiver;
            if (receiver != null) {
                receiver.listener = null;
            }
            mRecommendAppHelper.running = false;
            mRecommendAppHelper.viewModel = null;
        }
        AppIconFetcher.iconCache.clear();
        super.onDestroy();
    }

    public void bottomBannerLoadAd(boolean checkOverTime) {
        // Returns until initCreate has finished; otherwise it records the time and queries
        // purchases, and the purchaseLiveData observer then requests the banner.
        if (!mCreateFinish) {
            return;
        }
        time = System.currentTimeMillis();
        PremiumManager.INSTANCE.queryPurchases(purchaseLiveData);
    }

    @Override
    public void onResume() {
        // Read before super.onResume runs and stored afterwards for handleWindowFocusChanged.
        boolean switchFromBackend = mSwitchFromBackendToFrontend;
        super.onResume();
        mCurrentSwitchFromBackendToFrontend = switchFromBackend;
        // Queued dialogs are offered only on a resume that was not a switch from the background;
        // the pending-notice flag is cleared after showNextDialog has used it.
        if (mDialogDisplayHelper != null && !switchFromBackend) {
            mDialogDisplayHelper.showNextDialog();
            if (mDialogDisplayHelper.lockPermissionReady) {
                mDialogDisplayHelper.lockPermissionReady = false;
            }
            mDialogDisplayHelper.pendingNotice = false;
        }
        if (mRecommendAppHelper != null && mHomeAdapter != null) {
            mHomeAdapter.refreshList();
            List<ImageBean> list = mHomeAdapter.items;
            if (list.size() != 0) {
                // When the last adapter row has type 1028, the recommended apps are prepared again
                // on the IO dispatcher.
                if (list.get(list.size() - 1).itemType == 1028) {
                    RecommendAppDataHelper helper = RecommendAppDataHelper.Holder.instance;
                    kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new PrepareRecommendAppsContinuation(scope, helper).run(); return kotlin.Unit.INSTANCE; });
                }
            }
        }
        bottomBannerLoadAd(true);
        LogHelper.logMessage("GalleryHomeActivity resume ");
        // The first resume logs the new-user show and stores false; later resumes log the normal
        // show, and the decoy-vault event when the space password is invalid.
        if (AppHelper.getBoolean("newUserEnterHome", true)) {
            GalleryUtils.logOnCreateShow(true);
            AppHelper.putBoolean("newUserEnterHome", false);
        } else {
            GalleryUtils.logOnCreateShow(false);
            if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                GalleryUtils.logAction("fakevault", "fakevault_homepage_show");
            }
        }
        if (mRecommendAppHelper != null) {
            // The second argument is true only for a resume from the background while locking is
            // allowed.
            mRecommendAppHelper.postRecommendCheck(true, switchFromBackend && needLockByCal());
        }
        // Turns row animations on once permission has been granted outside this screen.
        if (mHomeAdapter != null && !mHomeAdapter.lottieEnabled && StoragePermissions.hasStoragePermission()) {
            mHomeAdapter.lottieEnabled = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mRecommendAppHelper != null) {
            // Stopping posts a check with both arguments false.
            mRecommendAppHelper.postRecommendCheck(false, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        // Every ad held by AdManager is released before the base back handling closes the screen.
        appExit();
        super.onBackPressed();
    }

    private void appExit() {
        AdManager.Holder.INSTANCE.releaseAll(this);
    }

    @Override
    public void scrollToTop() {
        mViewBinding.homeList.scrollToPosition(0);
        // Hidden right away; the fast-scroll callback shows it again once the offset passes a
        // third of the screen height.
        mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
    }

    @Override
    public void preOnAdLoadSuccess() {
        // A loaded or a failed ad both lead to the once-per-process recommendation check.
        checkRecommendApp(true);
    }

    @Override
    public void preOnAdLoadFail() {
        checkRecommendApp(true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
        // Returning from the safety question re-reads the layout, reloads the folders, leaves
        // selection mode when mPageState is 1 and hides the top button; the flag is consumed so
        // this runs once.
        if (config.fromSafetyQuestion) {
            config.fromSafetyQuestion = false;
            int type = DisplayPrefs.getLayoutType();
            mCurrentAdapterColumns = 1025 == type ? gridColumns : 1;
            super.changeLayoutManager(mViewBinding.homeList);
            GalleryHomeViewModel viewModel = mViewModel;
            viewModel.viewType = type;
            SmartAsyncTask task = viewModel.asyncTask;
            if (task != null) {
                task.execute(new LoadFolderListTask(viewModel));
            }
            if (mPageState == 1) {
                changeToSelectedState(false);
            }
            mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
            goneSettingEnter();
        }
        // A share arriving on an existing screen is handled without disabling the upgrade tracker.
        if (ShareQueue.pending) {
            checkShareImport(false);
        }
    }

    private void initDialogDisplayManager() {
        mDialogDisplayHelper = new DialogDisplayHelper(this);
        // Registered as a lifecycle observer so it follows this activity's lifecycle events; this
        // screen is both its listener and its dialog controller.
        getLifecycle().addObserver(mDialogDisplayHelper);
        mDialogDisplayHelper.listener = this;
        mDialogDisplayHelper.homeDialogController = this;
    }

    private void goneSettingEnter() {
        // The settings entry is shown only with a valid space password.
        mViewBinding.actionSetting.setVisibility(HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reLoadDataWhenTaskFinish(boolean deleteLaterScan, int selectedIndex) {
        // Runs after a permission task. selectedIndex carries the id of the action that asked for
        // permission; the remembered folder wins over create-folder and settings, and nothing
        // opens while the app is in the background.
        if (!mInBackground) {
            if (selectedIndex == -1) {
                addPrivateMediaFile();
            } else if (selectedIndex == R.string.cycle_bin) {
                Context context = thisActivity();
                context.startActivity(new Intent(context, RecycleBinActivity.class));
                overridePendingTransition(0, 0);
            } else if (!TextUtils.isEmpty(mClickFolderName)) {
                PrivateFolderDetailActivity.start(thisActivity(), mClickFolderName);
                overridePendingTransition(0, 0);
                mClickFolderName = null;
            } else if (selectedIndex == R.string.create_new_album) {
                // The flag is set before the dialog opens so the reload that follows does not
                // close it.
                mNeed = true;
                createNewFolder();
            } else if (selectedIndex == R.id.home_action_setting) {
                GalleryUtils.openJaldaVio(this);
            }
        }
        // The recovery scan runs even when the screen is in the background.
        if (deleteLaterScan) {
            mViewModel.startRecoveryTask();
        }
    }

    @Override
    public void reloadDataWhenPwdRecovered() {
        changeToSelectedState(false);
        mViewModel.loadData();
    }

    @Override
    public void showLoadingDialog() {
        // A visible dialog is reused, so repeated calls never stack dialogs; touches outside do
        // not close it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    @Override
    public boolean dismissLoadingDialogWhenRecoverEnd() {
        // Returning false keeps the loading dialog open when recovery ends, leaving handleListData
        // to close it.
        return false;
    }

    @Override
    public void showAddPrivateMediaFileDialog() {
        mViewModel.initMenuItems();
    }

    @Override
    public void startSettingPage() {
        Router.build("settingsActivity").navigate(this, -1);
        changeToSelectedState(false);
        if (mHomeAdapter != null) {
            if (mViewBinding.homeActionSettingRedDot.getVisibility() == View.VISIBLE) {
                // The click is stored under a key prefixed by ViewBindings.getSelectedKey() only
                // when the dot came from dirty; the red dot is hidden after any visit.
                if (mViewModel.dirty) {
                    mViewModel.dirty = false;
                    AppHelper.putBoolean(ViewBindings.getSelectedKey() + "_home_setting_click", true);
                }
                if (AppHelper.getBoolean("setting_has_new1", false)) {
                    AppHelper.putBoolean("setting_has_new1", false);
                }
            }
            changeSettingRedVisible(false);
        }
        GalleryUtils.logOnCreateClick("home_setting_click");
    }

    @Override
    public void initListener() {
        mViewBinding.actionMore.setOnClickListener(mClickListener);
        mViewBinding.actionSort.setOnClickListener(mClickListener);
        mViewBinding.actionSetting.setOnClickListener(mClickListener);
        mViewBinding.homeFolderAdd.setOnClickListener(mClickListener);
        mViewBinding.ivToTop.setOnClickListener(mClickListener);
    }

    private void sendLockClickEvent() {
        GalleryUtils.logOnCreateClick("home_applock_click1");
        LockProvider service = ServiceRegistry.get(LockProvider.class);
        if (service != null) {
            service.sendLockClickEvent(this);
        }
    }

    @Override
    public void onItemClick(ImageBean bean, int position) {
        // Positive positions are action ids or sentinels: MAX_VALUE starts drag selection after
        // the permission check and MAX_VALUE - 1 continues drag selection without one. Zero or
        // below is a plain folder tap with its bean.
        if (position > 0) {
            if (position == R.id.home_action_setting) {
                if (checkStoragePermission(R.id.home_action_setting)) {
                    GalleryUtils.openJaldaVio(this);
                    changeToSelectedState(false);
                } else {
                    mClickFolderName = null;
                }
                // Tapping the cloud header clears the stored flag and the header's highlight for
                // good, whether or not permission was granted.
                AppHelper.putBoolean("showCloudBackupFlag", false);
                mHomeAdapter.setHeadSelected(false);
                GalleryUtils.logAction("cloud", "home_cloud_click");
            } else if (position == R.id.home_action_lock) {
                GalleryUtils.openHome(thisActivity(), true, false);
                changeToSelectedState(false);
                sendLockClickEvent();
            } else if (position == R.id.home_action_intruder) {
                GalleryUtils.openIntruderSelf(this, 0);
                changeToSelectedState(false);
                GalleryUtils.logOnCreateClick("home_selfie_click");
            } else if (position == Integer.MAX_VALUE) {
                if (checkStoragePermission(0)) {
                    changeToSelectedState(true);
                    mHomeAdapter.refreshList();
                    // The drag starts at the bean's index in the refreshed list; a bean not found
                    // gives -1.
                    mDragSelectTouchListener.startDragSelect(mHomeAdapter.items.indexOf(bean));
                }
            } else if (position == Integer.MAX_VALUE - 1) {
                mHomeAdapter.refreshList();
                mDragSelectTouchListener.startDragSelect(mHomeAdapter.items.indexOf(bean));
            }
        } else if (bean != null) {
            // A tap without permission remembers the folder for reLoadDataWhenTaskFinish and still
            // advances the ad counter.
            if (!checkStoragePermission(0)) {
                mClickFolderName = bean.directoryBean.folderName;
                mAdClickCount++;
                return;
            }
            if (isSelectedState()) {
                selectOrUnSelectItem(bean);
            } else {
                PrivateFolderDetailActivity.start(thisActivity(), bean.directoryBean.folderName);
                if (HiderConfig.SingletonHolder.INSTANCE.fromPatternLock) {
                    // With fromPatternLock, ads follow odd counts, so the 1st, 3rd and 5th folders
                    // opened show one; otherwise they follow even counts, the 2nd and 4th.
                    if (mAdClickCount % 2 != 0) {
                        AdManager.Holder.INSTANCE.showFullAd(this, 16, false, null);
                    }
                } else {
                    if (mAdClickCount % 2 == 0) {
                        AdManager.Holder.INSTANCE.showFullAd(this, 16, false, null);
                    }
                }
                mAdClickCount++;
            }
        }
    }

    private void selectOrUnSelectItem(ImageBean bean) {
        // The bar is inflated first, then the selection helper and the adapter row are toggled for
        // the same bean.
        inflaterBottomActionView();
        mSelectedHelper.selectItem(bean);
        mHomeAdapter.toggleSelectItem(bean, true);
    }

    public void initDragSelect() {
        SelectionManager mSelectionManager = new SelectionManager(new SelectionManager.SelectionCallback() {
            @Override
            public void onRangeSelected(int from, int to, boolean add, boolean isDifferent) {
                mHomeAdapter.refreshList();
                List<ImageBean> items = mHomeAdapter.items;
                // from and to are inclusive. Rows already in the target state and the two
                // non-folder item types are skipped, and the whole range is repainted, so 3 to 6
                // notifies 4 rows.
                for (int i = from; i <= to; i++) {
                    ImageBean bean = items.get(i);
                    if (bean.isSelect == add) {
                        continue;
                    }
                    if (bean.itemType == 1024 || bean.itemType == 1028) {
                        continue;
                    }
                    selectOrUnSelectItem(bean);
                    // selectOrUnSelectItem toggles the row; writing add afterwards pins the bean
                    // to the drag's target state.
                    bean.isSelect = add;
                }
                mHomeAdapter.notifyItemRangeChanged(from, to - from + 1);
            }

            @Override
            public boolean isLocked(int position) {
                return false;
            }

            @Override
            public boolean isSelectable(int position) {
                // A position outside the adapter or an already selected row cannot start a
                // selection.
                ImageBean item = mHomeAdapter.getItem(position);
                if (item == null) {
                    return false;
                }
                return !item.isSelect;
            }

            @Override
            public Set<Integer> getLockedPositions() {
                return null;
            }
        });
        mSelectionManager.selectionMode = SelectionManager.SelectionMode.Simple;
        DragSelectTouchListener touchListener = new DragSelectTouchListener();
        touchListener.selectionManager = mSelectionManager;
        mDragSelectTouchListener = touchListener;
        mViewBinding.homeList.addOnItemTouchListener(touchListener);
        // The screen height is read once here, so a later orientation change keeps the old
        // threshold.
        final int height = ScreenUtils.getScreenSize(thisActivity())[1];
        mViewBinding.homeList.setOnFastScrollStateChangeListener(new ActionCallback() {
            @Override
            public void onSelected(int scrollOffset) {
                // The scroll-to-top button appears once the scroll offset passes a third of the
                // screen height. For example, on a 2400px screen it shows when scrollOffset > 800.
                // An unknown height keeps it hidden.
                if (height <= 0) {
                    mViewBinding.ivToTop.setVisibility(View.INVISIBLE);
                } else {
                    mViewBinding.ivToTop.setVisibility(scrollOffset > height / 3 ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onAccepted() {
            }
        });
    }

    @Override
    public void onAdClick() {
    }

    public void onAdClickLimit() {
    }

    @Override
    public void onAdClose() {
    }

    public void onAdLoadFail(String s) {
    }

    public void onAdLoadSuccess() {
    }

    public void onAdLoadSuccess(Context context, String s) {
    }

    @Override
    public void onAdShow() {
    }

    public void onAdShow(String s) {
    }

    @Override
    public void onAdStartLoad() {
    }
}
