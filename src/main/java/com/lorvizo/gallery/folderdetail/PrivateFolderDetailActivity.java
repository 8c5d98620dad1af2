/*
 * Shows the files of one private folder in a list that switches between a three-column grid and a
 * single-column list, with tap-to-open, drag selection and cloud upload status. start() passes the
 * folder name as an extra, and initCreate wires the adapter, animator, drag-select helper and
 * layout before initData asks the view model to open the folder. The view model publishes
 * FolderListState objects on uiState, and the observer in initEvent dispatches on their type and
 * then sets it to -1. LiveEventBus events reload the folder, leave selection mode or show
 * full-screen ads. Cloud events patch the upload status of the item with the matching path.
 */
package com.lorvizo.gallery.folderdetail;

import app.ads3.AdManager;
import app.detail.GalleryUtils;
import animator.DetailItemAnimator;
import adapterbase.BaseFileAdapter;
import app.folderdetail.FileNotExistDialogListener;
import app.folderdetail.FolderActionListener;
import app.folderdetail.FolderViewCallback;
import app.folderdetail.LayoutChangeCallback;
import app.folderdetail.ProgressCallback;
import app.folderdetail.SelectionCallback;
import app.cloud2.CloudDriveEvent;
import app.hider.HiderConfig;
import app.storage2.FileCoverInfo;
import gallery.view.GridSpacingDecoration;
import events.EventRegistrar;
import app.gallery.ops.FileDisplayUtils;

import app.media2.FileTypeIcon;
import app.importer.BaseGalleryActivity;
import app.helper.AppHelper;
import ui.listener.ItemClickListener;
import util.log.LogHelper;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import popup.ListItem;
import prefs.DisplayPrefs;
import app.registry.ServiceRegistry;
import res.ResourceUtils;
import app.security2.IntegrityChecker;
import dragselect.SelectionManager;
import dragselect.DragSelectTouchListener;
import gallery.home.tasks.FolderListState;
import tasks.InvalidDataCheckTask;
import hider.toast.ToastUtils;
import screen.ScreenUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.databinding.GalleryActivityPrivateFolderDetailBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.folderdetail.adapter.PrivateFolderDetailAdapter;
import com.lorvizo.gallery.folderdetail.dialog.FileNotExistNoticeDialog;
import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;
import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives row clicks from its adapter through ItemClickListener; onItemClick decodes the position
 * argument into a tap, a drag start or a checkbox toggle.
 */
public class PrivateFolderDetailActivity extends BaseGalleryActivity<GalleryActivityPrivateFolderDetailBinding, PrivateFolderDetailViewModel>
    implements ItemClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until initCreate runs past its empty-name check; the event handlers test it for null
     * for that reason.
     */
    public PrivateFolderDetailAdapter fileAdapter;
    /**
     * Written only by sortTypeChange: true for sort types 3 and 4, false for any other.
     */
    public boolean isSortDescending;
    /**
     * Recomputed by every type-2 state; while true, handleMoreActionPop leaves out the select
     * entry.
     */
    public boolean allSelected;
    public String folderName;
    /**
     * Animation stays off until the user picks a layout entry in the more popup, so the first
     * layout pass does not animate.
     */
    public DetailItemAnimator itemAnimator;
    /**
     * Set just before a user-requested layout switch and cleared by changeLayoutManager once it
     * has broadcast the new type, so the broadcast happens once per user switch and never during
     * setup.
     */
    public boolean layoutChanging = false;

    /**
     * Created in initCreate; dispatchTouchEvent resets it after every finished gesture.
     */
    public DragSelectTouchListener touchHelper;

    /**
     * Shows the action popup: mode 1 anchors it at the sort button, any other mode at the more button.
     */
    public static void showActionPopForMode(PrivateFolderDetailActivity activity, List list, int mode) {
        // Both branches hand the list to showActionPop; they differ in the anchor view, the
        // boolean flag and the end offset (the more button's end padding versus a 20dp dimension).
        if (1 == mode) {
            GalleryActivityPrivateFolderDetailBinding binding = activity.mViewBinding;
            activity.showActionPop(binding.actionSortView, list, true, binding.actionMoreView.getPaddingEnd());
        } else {
            activity.showActionPop(activity.mViewBinding.actionMoreView, list, false, ResourceUtils.getDimenPx(R.dimen.dp_20));
        }
    }

    /**
     * Nothing happens for a null or empty name; initCreate reads the value back from the same
     * "privateFolderName" key.
     */
    public static void start(final Context context,String folderName) {
        if (TextUtils.isEmpty(folderName)) {
            return;
        }
       Intent intent = new Intent(context, PrivateFolderDetailActivity.class);
        intent.putExtra("privateFolderName", folderName);
        context.startActivity(intent);
    }

    public final void changeLayoutManager() {
        super.changeLayoutManager(mViewBinding.galleryList);
        // The column count left by the base call picks the item type: 3 columns gives 1026, any
        // other count gives 1025; handleMoreActionPop later reads the stored sortFlags to decide
        // which layout to offer.
        int type = mCurrentAdapterColumns == 3 ? 1026 : 1025;
        mViewModel.sortFlags = type;
        if (mViewModel.displayedItems.size() > 0) {
            // Every displayed item gets the new type so the adapter rebinds it with the matching
            // view type; for example, after a switch to 3 columns each item's itemType becomes
            // 1026.
            for (int i = 0; i < mViewModel.displayedItems.size(); i++) {
                mViewModel.displayedItems.get(i).itemType = type;
            }
        }
        // Drag reordering is only enabled in the three-column layout.
        fileAdapter.dragEnabled = mCurrentAdapterColumns == 3;
        fileAdapter.refreshAll();
        // Installs the inherited cached grid layout manager that the base call prepared.
        mViewBinding.galleryList.setLayoutManager(mCacheGridLayoutManager);
        // With an empty adapter the flag stays set, so the broadcast is sent on the next call that
        // has items.
        if (layoutChanging && fileAdapter.getItemCount() > 0) {
            layoutChanging = false;
            LiveEventBus.get("changeLayoutType", Integer.class).post(type);
        }
    }

    @Override
    public void changeToAllSelected(boolean allSelect) {
        // The base class updates the selection model first; refreshAll then redraws every row's
        // check state.
        super.changeToAllSelected(allSelect);
        fileAdapter.refreshAll();
    }

    @Override
    public void changeToSelectedState(boolean selected) {
        super.changeToSelectedState(selected);
        // Entering selection while the view model reports missing files shows a toast and logs it.
        if (selected && mViewModel.missingCount > 0) {
            // some files of the folder no longer exist
            ToastUtils.showToastById(2131755350);
            GalleryUtils.logAction("file_noexist", "noexist_toast");
        }
        mViewBinding.noticeLayout.getVisibility();
        BaseFileAdapter adapter = fileAdapter;
        // ensureItems is called before every read of adapter.items in this class.
        adapter.ensureItems();
        // With no items the adapter's selectMode is left unchanged.
        if(adapter.items.size() > 0) {
            fileAdapter.selectMode = selected;
            fileAdapter.refreshAll();
        }
        // The to-top button sits 78dp above the bottom while selecting and 30dp otherwise.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewBinding.toTopView.getLayoutParams();
        if(selected) {
            params.bottomMargin = ResourceUtils.getDimenPx(R.dimen.dp_78);
        }else {
            params.bottomMargin = ResourceUtils.getDimenPx(R.dimen.dp_30);
        }
        mViewBinding.toTopView.setLayoutParams(params);
    }

    @Override
    public void checkInvalidData() {
        PrivateFolderDetailViewModel viewModel = mViewModel;
        String name = folderName;
        // The check runs only when a folder name exists and the view model holds an async task;
        // otherwise the call does nothing.
        if (!TextUtils.isEmpty(name)) {
            SmartAsyncTask asyncTask = viewModel.asyncTask;
            if (asyncTask != null) {
                asyncTask.execute(new InvalidDataCheckTask(viewModel, name));
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The gesture is dispatched first so the drag-select listener sees the final event before
        // it is reset.
        boolean dispatched = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The helper is still null before initCreate assigns it, and stays null when
            // initCreate returned early for an empty folder name.
            if (touchHelper != null) {
                touchHelper.reset();
            }
        }
        return dispatched;
    }

    @Override
    public void handleCloudBackupAvailabilityChange(CloudDriveEvent event, boolean uploadFlag) {
        if (fileAdapter == null) {
            return;
        }
        // Only type 219 events are handled; checked mode is turned on when valueInt equals
        // 2147483646 and off for any other value.
        if (219 == event.type) {
            boolean newValue = event.valueInt == 2147483646;
            fileAdapter.setCheckedMode(newValue);
        }
    }

    @Override
    public void handleCloudUploadEvent(CloudDriveEvent event, boolean uploadFlag) {
        // Only type-218 events that carry an upload request are handled. The status is applied to
        // the adapter's items (outside selection mode) and then to a type-2 state that has not
        // been handled yet.
        if (event == null) {
            return;
        }
        if (event.type != 218) {
            return;
        }
        if (fileAdapter == null || event.cloudUploadRequest == null) {
            return;
        }
        if (!fileAdapter.selectMode){
            final PrivateFolderDetailAdapter adapter = fileAdapter;
            adapter.ensureItems();
            List<ImageBean> items = adapter.items;

            boolean found = false;
            for (int i = 0; i < items.size(); i++) {
                ImageBean fileItem = items.get(i);
                // Items are matched by file path. The status is copied into mediaType, and the
                // progress into score only for status 2; for example, status 2 with progress 40
                // gives mediaType 2 and score 40.
                if (!fileItem.imageBean.path.equals(event.cloudUploadRequest.filePath)) {
                    continue;
                }
                int fileUploadStatus = event.fileUploadStatus;
                fileItem.imageBean.mediaType = fileUploadStatus;
                if (fileUploadStatus == 2) {
                    fileItem.score = event.fileUploadProgress;
                }
                // When uploadFlag is true the model is updated but the row is not redrawn here.
                if (!uploadFlag) {
                    adapter.refreshItem(i);
                }
                found = true;
                break;
            }
            if (!found) {
                // keep the event until the item shows up in the adapter
                if (adapter.pendingSelections == null) {
                    adapter.pendingSelections = new HashMap<>();
                }
                // Stored by path, so a later unmatched event for the same path replaces the
                // earlier one.
                adapter.pendingSelections.put(event.cloudUploadRequest.filePath, event);
            }
        }

        // Because the observer sets type to -1 after handling a state, this branch only patches a
        // type-2 state whose list has not been delivered yet.
        FolderListState folderState = mViewModel.uiState.getValue();
        if(folderState == null) {
            return;
        }
        if (2 != folderState.type) {
            return;
        }
        List<ImageBean> currentFiles = folderState.mediaList;
        if (currentFiles == null) {
            return;
        }

        // Null entries and entries without a MediumBean are skipped; the first path match updates
        // it and ends the method.
        for (ImageBean fileItem : currentFiles) {
            if (fileItem == null) {
                continue;
            }
            MediumBean mediumBean = fileItem.imageBean;
            if (mediumBean == null) {
                continue;
            }
            if (mediumBean.path.equals(event.cloudUploadRequest.filePath)) {
                int fileUploadStatus = event.fileUploadStatus;
                mediumBean.mediaType = fileUploadStatus;
                if (fileUploadStatus == 2) {
                    fileItem.score = event.fileUploadProgress;
                }
                return;
            }
        }
    }

    @Override
    public void handleMoreActionPop() {
        boolean selectionEnabled = !allSelected;
        List<ListItem> items = mViewModel.pendingItems;
        // The shared pendingItems list is cleared and rebuilt on each opening; selectionTitleIds
        // and selectionMenuIcons are read as parallel arrays by index.
        items.clear();

        for (int i = 0; i < mViewModel.selectionTitleIds.length; i++) {
            // the "select" action is only offered while selection is possible
            if (mViewModel.selectionTitleIds[i] == 2131755696) {
                if (selectionEnabled) {
                    ListItem item = new ListItem(mViewModel.selectionTitleIds[i], mViewModel.selectionMenuIcons[i]);
                    items.add(item);
                }
                continue;
            }

            // Every entry other than the select entry becomes the layout toggle: its iconRes and
            // extra are overwritten from sortFlags. For example, with sortFlags 1026 it gets id
            // 2131755467 and the list drawable; otherwise it gets 2131755342 and the change-layout
            // drawable.
            ListItem item = new ListItem(mViewModel.selectionTitleIds[i], mViewModel.selectionMenuIcons[i]);
            boolean isListView = mViewModel.sortFlags == 1026;

            // offers the layout the list is not currently shown in
            item.iconRes = isListView ? 2131755467 : 2131755342;
            item.extra = isListView ? R.drawable.gallery_ic_view_type_list : R.drawable.gallery_ic_change_layout_type;
            items.add(item);
        }

        // Mode 0 is posted for this list; the extra fakefile log is written only when the space
        // password check fails.
        mViewModel.postItems(items, 0);
        GalleryUtils.logClick("file_more_click");

        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
            GalleryUtils.logAction("fakefile","fakefile_more_click");
        }
    }

    @Override
    public void handlePopupItemClick(ListItem item) {
        // iconRes carries the menu id that handleMoreActionPop assigned, and any id not matched
        // here falls through to the base class.
        int id = item.iconRes;
        if (id == 2131755696) {
            changeToSelectedState(true);
            GalleryUtils.logClick("file_more_select_click");
            return;
        }
        if (id == 2131755342 || id == 2131755467) {
            // layoutChanging must be set before changeLayoutManager runs, otherwise that call
            // would not broadcast the new layout type.
            layoutChanging = true;
            setIsInChangeLayout(true);
            itemAnimator.animateEnabled = true;
            changeLayoutManager();
            if (item.iconRes == 2131755342) {
                GalleryUtils.logClick("file_more_grid_click");
                if(!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                    GalleryUtils.logAction("fakefile","fakefile_more_grid_click");
                }
            } else {
                GalleryUtils.logClick("file_more_list_click");
                if(!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                    GalleryUtils.logAction("fakefile","fakefile_more_list_click");
                }
            }
            return;
        }
        super.handlePopupItemClick(item);
    }

    @Override
    public void handleSortActionPop() {
        PrivateFolderDetailViewModel vm = mViewModel;
        // A list that already has entries is posted as it is; it is built from menuTitleIds only
        // when empty.
        if (vm.selectedItems.size() > 0) {
            vm.postItems(vm.selectedItems, 1);
        } else {
            int label = FileDisplayUtils.getOrderLabelRes(FileDisplayUtils.getFileOrderType());
            boolean isDesc = FileDisplayUtils.isOrderDesc(true);
            int nameColor = ResourceUtils.getColor(R.color.cfafafa);
            int dateColor = ResourceUtils.getColor(R.color.c63739A);

            for (int i = 0; i < vm.menuTitleIds.length; i++) {
                ListItem item = new ListItem(vm.menuTitleIds[i]);
                // The entry whose id equals the current order label is marked selected. Every
                // entry gets the two colors in left and top, the descending drawable in position,
                // and the current descending flag in visible.
                if (item.iconRes == label) {
                    item.selected = true;
                }
                item.left = nameColor;
                item.top = dateColor;
                item.position = R.drawable.gallery_ic_descending_order;
                item.visible = isDesc;
                vm.selectedItems.add(item);
            }
            vm.postItems(vm.selectedItems, 1);
        }
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // Event registration and the signature check run before the base initialisation.
        EventRegistrar.register(this);
        IntegrityChecker.verifySignature(this);
        super.initCreate(savedInstanceState);
        folderName = getIntent().getStringExtra("privateFolderName");
        // A stored layout type of 1025 starts with 3 columns; any other value starts with 1.
        mCurrentAdapterColumns = DisplayPrefs.getLayoutType() == 1025 ? 3 : 1;
        // With no folder name the add button is hidden and setup stops, leaving the adapter,
        // animator and touch helper unset.
        if(TextUtils.isEmpty(folderName)){
            mViewBinding.homeFolderAddView.setVisibility(View.GONE);
            return;
        }
        mRoot = mViewBinding.rootView;
        mBottomFloaterView = mViewBinding.homeFolderAddView;
        mSelectedLayout = mViewBinding.selectedLayoutStub;
        super.setParentFolderName(folderName);
        mViewBinding.galleryTitleView.setText(folderName);

        // Spacing decoration for a three-span grid using the 2dp dimension.
        mGridLayoutDecoration = new GridSpacingDecoration(R.dimen.dp_2, 3);

        PrivateFolderDetailAdapter adapter = new PrivateFolderDetailAdapter(thisActivity(),this);
        CloudProvider cloudProvider = ServiceRegistry.get(CloudProvider.class);
        // The cloud checkbox mode is enabled only when a CloudProvider is registered and reports
        // cloud drive support.
        boolean isSupportCloud = cloudProvider != null && cloudProvider.isSupportCloudDrive(PrivateFolderDetailActivity.this);
        adapter.setCheckedMode(isSupportCloud);

        fileAdapter = adapter;
        // The same adapter instance is stored in the base field so inherited code works on the
        // same list.
        mAdapter = adapter;
        gridColumns = 3;
        itemAnimator = new DetailItemAnimator();
        itemAnimator.animateEnabled = false;
        setIsInChangeLayout(false);
        mViewBinding.galleryList.setItemAnimator(itemAnimator);
        itemAnimator.layoutChangeCallback = new LayoutChangeCallback(this);
        mViewBinding.galleryList.setAdapter(fileAdapter);
        // Reads the stored order type, defaulting to 3; this has to follow the adapter assignment
        // because sortTypeChange writes to fileAdapter.
        sortTypeChange(AppHelper.getInt(FileDisplayUtils.getOrderType(), 3));

        // A Simple-mode selection manager, calling back into this activity, feeds the drag
        // listener that is attached to the list.
        SelectionManager helper = new SelectionManager(new SelectionCallback(this));
        helper.selectionMode = SelectionManager.SelectionMode.Simple;
        DragSelectTouchListener touchHelper = new DragSelectTouchListener();
        touchHelper.selectionManager = helper;
        this.touchHelper = touchHelper;
        mViewBinding.galleryList.addOnItemTouchListener(touchHelper);

        mViewBinding.galleryList.setSectionNameCallback(new FolderViewCallback(this));
        // Index 1 of the screen size array is passed as the screen height to the fast-scroll
        // callback.
        int screenHeight = ScreenUtils.getScreenSize(thisActivity())[1];
        mViewBinding.galleryList.setOnFastScrollStateChangeListener(new ProgressCallback(this,screenHeight));
        // Runs after the adapter and helpers exist; layoutChanging is still false here, so no
        // layout broadcast is sent.
        changeLayoutManager();
        setAdContainer(mViewBinding.bottomAdContainer, mViewBinding.adContainer, mViewBinding.progressView);
    }

    @Override
    public void initData() {
        // The dialog is hidden again when a type-2 or type-10 state arrives.
        showLoadingDialog();
        // The PrivateViewModel is attached before the view model is handed to the base class and
        // the folder is opened.
        mViewModel.privateViewModel = new PrivateViewModel();
        super.setFileViewModel(mViewModel);
        mViewModel.openFolder(true,folderName);
    }

    @Override
    public void initEvent() {
        super.initEvent();

        mViewModel.uiState.observe(this, new Observer<FolderListState>() {
            @Override
            public void onChanged(FolderListState uiState) {
                switch (uiState.type) {
                    case 2:
                        if (fileAdapter == null) {
                            break;
                        }

                        // A null list is replaced with an empty one so the size checks and
                        // setItems below work.
                        if (uiState.mediaList == null) {
                            uiState.mediaList = new ArrayList<>(1);
                        }

                        // For example, mediaCount 5 with five listed items makes allSelected true,
                        // and mediaCount 0 always makes it false.
                        allSelected = uiState.mediaCount > 0 && uiState.mediaCount == uiState.mediaList.size();
                        boolean wasShowingSelectAll = allSelected;
                        boolean hasFiles = uiState.mediaList.size() > 0;
                        // With no files, the sort and more buttons become invisible but keep their
                        // space.
                        mViewBinding.actionMoreView.setVisibility(hasFiles ? View.VISIBLE : View.INVISIBLE);
                        mViewBinding.actionSortView.setVisibility(hasFiles ? View.VISIBLE : View.INVISIBLE);
                        // When allSelected is true the notice is hidden. With a null folderName it
                        // shows only while files exist. Otherwise it follows the loaded flag and,
                        // outside selection, shows the state's folderName.
                        if (wasShowingSelectAll || uiState.folderName == null) {
                            mViewBinding.noticeLayout.setVisibility((hasFiles && !wasShowingSelectAll) ? View.VISIBLE : View.GONE);
                        } else {
                            mViewBinding.noticeLayout.setVisibility(uiState.loaded ? View.VISIBLE : View.GONE);
                            if (!isSelectedState()) {
                                String folderName = uiState.folderName;
                                mViewBinding.noticeText.setText(folderName);
                            }
                        }
                        if (wasShowingSelectAll && isSelectedState()) {
                            changeToSelectedState(false);
                        }

                        // The selection helper's allItems becomes only the items flagged hidden.
                        // Selected items not flagged hidden are dropped from the selection and
                        // have isSelect cleared. This only happens for a non-empty list; an empty
                        // list keeps the previous allItems.
                        app.gallery.ops.SelectionManager<ImageBean> helper = mSelectedHelper;
                        List<ImageBean> newFolderMedias = uiState.mediaList;
                        if (newFolderMedias != null && newFolderMedias.size() > 0) {
                            List<ImageBean> hiddenFiles = new ArrayList<>(newFolderMedias.size());
                            List<ImageBean> removedSelections = null;

                            for (ImageBean mediaFile : newFolderMedias) {
                                if (mediaFile.hidden) {
                                    hiddenFiles.add(mediaFile);
                                } else if (helper.selectedItems != null && mediaFile.isSelect) {
                                    if (removedSelections == null) {
                                        removedSelections = new ArrayList<>(8);
                                    }
                                    removedSelections.add(mediaFile);
                                }
                            }
                            helper.allItems = hiddenFiles;
                            if (removedSelections != null && removedSelections.size() > 0) {
                                SelectedTitleViewComponent titleComponent = helper.titleComponent;
                                if (titleComponent != null) {
                                    boolean allItemsSelected = false;
                                    if (helper.allItems != null) {
                                        if (helper.selectedItems == null) {
                                            helper.selectedItems = new ArrayList<>();
                                        }
                                        helper.selectedItems.removeAll(removedSelections);
                                        // All-checked requires a non-empty selection equal in size
                                        // to allItems: 3 of 3 gives true, while 0 of 0 gives
                                        // false.
                                        allItemsSelected = helper.selectedItems.size() == helper.allItems.size()
                                            && helper.selectedItems.size() != 0;
                                    }
                                    titleComponent.setAllChecked(allItemsSelected);
                                    helper.updateTitleCount();
                                }
                                // The bottom action bar stays visible only while at least one item
                                // is still selected.
                                helper.setBottomVisible(helper.getSelectedCount() > 0);
                                for (ImageBean removed : removedSelections) {
                                    removed.isSelect = false;
                                }
                            }
                        }
                        // The empty view is created only once and reused by later empty lists.
                        if (uiState.mediaList.size() <= 0) {
                            BaseFileAdapter fileAdapter = PrivateFolderDetailActivity.this.fileAdapter;
                            if (fileAdapter.emptyView == null) {
                                fileAdapter.setEmptyView(FileDisplayUtils.createEmptyView(thisActivity(), 3));
                            }
                        }
                        fileAdapter.setItems(uiState.mediaList);
                        hiddenLoadingDialog();
                        if (uiState.mediaCount > 0) {
                            LogHelper.logMessage("Detail file not exists count" + uiState.mediaCount);
                        }
                        break;
                    case 8:
                        // Type 8 only redraws existing rows, and does nothing when the adapter is
                        // empty.
                        if (fileAdapter != null && fileAdapter.getItemCount() > 0) {
                            fileAdapter.refreshAll();
                        }
                        break;
                    case 4:
                        // Type 4 opens the action popup, using sortOrder as the mode that picks
                        // its anchor.
                        showActionPopForMode(PrivateFolderDetailActivity.this, uiState.albumList, uiState.sortOrder);
                        break;
                    case 10:
                        // Type 10 shows an empty list with its empty view and closes the loading
                        // dialog.
                        BaseFileAdapter fileAdapter = PrivateFolderDetailActivity.this.fileAdapter;
                        if (fileAdapter.emptyView == null) {
                            fileAdapter.setEmptyView(FileDisplayUtils.createEmptyView(thisActivity(), 3));
                        }
                        PrivateFolderDetailActivity.this.fileAdapter.setItems(new ArrayList<>(1));
                        hiddenLoadingDialog();
                        break;
                    case 5:
                        List<FileTypeIcon> fileTypeIcons = uiState.tagList;
                        showSelectFileTypeDialog(fileTypeIcons);
                        break;
                }
                // mark the current state as handled
                FolderListState currentFolderState = mViewModel.uiState.getValue();
                if (currentFolderState != null) {
                    currentFolderState.type = -1;
                }
            }
        });
        LiveEventBus.get("reloadPrivateData", Integer.class)
            .observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // Only values sharing a bit with 23 (binary 10111) reload; for example, 2
                    // reloads and 8 is ignored. Selection is cleared before the folder is opened
                    // again.
                    if (fileAdapter == null || (integer & 23) == 0) {
                        return;
                    }
                    changeToSelectedState(false);
                    mViewModel.openFolder(false,folderName);
                }
            });
        LiveEventBus.get("cancelSelectMode", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 2 leaves selection mode; other values are ignored.
                if (2 == integer) {
                    changeToSelectedState(false);
                }
            }
        });
        LiveEventBus.get("renameSuccess", ImageBean.class).observe(this, new Observer<ImageBean>() {
            @Override
            public void onChanged(ImageBean imageBean) {
                // A rename reloads the folder without passing true as the first argument, unlike
                // the first load in initData.
                mViewModel.openFolder(false,folderName);
            }
        });
        LiveEventBus.get("setCoverFinish", FileCoverInfo.class).observe(this, new Observer<FileCoverInfo>() {
            @Override
            public void onChanged(FileCoverInfo info) {
                changeToSelectedState(false);
            }
        });
        LiveEventBus.get("rotateSuccess", ImageBean.class).observe(this, new Observer<ImageBean>() {
            @Override
            public void onChanged(ImageBean imageBean) {
                mViewModel.openFolder(false,folderName);
            }
        });
        LiveEventBus.get("fileImportFinishToList", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                // Shows a full-screen ad with placement 6 after an import finishes.
                AdManager.Holder.INSTANCE.showFullAd(PrivateFolderDetailActivity.this, 6, false, new FolderActionListener(PrivateFolderDetailActivity.this));
            }
        });
        LiveEventBus.get("deleteFileSuccess", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Shows a full-screen ad with placement 5 after a delete.
                AdManager.Holder.INSTANCE.showFullAd(thisActivity(), 5, false, new FolderDetailToastCallback(this));
            }
        });
        LiveEventBus.get("unHiddenFileSuccess", Integer.class).observe(this, new UnhiddenFileObserver(PrivateFolderDetailActivity.this));
        LiveEventBus.get("listShowCloudNotice", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer flag) {
                // The cloud error notice is shown only when the screen is lockable and currently
                // has window focus.
                if (needLockByCal() && mHaveWindowFocus) {
                    CloudProvider provider = ServiceRegistry.get(CloudProvider.class);
                    if(provider!=null) {
                        provider.showCloudErrorNotive(thisActivity(),false, flag);
                    }
                }
            }
        });
      }

    @Override
    public void initListener() {
        // All six views share the inherited click listener.
        mViewBinding.actionSortView.setOnClickListener(mClickListener);
        mViewBinding.noticeLayout.setOnClickListener(mClickListener);
        mViewBinding.actionMoreView.setOnClickListener(mClickListener);
        mViewBinding.homeFolderAddView.setOnClickListener(mClickListener);
        mViewBinding.systemBackView.setOnClickListener(mClickListener);
        mViewBinding.toTopView.setOnClickListener(mClickListener);
    }

    @Override
    public boolean needAutoScanSystemFile(){
        return !notLockSelf();
    }

    @Override
    public boolean needLockByCal() {
        // Without storage permission this is always false; otherwise it is the inverse of
        // notLockSelf.
        if (!haveFileStoragePermission()) {
            return false;
        }
        return !notLockSelf();
    }

    @Override
    public void onAdLoadFail(){
        // The fallback applies only when no ad view was added; the add button is then moved to a
        // 30dp bottom margin if its params support margins.
        if(mViewBinding.adContainer.getChildCount()==0) {
            super.onAdLoadFail();
            ViewGroup.LayoutParams params =  mViewBinding.homeFolderAddView.getLayoutParams();
            if(params instanceof ViewGroup.MarginLayoutParams){
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = ResourceUtils.getDimenPxFor(this,R.dimen.dp_30);
                mViewBinding.homeFolderAddView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the full ads registered under the combined banner key before the binding views
        // are emptied.
        AdManager.Holder.INSTANCE.clearFullAd("FilesListBanner|FilesListBannerC");
        if (mViewBinding != null) {
            mViewBinding.adContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(Object content, int position) {
        ImageBean imageBean = (ImageBean) content;
        if (imageBean == null) {
           return;
        }
        // Items not flagged hidden open a notice dialog (when their path is non-empty) instead of
        // the normal actions; with an empty path the click does nothing.
        if (!imageBean.hidden) {
            String path = imageBean.imageBean.path;
            if(!TextUtils.isEmpty(path)) {
                LogHelper.logMessage("Detail click, file not exists");
                FileNotExistDialogListener listener = new FileNotExistDialogListener(
                    PrivateFolderDetailActivity.this, path);
                FileNotExistNoticeDialog dialog = new FileNotExistNoticeDialog(PrivateFolderDetailActivity.this);
                dialog.dialogListener = listener;
                dialog.show();
                GalleryUtils.logAction("file_noexist", "noexist_dialog_show");
            }
            return;
        }

        // Integer.MAX_VALUE enters selection mode and starts a drag at the item's adapter index,
        // while the value one below it starts a drag without changing mode. The checkbox id
        // toggles the item in selection mode, and any other position opens the details screen over
        // allItems with code 1051.
        if (Integer.MAX_VALUE == position) {
            changeToSelectedState(true);
            DragSelectTouchListener helper = touchHelper;
            BaseFileAdapter adapter = fileAdapter;
            adapter.ensureItems();
            int itemPosition = adapter.items.indexOf(imageBean);
            helper.startDragSelect(itemPosition);
        } else if (2147483646 == position) {
            DragSelectTouchListener helper = touchHelper;
            BaseFileAdapter adapter = fileAdapter;
            adapter.ensureItems();
            int itemPosition = adapter.items.indexOf(imageBean);
            helper.startDragSelect(itemPosition);
        } else if (isSelectedState() && position == R.id.selected_all_check) {
            selectOrUnSelectItem(imageBean);
        } else {
            FileDetailsActivity.start(PrivateFolderDetailActivity.this, null, mSelectedHelper.allItems, imageBean, 1051);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestBottomAd();
        HiderConfig config = HiderConfig.SingletonHolder.INSTANCE;
        // Logs one of two show events depending on whether the space password check passes.
        if(config.isSpacePasswordValid()) {
            GalleryUtils.logAction("file_show","file_show1");
        }
        if(!config.isSpacePasswordValid()) {
            GalleryUtils.logAction("fakefile","fakefile_show");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The cloud notice check runs only when focus is gained and the screen is lockable.
        if(hasFocus && needLockByCal()){
            CloudProvider provider = ServiceRegistry.get(CloudProvider.class);
            if(provider!=null) {
                provider.needShowCloudErrorNotice(this,false);
            }
        }
    }

    @Override
    public void reLoadDataWhenPermissionSuccessful(int requestCode) {
        // The request code is ignored; any successful permission request reloads the folder.
        mViewModel.openFolder(false, folderName);
    }

    @Override
    public void scrollToTop() {
        mViewBinding.galleryList.scrollToPosition(0);
        // The button is hidden after the jump because the list is at the top again.
        mViewBinding.toTopView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean useAsyncTask(){
        return true;
    }

    @Override
    public boolean checkStoragePermissionWhenResume() {
        return true;
    }

    public final void selectOrUnSelectItem(ImageBean item) {
        // The bottom action view is inflated before the selection changes. The row is matched by
        // reference, its isSelect flag is flipped and only that row is redrawn. If the item is not
        // in the adapter, only the helper's selection changes.
        inflaterBottomActionView();
        mSelectedHelper.selectItem(item);
        final PrivateFolderDetailAdapter adapter = fileAdapter;
        adapter.ensureItems();
        List<ImageBean> items = adapter.items;

        for (int i = 0; i < items.size(); i++) {
            ImageBean fileItem = items.get(i);
            if (fileItem == item) {
                fileItem.isSelect = !fileItem.isSelect;;
                adapter.refreshItem(i);
                return;
            }
        }
    }

    @Override
    public void showAddPrivateMediaFileDialog() {
        mViewModel.initMenuItems();
    }

    @Override
    public void sortTypeChange(int type) {
        fileAdapter.sortType = type;
        // Types 3 and 4 count as descending; for example, 3 sets isSortDescending to true and 1
        // sets it to false.
        if (type == 4 || type == 3) {
            isSortDescending = true;
        } else {
            isSortDescending = false;
        }
    }

    @Override
    public void startSlideshow() {
        List<ImageBean> files = mSelectedHelper.allItems;
        // The slideshow starts at the first of allItems with code 1054 and is skipped for a null
        // or empty list, though the click is logged either way.
        if (files != null && !files.isEmpty()) {
            FileDetailsActivity.start(this, null, files, files.get(0), 1054);
        }
        GalleryUtils.logFileSlideshow("file_slideshow_click");
        if(!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
            GalleryUtils.logAction("fakefile","fakefile_slideshow_click");
        }
    }
}
