/*
 * Handles a pick from the directory popup for SystemFileImportActivity. It updates the activity's
 * folder fields, shows the loading dialog and starts an async load through the view model. It then
 * sets the title bar text and its folder-selected flag. Entries with showType 7 reload using
 * currentFolderName with an empty path, and any other entry loads its directory's parentPath.
 */
package app.fileimport.listeners;

import android.text.TextUtils;

import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;

import com.lorvizo.gallery.fileimport.SystemFileImportActivity;
import com.lorvizo.gallery.fileimport.pop.DirectoryListPopup;

public class DirectorySelectListener implements DirectoryListPopup.OnDirectorySelectedListener {

    public final SystemFileImportActivity activity;

    public DirectorySelectListener(SystemFileImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirectorySelected(int position, String name, ImageBean item) {
        boolean isRecentFolder;
        String title;
        // A repeated pick of this entry returns early when defaultFolderName already equals
        // currentFolderName, so no dialog or reload starts.
        if (item.showType == 7) {
            if (activity.defaultFolderName.equals(activity.currentFolderName)) {
                return;
            }
            // 选中默认文件夹
            activity.showLoadingDialog();
            activity.defaultFolderName = activity.currentFolderName;
            activity.folderPath = activity.currentFolderName;
            activity.mViewModel.loadAsync(activity.currentFolderName, "");
            isRecentFolder = true;
        } else {
            // 选中具体文件夹
            DirectoryBean directoryBean = item.directoryBean;
            // A directory entry with no bean or an empty parentPath is ignored, and so is one
            // whose parentPath is already the current folderPath.
            if (directoryBean == null ||
                    TextUtils.isEmpty(directoryBean.parentPath) ||
                    directoryBean.parentPath.equals(activity.folderPath)) {
                return;
            }
            activity.folderPath = directoryBean.parentPath;
            activity.defaultFolderName = item.directoryBean.getParentName();
            activity.showLoadingDialog();
            activity.mViewModel.loadAsync(activity.defaultFolderName, directoryBean.parentPath);
            isRecentFolder = false;
        }
        title = isRecentFolder ? activity.pageTitle : activity.defaultFolderName;
        activity.mViewBinding.selectedTitle.rootView.setActionText(title);
        activity.mViewBinding.selectedTitle.rootView.setFolderSelected(item.showType != 7);
    }
}
