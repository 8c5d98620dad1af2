/*
 * Drives the bottom action bar of a gallery selection screen, where childClickListener routes
 * button positions 0 to 3 to delete, unlock, move and a more-menu. Delete and unlock go through
 * runOperation, which shows a confirmation dialog with this helper as its DialogClickListener. On
 * confirm, dialogClick calls runTaskWithProgress, which shows a ProgressDialog whose show listener
 * starts the EditModel work in the background. The caller must set selector, anchorView,
 * folderPath and permissionHelper, since a null selector or activity turns clicks into no-ops.
 */
package com.lorvizo.gallery.global.helper;

import app.hider.HiderConfig;
import app.dialog.DialogClickListener;
import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import selection.SelectionHolder;
import app.dialog4.DialogFactory;
import app.gallery.ops.BottomOperateResultObserver;
import app.gallery.ops.OperateMenuItemClickListener;
import app.gallery.ops.SelectionManager;
import popup.ListItem;
import storage.StoragePermissions;
import hider.toast.ToastUtils;
import app.detail.GalleryUtils;
import app.cloud3.IntPair;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import veldaren.calculatorvault.photovault.hider.R;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.fileimport.pop.ProgressDialog;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import com.lorvizo.gallery.home.moveto.MoveToActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class BottomOperateHelper implements DefaultLifecycleObserver, DialogClickListener {

    //弹窗横坐标的锚定视图
    public View anchorView;
    /**
     * Only 1 counts as vault (isVault); any other value takes the file logging events and
     * MoveToActivity type 2.
     */
    public int mode;//模式  1私密空间
    public AppCompatActivity activity;
    // current select folder path
    public String folderPath;
    //长按多选的选择管理
    public SelectionManager<ImageBean> selector;
    //async task
    public SmartAsyncTask asyncTask;
    //对图片的操作在EditModel中具体实现
    public EditModel editModel;

    public CreateNewFolderDialog createFolderDialog;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    /**
     * Holds whichever dialog runOperation last showed, for delete or for unlock.
     */
    public AppCommonDialog confirmDialog;
    public AppCommonDialog unlockDialog;
    public ProgressDialog progressDialog;

    /**
     * menuTitles and menuIcons are parallel arrays read with the same index; the more-menu loop
     * treats index 1 as set cover and the last index as properties.
     */
    public final int[] menuTitles = {R.string.gallery_n_rename, R.string.gallery_n_set_cover, R.string.properties};
    public final int[] menuIcons = {R.drawable.gallery_ic_rename, R.drawable.gallery_ic_set_cover, R.drawable.gallery_ic_file_details};
    //设置封面、名称和属性  弹窗列表
    public final List<ListItem> menuItems = new ArrayList<>(3);
    /**
     * When set and storage permission is missing, a click requests permission with the clicked
     * position instead of acting; when null, the permission check is skipped.
     */
    public CheckStoragePermissionHelper permissionHelper;

    /**
     * Registers as a lifecycle observer so onDestroy can drop the activity, and binds a
     * BottomOperateResultObserver for show_progress events to the activity's lifecycle.
     */
    public BottomOperateHelper(int type, SmartAsyncTask task, AppCompatActivity activity) {
        mode = type;
        this.activity = activity;
        asyncTask = task;
        editModel = new EditModel();
        this.activity.getLifecycle().addObserver(this);
        LiveEventBus.get("show_progress", IntPair.class).observe(this.activity, new BottomOperateResultObserver(this));
    }

    public final boolean isVault() {
        return mode == 1;
    }

    //底部按钮点击，如果是删除/解锁，显示确认弹窗，如果是移动，打开移动页面，如果是更多，显示菜单列表
    public final BottomMenuHelper.OnChildClickListener childClickListener = new BottomMenuHelper.OnChildClickListener() {
        @Override
        public void onChildClick(View view, int pos) {
            // A null activity means onDestroy already ran; a null selector means the caller never
            // wired up selection.
            if (activity == null || selector == null) return;

            if (permissionHelper != null && !StoragePermissions.hasStoragePermission()) {
                permissionHelper.requestStoragePermission(false, pos);
                return;
            }

            // 按钮不可见时不处理
            if (view != null && view.getVisibility() != View.VISIBLE) {
                return;
            }

            switch (pos) {
                case 0:
                    // A failed space password check logs a separate fake-vault or fake-file event
                    // on top of the normal one.
                    if (isVault()) {
                        GalleryUtils.logFolderSelect("vault_delete_click");
                        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                            GalleryUtils.logAction("fakevault", "fakevault_delete_click");
                        }
                    } else {
                        GalleryUtils.logFileSelect("file_delete_click");
                        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                            GalleryUtils.logAction("fakefile", "fakefile_delete_click");
                        }
                    }
                    runOperation(BottomOperateHelper.this, pos);
                    break;
                case 1:
                    if (isVault()) {
                        GalleryUtils.logFolderSelect("vault_unlock_click");
                        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                            GalleryUtils.logAction("fakevault", "fakevault_unlock_click");
                        }
                    } else {
                        GalleryUtils.logFileSelect("file_unlock_click");
                        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                            GalleryUtils.logAction("fakefile", "fakefile_unlock_click");
                        }
                    }
                    runOperation(BottomOperateHelper.this, pos);
                    break;
                case 2:
                    final List<ImageBean> selectedDirectory = selector.getSelectedItems();
                    // The loop stops at the first item that makes totalSize positive, so it only
                    // tests whether anything movable exists. For example, an empty folder (count
                    // 0) then a file gives 0 then 1 and stops, while only empty folders stay at 0
                    // and show the toast.
                    if (selectedDirectory != null && selectedDirectory.size() > 0) {
                        int totalSize = 0;
                        for (ImageBean mediaBean : selectedDirectory) {
                            if (mediaBean.directoryBean != null) {
                                totalSize += mediaBean.directoryBean.count;
                            } else {
                                totalSize++;
                            }
                            if (totalSize > 0) {
                                break;
                            }
                        }
                        if (totalSize == 0) {
                            ToastUtils.showToastById(R.string.no_music);
                        } else {
                            // The selection reaches MoveToActivity by being appended to the
                            // SelectionHolder singleton; the type argument is 1 for vault and 2
                            // otherwise.
                            SelectionHolder.getInstance().items.addAll(selector.getSelectedItems());
                            MoveToActivity.start(activity, folderPath, isVault() ? 1 : 2);
                        }
                    } else {
                        ToastUtils.showToastById(R.string.no_music);
                    }
                    // These events are logged whether or not the move screen opened.
                    if (isVault()) {
                        GalleryUtils.logFolderSelect("vault_move_click");
                        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                            GalleryUtils.logAction("fakevault", "fakevault_move_click");
                        }
                    } else {
                        GalleryUtils.logFileSelect("file_move_click");
                        if (!HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                            GalleryUtils.logAction("fakefile", "fakefile_move_click");
                        }
                    }
                    break;
                case 3:
                    if (null != anchorView) {//显示底部三个按钮的操作列表
                        menuItems.clear();
                        int selectedSize = selector.getSelectedCount();
                        for (int i = 0; i < menuTitles.length; i++) {
                            // With more than one item selected, only the last entry (properties)
                            // is kept; with zero selected, all three are added.
                            if (selectedSize > 1 && i < menuTitles.length - 1) {//多选时只显示属性
                                continue;
                            }
                            // With exactly one item selected, set cover is dropped unless the
                            // medium type is 1 or 2, and a null imageBean keeps it. For example, a
                            // single item of type 3 gives rename and properties.
                            if (selectedSize == 1 && i == 1) {
                                MediumBean bean = selector.getSelectedItems().get(0).imageBean;
                                if (bean != null && 1 != bean.type && 2 != bean.type) {//不是图片和视频时不显示设置封面
                                    continue;
                                }
                            }
                            menuItems.add(new ListItem(menuTitles[i], menuIcons[i]));
                        }
                        BottomMenuHelper.showPopupMenu(activity, anchorView, menuItems, new OperateMenuItemClickListener(BottomOperateHelper.this));
                    }
                    break;
            }

        }
    };

    //delete/unlock 开始操作
    public static void runOperation(BottomOperateHelper helper, int operation) {
        // An empty selection and any operation code other than 0 or 1 show nothing; the dialog
        // receives the code and hands it back as the position in dialogClick.
        List<ImageBean> beans = helper.selector.getSelectedItems();
        if (beans.size() > 0) {
            if (operation == 0) {
                helper.confirmDialog = DialogFactory.showMessageDialog(helper.activity, operation, helper);
            } else if (1 == operation) {
                // Unlock is refused with a toast when every selected item is an empty folder. For
                // example, two empty folders give ii = 2, which equals the size, while one empty
                // folder plus a photo gives 1 ≠ 2 and the dialog shows.
                int ii = 0;//统计空文件夹数量
                for (ImageBean imageBean : beans) {
                    if (imageBean.directoryBean != null && imageBean.directoryBean.count <= 0) {
                        ii += 1;
                    }
                }
                if (ii == beans.size()) {
                    ToastUtils.showToastById(R.string.no_music);
                } else {
                    helper.confirmDialog = DialogFactory.showUnlockDialog(helper.activity, operation, helper);
                }
            }
        }
    }

    public final void runTaskWithProgress(int operation) {
        if (asyncTask == null)
            return;

        List<ImageBean> list = selector.getSelectedItems();
        if (null != list && list.size() > 0) {
            // The dialog is sized by the selection count, and stage records which operation it
            // tracks; the background work is started by the show listener, not here.
            progressDialog = DialogFactory.createProgressDialog(activity, list.size());
            progressDialog.stage = operation;
            progressDialog.setOnShowListener(new BottomOperateHelper$ShowListener(this, operation, list));
            progressDialog.show();
        }
    }


    public final void cancelSelectMode() {
        // Posts the mode so that listeners for this screen's mode can leave selection mode.
        LiveEventBus.get("cancelSelectMode", Integer.class).post(mode);
    }

    @Override
    public void dialogClick(View v, int position, boolean confirm) {
        // Cancel returns early. Position is the operation code given to the dialog factory, so 0
        // and 1 both start the progress task and differ only in the event they log.
        if (!confirm) return;
        switch (position) {
            case 0:
                runTaskWithProgress(position);
                if (isVault()) {
                    GalleryUtils.logFolderSelect("vault_delete_delete");
                } else {
                    GalleryUtils.logFileSelect("file_delete_delete");
                }
                break;
            case 1:
                runTaskWithProgress(position);
                if (isVault()) {
                    GalleryUtils.logFolderSelect("vault_unlock_unlock");
                } else {
                    GalleryUtils.logFileSelect("file_unlock_unlock");
                }
                break;
        }
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        // After this, childClickListener returns early; the show_progress observer was bound to
        // the activity lifecycle.
        activity = null;
    }

}
