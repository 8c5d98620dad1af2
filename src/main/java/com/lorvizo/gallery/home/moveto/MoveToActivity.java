/*
 * Lets the user pick a destination folder for the items held in SelectionHolder, then moves them
 * there through MoveToViewModel. initCreate reads the source folder name and an origin code from
 * the launching Intent and sets up a select-mode HomeAdapter. initData asks the view model to load
 * folders, and initEvent reacts to its listState: state 2 fills the list, 6 ends the screen and 7
 * closes dialogs. Row taps keep at most one folder in selectedItem, which enables the move button,
 * and the create-folder row at index 0 is inserted when the selection is cleared and removed when
 * a folder is chosen.
 */
package com.lorvizo.gallery.home.moveto;

import app.detail.GalleryUtils;
import app.base.activity.BaseViewModelActivity;
import app.media.bean.ImageBean;
import app.move.MoveToCreateFolderListener;
import app.dialog4.DialogFactory;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;
import util.log.LogHelper;
import selection.SelectionHolder;
import hider.toast.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvizo.gallery.databinding.GalleryActivityMoveToBinding;
import com.lorvizo.gallery.home.adapter.HomeAdapter;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.moveto.vm.MoveToViewModel;

import java.util.List;

public class MoveToActivity extends BaseViewModelActivity<GalleryActivityMoveToBinding, MoveToViewModel> implements ItemClickListener {
    public HomeAdapter adapter;
    public String parentFolderName;
    public int comeFromParams;
    public static final int defaultFlag = 0;

    /**
     * The folder name extra is written only when fPath is non-empty, so initCreate then reads
     * null; comeFrom is always written and selects which analytics event is logged (isFromVault is
     * 1, isFromDetail is 3, and 2 is tested inline).
     */
    public static void start(Context start, String fPath,int comeFrom) {
        Intent i = new Intent(start, MoveToActivity.class);
        if (!TextUtils.isEmpty(fPath)) {
            i.putExtra("parentFolderName", fPath);
        }
        i.putExtra("comeFromParams", comeFrom);
        start.startActivity(i);
    }

    public ImageBean selectedItem;

    @Override
    public void initCreate(Bundle bundle) {
        // string resource referenced by its id
        mViewBinding.moveTitle.rootView.setTitle(2131755516);
        parentFolderName = getIntent().getStringExtra("parentFolderName");
        // -1 is used when the extra is absent; it matches none of the origin codes, so the toast
        // and create-row events log nothing, while the move button falls through to its file-list
        // branch.
        comeFromParams = getIntent().getIntExtra("comeFromParams",-1);
        // Passing this as the ItemClickListener routes every row tap to onItemClick.
        adapter = new HomeAdapter(thisActivity(), true, this);
        adapter.setSelectMode(true);
        mViewBinding.homeList.setAdapter(adapter);
        mViewBinding.homeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LogHelper.logMessage("MoveToActivity start ");
    }

    public final boolean isFromVault() {
        return comeFromParams == 1;
    }

    public final boolean isFromDetail() {
        return comeFromParams == 3;
    }

    @Override
    public void onDestroy() {
        // release the shared selection
        SelectionHolder holder = SelectionHolder.getInstance();
        // The shared selection is emptied and detached before the base teardown, so the items
        // chosen for this move are not left in the holder after the screen closes.
        holder.items.clear();
        holder.items = null;
        SelectionHolder.instance = null;
        super.onDestroy();
    }

    @Override
    public void initData() {
        mViewModel.loadData();
    }

    @Override
    public void initEvent() {
        mViewModel.listState.observe(this, state -> {
            if (state.type == 2) {
                // folder list loaded
                List<ImageBean> dataList = state.mediaList;
                if (adapter != null) {
                    adapter.setData(dataList);
                }
            } else if (state.type == 6) {
                // move finished
                ToastUtils.showToastById(2131755517);

                // An origin code outside 1 to 3 logs nothing here, but the screen still finishes.
                if (isFromVault()) {
                    GalleryUtils.logFolderSelect("vault_move_ok_toast");
                } else if (comeFromParams == 2){
                    GalleryUtils.logFileSelect("file_move_ok_toast");
                } else if (isFromDetail()) {
                    GalleryUtils.logDetail("detail_move_ok_toast");
                }

                finish();
            } else if (state.type == 7) {
                // Besides the loading dialog shown by the move button, a create-folder dialog
                // opened from the list is closed if it is still showing.
                hiddenLoadingDialog();
                if (createFolderDialog != null && createFolderDialog.isShowing()) {
                    createFolderDialog.dismiss();
                }
            }
        });


    }

    public CreateNewFolderDialog createFolderDialog;

    @Override
    public void initListener() {
        mViewBinding.moveTitle.rootView.setLeftBack(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        mViewBinding.moveAction.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A tap does nothing until a folder has been selected in onItemClick.
                if (selectedItem != null) {
                    showLoadingDialog();
                    // parentFolderName may be null here; the view model then keeps its existing
                    // path.
                    mViewModel.moveItems(parentFolderName, selectedItem.directoryBean.folderName);
                    if (isFromVault()) {
                        GalleryUtils.logFolderSelect("vault_moveto_move");
                    } else if (isFromDetail()) {
                        GalleryUtils.logDetail("detail_moveto_move");
                    } else {
                        GalleryUtils.logFileSelect("file_moveto_move");
                    }
                }
            }
        });
    }

    @Override
    public boolean needLockByCal() {
        return false;
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The cast relies on the adapter passing ImageBean rows.
        ImageBean clickedItem = (ImageBean) object;

        // Tapping the create-folder row opens the new-folder dialog instead of selecting anything;
        // the dialog is kept in createFolderDialog so state 7 can dismiss it.
        if (clickedItem.itemType == 1027) {
          createFolderDialog = DialogFactory.createNewFolderDialog(thisActivity(), 4, 1, mViewModel.privateViewModel,new MoveToCreateFolderListener(this));

          if (isFromVault()) {
            GalleryUtils.logFolderSelect("vault_move_creat");
          } else if (comeFromParams == 2){
            GalleryUtils.logFileSelect("file_move_creat");
          } else if (isFromDetail()) {
            GalleryUtils.logDetail("detail_move_creat");
          }

          return;
        }

        // whether the "create folder" item is the first entry of the list
        adapter.checkDataList();
        List dataList = adapter.items;
        boolean createAtTop = dataList.size() > 0 && ((ImageBean) dataList.get(0)).itemType == 1027;
        boolean canSelect = true;

        // Only one folder stays selected: a different, previously selected folder is toggled off
        // first.
        if (selectedItem != null && selectedItem != clickedItem) {
            adapter.toggleSelectItem(selectedItem, !createAtTop);
        }

        // Tapping the folder that is already selected clears the selection, and tapping any other
        // folder selects it; for example tapping A gives A, tapping A again gives null and
        // disables the move button.
        selectedItem = clickedItem.isSelect ? null : clickedItem;
        mViewBinding.moveAction.setEnabledState(selectedItem != null);

        // With nothing selected the create row is put back at index 0 if missing; toggleCreateItem
        // returns true when it changed the list, which makes canSelect false, and every row is
        // re-notified because all positions shift by one.
        if (selectedItem == null) {
            if (!createAtTop) {
                adapter.checkDataList();
                canSelect = !mViewModel.toggleCreateItem(adapter.items, true);
                if (!canSelect) {
                    adapter.notifyItemInserted(0);
                    adapter.checkDataList();
                    int size = adapter.items.size();
                    adapter.notifyItemRangeChanged(0, size);
                }
            }
        } else if (createAtTop) {
            adapter.checkDataList();
            canSelect = !mViewModel.toggleCreateItem(adapter.items, false);
            if (!canSelect) {
                adapter.notifyItemRemoved(0);
                adapter.checkDataList();
                int size = adapter.items.size();
                adapter.notifyItemRangeChanged(0, size);
            }
        }

        // canSelect is true unless this tap inserted or removed the create row, and it is passed
        // as the second argument of the final toggle.
        adapter.toggleSelectItem(clickedItem, canSelect);
    }

    @Override
    public boolean useAsyncTask() {
        return true;
    }
}
