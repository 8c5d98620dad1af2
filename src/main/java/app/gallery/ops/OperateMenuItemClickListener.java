/*
 * Handles taps on the bottom operation menu for the current selection, picking rename, set cover
 * or details by comparing the tapped item's icon resource. Rename opens a name dialog whose result
 * goes to RenameResultCallback. Set cover either opens the folder cover screen or runs
 * SetCoverTask through helper.asyncTask. Details shows a single-file or multi-file attribute
 * dialog. Each action logs a vault or file event, plus an extra fake-space event when the current
 * space is not the real one.
 */
package app.gallery.ops;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.detail.GalleryUtils;
import app.dialog4.DialogFactory;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import com.lorvizo.gallery.home.cover.SetFolderCoverActivity;
import com.lorvizo.gallery.home.dialog.MultiFileAttributeDialog;
import com.lorvizo.gallery.home.dialog.ShowFileAttributeDialog;
import popup.ListItem;
import ui.listener.ItemClickListener;

import java.util.List;
import java.util.Objects;

public class OperateMenuItemClickListener implements ItemClickListener {
    public final BottomOperateHelper helper;

    public OperateMenuItemClickListener(BottomOperateHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onItemClick(Object o, int i) {
        // The clicked object must be a ListItem; its icon resource decides the action.
        ListItem listItem = (ListItem) o;
        BottomOperateHelper helper = this.helper;
        Objects.requireNonNull(helper);
        // 重命名
        if (listItem.iconRes == 2131755655) {
            // Rename does nothing when the selection is empty.
            if (helper.selector.getSelectedItems().size() > 0) {
                // The first mode argument is 1 for vault and 2 otherwise. The dialog receives the
                // view model and the whole selection, and it is kept on the helper so
                // RenameResultCallback can dismiss it.
                helper.createFolderDialog = DialogFactory.buildNewFolderDialog(helper.activity,
                        helper.isVault() ? 1 : 2,
                        2, helper.editModel.viewModel,
                        helper.selector.getSelectedItems(), new RenameResultCallback(helper));
                if (helper.isVault()) {
                    GalleryUtils.logFolderSelect("vault_rename_click");
                    // The fake-space event is logged in addition to the regular one, not in place
                    // of it.
                    if (!HiderConfig.SingletonHolder.INSTANCE.isRealSpace()) {
                        GalleryUtils.logAction("fakevault", "fakevault_rename_click");
                    }
                } else {
                    // 关注 重命名
                    GalleryUtils.logFileSelect("file_rename_click");
                    if (!HiderConfig.SingletonHolder.INSTANCE.isRealSpace()) {
                        GalleryUtils.logAction("fakefile", "fakefile_rename_click");
                    }
                }
            }
        } else {
            // 设封面
            if (listItem.iconRes == 2131755700) {
                // Set-cover events are logged before the selection is checked, so they fire even
                // when nothing changes.
                if (helper.isVault()) {
                    GalleryUtils.logFolderSelect("vault_setcover_click");
                    if (!HiderConfig.SingletonHolder.INSTANCE.isRealSpace()) {
                        GalleryUtils.logAction("fakevault", "fakevault_setcover_click");
                    }
                } else {
                    // 设封面状态 点击
                    GalleryUtils.logFileSelect("file_setcover_click");
                    if (!HiderConfig.SingletonHolder.INSTANCE.isRealSpace()) {
                        GalleryUtils.logAction("fakefile", "fakefile_setcover_click");
                    }
                }
                List<ImageBean> selectedItems = helper.selector.getSelectedItems();
                // Acts only when exactly one item is selected.
                if (selectedItems.size() > 0 && selectedItems.size() == 1) {
                    // A folder item, one with directoryBean, opens the cover picker with the
                    // folder name and the item's mimeType passed as the current cover, then leaves
                    // select mode. An item that carries imageBean instead becomes the cover in a
                    // background task.
                    if (selectedItems.get(0).directoryBean != null) {
                        Context context = helper.activity;
                        String folderName = selectedItems.get(0).directoryBean.folderName;
                        String folderCover = selectedItems.get(0).mimeType;
                        // An empty folder name skips the screen, but select mode is still
                        // cancelled.
                        if (!TextUtils.isEmpty(folderName)) {
                            Intent intent = new Intent(context, SetFolderCoverActivity.class);
                            intent.putExtra("privateFolderName", folderName);
                            intent.putExtra("privateFolderCover", folderCover);
                            context.startActivity(intent);
                        }
                        helper.cancelSelectMode();
                    } else if (selectedItems.get(0).imageBean != null) {
                        // With no asyncTask on the helper, the cover task is skipped and select
                        // mode stays on.
                        if (helper.asyncTask != null) {
                            helper.asyncTask.execute(new SetCoverTask(helper, selectedItems.get(0)));
                        }
                    }
                }
            } else {
                // 详情
                List<ImageBean> selectedItems2 = helper.selector.getSelectedItems();
                // Details is the fallback for every icon resource other than the two above. One
                // item gets the single-file dialog and several get the multi-file one, and either
                // is stored in helper.bottomSheet.
                if (selectedItems2.size() > 0) {
                    if (selectedItems2.size() == 1) {
                        ShowFileAttributeDialog fileAttributeDialog = new ShowFileAttributeDialog(helper.activity);
                        fileAttributeDialog.fileItem = selectedItems2.get(0);
                        fileAttributeDialog.show();
                        helper.bottomSheet = fileAttributeDialog;
                    } else {
                        MultiFileAttributeDialog multiFileAttributeDialog;
                        if (selectedItems2.size() <= 0) {
                            multiFileAttributeDialog = null;
                        } else {
                            multiFileAttributeDialog = new MultiFileAttributeDialog(helper.activity);
                            multiFileAttributeDialog.fileItems = selectedItems2;
                            multiFileAttributeDialog.show();
                        }
                        helper.bottomSheet = multiFileAttributeDialog;
                    }
                }
                // Details events are logged even when nothing is selected.
                if (helper.isVault()) {
                    GalleryUtils.logFolderSelect("vault_detail_click");
                    if (!HiderConfig.SingletonHolder.INSTANCE.isRealSpace()) {
                        GalleryUtils.logAction("fakevault", "fakevault_detail_click");
                    }
                } else {
                    // 关注 详情
                    GalleryUtils.logFileSelect("file_detail_click");
                    if (!HiderConfig.SingletonHolder.INSTANCE.isRealSpace()) {
                        GalleryUtils.logAction("fakefile", "fakefile_detail_click");
                    }
                }
            }
        }
    }
}
