/*
 * Lets the user pick a media item from a private folder as that folder's cover. The folder name
 * and current cover path arrive as intent extras; initCreate builds a three-column grid and
 * configures the view model, and initData asks it to open the folder. The uiState observer either
 * fills the grid or shows a toast, drops the folder's cached cover and closes. Taps pass through
 * onItemClick and updateSelection, which keep selectedCover and CoverCache in step and enable
 * saving, which runs SetCoverTask through the view model's async task.
 */
package com.lorvizo.gallery.home.cover;

import app.detail.GalleryUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.databinding.GalleryActivitySetCoverBinding;
import com.lorvizo.gallery.fileimport.SystemFileImportActivity;
import com.lorvizo.gallery.fileimport.adapter.SystemFileAdapter;
import com.lorvizo.gallery.home.cover.vm.SetCoverViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;

import app.base.activity.BaseViewModelActivity;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import gallery.view.GridSpacingDecoration;
import app.cover.CoverSpanSizeLookup;
import hider.toast.ToastUtils;
import cache.CoverCache;
import app.gallery.ops.FileDisplayUtils;
import cover.task.SetCoverTask;

import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

public class SetFolderCoverActivity extends BaseViewModelActivity<GalleryActivitySetCoverBinding, SetCoverViewModel> implements ItemClickListener {

    /**
     * The item chosen as the new cover, or null; replaced by updateSelection and read when saving.
     */
    public ImageBean selectedCover;
    public SystemFileAdapter adapter;
    public String folderName;
    /**
     * Path of the current cover; selecting an item with this path leaves saving disabled.
     */
    public String coverName;

    @Override
    public boolean useAsyncTask() {
        return true;
    }

    @Override
    public boolean needLockByCal() {
        return true;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        folderName = getIntent().getStringExtra("privateFolderName");
        coverName = getIntent().getStringExtra("privateFolderCover");
        // With no folder name the root is hidden and the adapter stays null, which the uiState
        // observer checks before touching it.
        if (TextUtils.isEmpty(folderName)) {
            mViewBinding.rootView.setVisibility(View.GONE);
            return;
        }
        showLoadingDialog();
        mViewBinding.titleBar.rootView.setTitle(R.string.c001);
        adapter = new SystemFileAdapter(thisActivity(), this);
        mViewBinding.homeList.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mViewBinding.homeList.setLayoutManager(gridLayoutManager);
        mViewBinding.homeList.addItemDecoration(new GridSpacingDecoration(R.dimen.dp_2, 3));
        gridLayoutManager.setSpanSizeLookup(new CoverSpanSizeLookup(this));
        mViewModel.sortFlags = 1026;
        mViewModel.privateViewModel = new PrivateViewModel();
        mViewModel.showExistingOnly = true;
        mViewModel.coverPath = coverName;
        mViewModel.coverKey = folderName;
    }

    @Override
    public void initData() {
        mViewModel.openFolder(false, folderName);
    }

    @Override
    public void initEvent() {
        mViewModel.uiState.observe(this, folder -> {
            // type 2 delivers the folder's media list; any other state means the cover was saved
            if (folder.type == 2) {
                if (adapter != null) {
                    boolean isEmpty = folder.mediaList.size() <= 0;
                    if (isEmpty) {
                        // The empty view is created once and reused on later reloads of an empty
                        // folder.
                        if (adapter.emptyView == null) {
                            adapter.setEmptyView(FileDisplayUtils.createEmptyView(this, 5));
                        }
                    }
                    // An empty folder shows the add view in place of the save action, using
                    // INVISIBLE so the layout does not shift.
                    mViewBinding.homeFolderAddView.setVisibility(isEmpty? View.VISIBLE: View.INVISIBLE);
                    mViewBinding.moveAction.setVisibility(isEmpty? View.INVISIBLE: View.VISIBLE);
                    adapter.setItems(folder.mediaList);
                }
                hiddenLoadingDialog();
            } else {
                ToastUtils.showToastById(R.string.c092);
                CoverCache coverCache = CoverCache.getInstance();
                if (coverCache.covers != null) {
                    // Removes the entry that updateSelection stored under this folder name; covers
                    // may still be null if nothing was cached.
                    coverCache.covers.remove(folderName);
                }
                GalleryUtils.logFolderSelect("vault_setcover_ok_toast");
                finish();
            }
        });
        // updateSelection runs before isSelect is set, so it reads the earlier state. An unselected
        // bean becomes the selection. Only a height other than 1 puts the bean in the cache.
        mViewModel.coverItem.observe(this,imageBean -> {
                updateSelection(imageBean, imageBean.height != 1);
                imageBean.isSelect = true;
        });
        // Each reloadPrivateData event reopens the folder; the Integer payload is ignored.
        LiveEventBus.get("reloadPrivateData", Integer.class).observe(this, type -> {
            initData();
        });
    }

    @Override
    public void initListener() {

        mViewBinding.titleBar.rootView.setLeftBack(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        mViewBinding.moveAction.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (selectedCover != null) {
                    // The whole cache is cleared first; the loading dialog and log event happen
                    // even when the view model has no async task and nothing runs.
                    CoverCache.getInstance().clear();
                    showLoadingDialog();
                    SetCoverViewModel mViewModel = SetFolderCoverActivity.this.mViewModel;
                    String fol = folderName;
                    MediumBean medium = selectedCover.imageBean;
                    SmartAsyncTask asyncTask = mViewModel.asyncTask;
                    if (asyncTask != null) {
                        asyncTask.execute(new SetCoverTask(mViewModel, fol, medium.path, medium.lastModified));
                    }
                    GalleryUtils.logFolderSelect("vault_setcover_save");
                }
            }
        });
        mViewBinding.homeFolderAddView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                SystemFileImportActivity.open(thisActivity(),folderName,-1,false,false,1,2);
            }
        });
    }

    @Override
    public void onItemClick(Object itemData, int itemPosition) {
        ImageBean imageBean = (ImageBean) itemData;
        // Items with a null imageBean are ignored, which also keeps updateSelection's
        // precondition.
        if (imageBean.imageBean != null) {
            // Compared by reference: tapping A then B unticks A first, so at most one item stays
            // selected, while tapping the selected item again skips this step.
            if (selectedCover != null && selectedCover != imageBean) {
                adapter.toggleSelection(selectedCover);
            }
            // Passing true caches the tapped bean under the folder name on every tap, even one
            // that clears the selection.
            updateSelection(imageBean, true);
            adapter.toggleSelection(imageBean);
        }

    }

    /**
     * isSelect must still hold the state from before the toggle. A selected bean clears the
     * selection and an unselected one becomes it, so tapping the same item twice deselects it.
     * imageBean.imageBean must be non-null.
     */
    public final void updateSelection(ImageBean imageBean, boolean isCache) {
        if (imageBean.isSelect) {
            selectedCover = null;
        } else {
            selectedCover = imageBean;
        }
        if(isCache) {
            CoverCache coverCache = CoverCache.getInstance();
            if (coverCache.covers == null) {
                // The cache map is created lazily on the first store.
                coverCache.covers = new HashMap<>(8);
            }
            coverCache.covers.put(folderName, imageBean);
        }
        // Saving is enabled only while something is selected and its path differs from coverName;
        // with cover "/a.jpg", choosing "/a.jpg" keeps it disabled and choosing "/b.jpg" enables
        // it. A null coverName never equals a path.
        boolean enabled = !imageBean.imageBean.path.equals(coverName) && selectedCover!= null;
        mViewBinding.moveAction.setEnabledState(enabled);
    }
}
