/*
 * Handles a pick from the directory popup for SystemFileImportTestBActivity. It keeps the view
 * model's sortKey (folder name) and keyword (folder path) in step with the select_folder_name and
 * select_folder entries written through AppHelper.putString. A showType 7 entry resets the path to
 * empty and loads through the view model's asyncTask. A directory entry stores its parentPath and
 * name and calls search. Afterwards the path navigation view and the title bar are updated from
 * the view model.
 */
package app.fileimport.listeners;

import android.text.TextUtils;

import app.dialog4.PathNavigationView;
import app.helper.AppHelper;
import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.fileimport.SystemFileImportTestBActivity;
import com.lorvizo.gallery.fileimport.pop.DirectoryListPopup;
import com.lorvizo.gallery.fileimport.vm.FileImportTestBLoadTask;
import com.lorvizo.gallery.fileimport.vm.FileImportTestBViewModel;

/**
 * 选择文件夹列表监听
 */
public class TestBDirectorySelectListener implements DirectoryListPopup.OnDirectorySelectedListener {

    public final SystemFileImportTestBActivity activity;

    public TestBDirectorySelectListener(SystemFileImportTestBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirectorySelected(int position, String name, ImageBean item) {
        String title;
        boolean isRecentFolder;
        if (item.showType == 7) {
            if (activity.mViewModel.sortKey.equals(activity.recentFolderName)) {
                return;
            }
            // 选中默认文件夹
            activity.showLoadingDialog();
            // The assignment inside the call sets sortKey and saves the same value in one step.
            // Because the check above compares sortKey with recentFolderName, choosing this entry
            // twice does nothing.
            AppHelper.putString("select_folder_name", activity.mViewModel.sortKey = activity.recentFolderName);
            activity.mViewModel.keyword = "";
            AppHelper.putString("select_folder", "");
            FileImportTestBViewModel viewModel = activity.mViewModel;
            SmartAsyncTask searchTask = viewModel.asyncTask;
            // With no asyncTask on the view model, the state is still saved and the title still
            // updated, but no load starts, even though the loading dialog is already shown.
            if (searchTask != null) {
                searchTask.executeOnBackground(new FileImportTestBLoadTask(viewModel, ""));
            }
            isRecentFolder = true;
        } else {
            // 选中具体文件夹
            DirectoryBean directoryBean = item.directoryBean;
            if (directoryBean == null ||
                    TextUtils.isEmpty(directoryBean.parentPath) ||
                    directoryBean.parentPath.equals(activity.mViewModel.keyword)) {
                return;
            }
            AppHelper.putString("select_folder", activity.mViewModel.keyword = directoryBean.parentPath);
            AppHelper.putString("select_folder_name", activity.mViewModel.sortKey = item.directoryBean.getParentName());
            activity.showLoadingDialog();
            activity.mViewModel.search(directoryBean.parentPath);
            isRecentFolder = false;
        }
        String folderName = activity.mViewModel.sortKey;
        String path = activity.mViewModel.keyword;
        PathNavigationView v = activity.importController;
        if (v != null) {
            v.setFolderPath(isRecentFolder ? "" : path);
            v.setFolderName(isRecentFolder ? "" : folderName);
        }
        title = isRecentFolder ? activity.titleText : activity.mViewModel.sortKey;
        activity.mViewBinding.selectedTitle.rootView.setActionText(title);
        activity.mViewBinding.selectedTitle.rootView.setFolderSelected(item.showType != 7);
    }
}
