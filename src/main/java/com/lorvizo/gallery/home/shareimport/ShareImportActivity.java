/*
 * Lets the user pick one private album as the destination for files shared into the app, then
 * imports those files into it with a progress dialog. The incoming paths are read from the intent
 * in initCreate, and the screen closes when there are none. initData starts the album query in the
 * view model and runs a PathLoader over the paths on the background task. The listState observer
 * fills the adapter, and the files in selectedItems are what startImport later imports. Progress
 * arrives on the "show_progress" event bus channel until both counts match, which triggers a media
 * scan and, when the app is not idle, closes the screen.
 */
package com.lorvizo.gallery.home.shareimport;

import app.detail.GalleryUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.activity.BaseVmPermissionActivity;
import app.dialog4.DialogFactory;
import app.global.AppStateManager;
import app.helper.MediaScanner;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;
import app.share.ShareFolderCallback;
import app.update2.UpgradeTracker;
import loader.PathLoader;
import gallery.home.tasks.FolderListState;
import hider.toast.ToastUtils;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.gallery.databinding.GalleryActivityShareImportBinding;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.home.adapter.HomeAdapter;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.shareimport.vm.ShareImportViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.cloud3.IntPair;

/**
 * Registers itself as the adapter's click listener, so every row tap arrives in onItemClick, which
 * keeps at most one album selected.
 */
public class ShareImportActivity extends BaseVmPermissionActivity<GalleryActivityShareImportBinding, ShareImportViewModel> implements ItemClickListener {
    public HomeAdapter shareImportAdapter;
    /**
     * The shared paths from the intent, which are also handed to the media scanner once the import
     * completes.
     */
    public ArrayList<String> importPaths;
    /**
     * Created by startImport and set back to null on completion, so that later progress events
     * find no dialog and are ignored.
     */
    public ProgressDialog progressDialog;

    /**
     * The chosen destination album, or null when nothing is selected; the move button is enabled
     * only while this is non-null.
     */
    public ImageBean selectedItem;
    public CreateNewFolderDialog createFolderDialog;
    @Override
    public void initCreate(Bundle bundle) {
        // Any exit here has to return, because the setup below would otherwise run on a finishing
        // activity with no paths.
        if (getIntent() == null) {
            finish();
            return;
        }
        importPaths = getIntent().getStringArrayListExtra("params_data");
        if(importPaths==null||importPaths.isEmpty()){
            finish();
            return;
        }
        mViewBinding.importTitleBar.rootView.setTitle(R.string.select_album);
        // The adapter gets this activity as its listener and is put into selection mode before it
        // is attached to the list.
        shareImportAdapter = new HomeAdapter(thisActivity(), true,this);
        shareImportAdapter.setSelectMode(true);
        mViewBinding.homeList.setAdapter(shareImportAdapter);
        mViewBinding.homeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        // The loading dialog stays up until selectedItems emits, since that observer is what hides
        // it.
        showLoadingDialog();
        mViewModel.loadData();
        // The task can be null, in which case the paths are never loaded and the loading dialog is
        // never hidden by this path.
        SmartAsyncTask task = mViewModel.asyncTask;
        if (task != null) {
            task.executeOnBackground(new PathLoader(mViewModel, importPaths));
        }
    }

    @Override
    public void initEvent() {
        // Only state type 2, which ShareImportViewModel.onDataLoaded posts, replaces the adapter
        // items; all other types are ignored here.
        mViewModel.listState.observe(this, state -> {
            switch (state.type) {
                case 2:
                    if (shareImportAdapter != null) {
                        shareImportAdapter.setItems(state.mediaList);
                    }
                    break;
                default:
                    break;
            }
        });
        mViewModel.selectedItems.observe(this, unableUsedTypePaths -> {
            hiddenLoadingDialog();
            // An empty list means no usable photo or video files were shared, so the screen shows
            // a toast and closes.
            if(unableUsedTypePaths.isEmpty()){
                ToastUtils.showToastById(R.string.only_photo_video_can_import);
                finish();
            }
        });
        // The first progress event closes any open new-folder dialog. Events change nothing unless
        // the progress dialog is showing, and the two values are passed to updateProgress in
        // swapped order.
        LiveEventBus.get("show_progress", IntPair.class).observe(this, progressInfo -> {
            if (createFolderDialog != null && createFolderDialog.isShowing()) {
                createFolderDialog.dismiss();
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.updateProgress(progressInfo.second, progressInfo.first);
                // The import counts as done when both values are equal, for example 5 and 5. The
                // dialog is nulled so that repeat events are skipped.
                if (progressInfo.second == progressInfo.first) {
                    MediaScanner.scanFiles(GalleryUtils.getAppContext(), importPaths);
                    progressDialog.dismiss();
                    progressDialog = null;
                    GalleryUtils.logImportDayOk();
                    // The reload events, the toast and finish happen only when the app is not
                    // idle; the import-ok log below runs in both cases.
                    if (!AppStateManager.isIdle()) {
                        LiveEventBus.get("reloadPrivateData").post(23);
                        LiveEventBus.get("fileImportFinishToHome").post(2);
                        ToastUtils.showToastById(R.string.fileMoveConplete);
                        // 结束自身
                        thisActivity().finish();
                    }
                    GalleryUtils.logVaultAdd("vault_import_ok");
                }
            }
        });
    }

    @Override
    public void initListener() {
        mViewBinding.importTitleBar.rootView.setLeftBack(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        mViewBinding.moveAction.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                GalleryUtils.logVaultAdd("vault_import_import");
                // Nothing happens unless the selected album has a directory bean with a non-empty
                // folder name.
                if (null != selectedItem && selectedItem.directoryBean != null && !TextUtils.isEmpty(selectedItem.directoryBean.folderName)) {
                    startImport(ShareImportActivity.this, selectedItem.directoryBean.folderName);
                }
            }
        });
    }

    @Override
    public boolean needLockByCal() {
        // Calculator locking is requested only when storage permission is already granted.
        return haveFileStoragePermission();
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public void reLoadDataWhenPermissionSuccessful(int code) {
        // The reload takes effect only if the permission check inside the view model's loadData
        // now passes.
        mViewModel.loadData();
    }

    @Override
    public boolean checkStoragePermissionWhenResume() {
        return true;
    }

    @Override
    public void onDestroy() {
        UpgradeTracker.Holder.INSTANCE.setDisabled(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        GalleryUtils.logVaultAdd("vault_import_show2");
        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
            GalleryUtils.logAction("fakevault", "fakevault_import_show");
        }
    }

    /**
     * A tap on the type-1027 entry opens the new-folder dialog and nothing else. Any other tap
     * toggles that album. While an album is selected, the 1027 entry is removed from the head of
     * the list. For example, tapping A in [create, A, B] gives [A, B] with A selected. Tapping A
     * again clears the selection and restores [create, A, B].
     */
    @Override
    public void onItemClick(Object item, int position) {
        ImageBean imageBean = (ImageBean) item;
        // This flag stays true unless the list changed shape and was already notified; it is then
        // passed to toggleSelectItem.
        boolean onlyToggle = true;
        if (imageBean.itemType == 1027) {
            createFolderDialog = DialogFactory.createNewFolderDialog(thisActivity(), 6, 1, mViewModel.privateViewModel, new ShareFolderCallback(this));
        } else {
            // The list starts with the "create folder" entry
            List<ImageBean> adapterItems = shareImportAdapter.getItems();
            // This records whether the create-folder entry is currently at index 0 of the list.
            boolean needAddAlbum = adapterItems.size() > 0 && adapterItems.get(0).itemType == 1027;
            // Switching from one album to another first deselects the previous album.
            if (null != selectedItem && selectedItem != imageBean) {
                shareImportAdapter.toggleSelectItem(selectedItem, !needAddAlbum);
            }
            // isSelect is read before the toggle, so tapping the album that is already selected
            // clears selectedItem.
            if (imageBean.isSelect) {
                selectedItem = null;
            } else {
                selectedItem = imageBean;
            }
            mViewBinding.moveAction.setEnabledState(null != selectedItem);

            if (null == selectedItem) {
                if (!needAddAlbum) {
                    // toggleSection changes the adapter's own list in place, and the notify calls
                    // then report the insertion or removal at index 0.
                    if (mViewModel.toggleSection(shareImportAdapter.getItems(), true)) {
                        shareImportAdapter.notifyInserted(0);
                        shareImportAdapter.notifyItemRangeChanged(0, shareImportAdapter.getItems().size());
                        onlyToggle = false;
                    }
                }
            } else if (needAddAlbum) {
                if (mViewModel.toggleSection(shareImportAdapter.getItems(), false)) {
                    shareImportAdapter.notifyRemoved(0);
                    shareImportAdapter.notifyItemRangeChanged(0, shareImportAdapter.getItems().size());
                    onlyToggle = false;
                }
            }
            shareImportAdapter.toggleSelectItem(imageBean, onlyToggle);
        }
    }

    /**
     * This does nothing unless selectedItems holds at least one file. The progress dialog's total
     * is the number of files, and the actual import runs only for a non-empty folder name.
     */
    public static void startImport(ShareImportActivity activity, String parentFolderName) {
        List<ImageBean> addItems = activity.mViewModel.selectedItems.getValue();
        if (addItems != null && addItems.size() > 0) {
            activity.progressDialog = DialogFactory.createProgressDialog(activity, addItems.size());
            activity.progressDialog.show();
            if (!TextUtils.isEmpty(parentFolderName)) {
                activity.mViewModel.importFiles(addItems, parentFolderName,false);
            }
        }
    }
}
