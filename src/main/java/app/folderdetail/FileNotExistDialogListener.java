/*
 * Handles the two buttons of the missing-file dialog in the private folder detail screen. When
 * isChecked is false, the delete branch shows the activity's loading dialog and queues a
 * ReloadDataTask for the path and folder on the view model's async task. When it is true, the
 * branch only logs. The loading dialog is not dismissed here.
 */
package app.folderdetail;

import app.detail.GalleryUtils;
import app.dialog.DialogClickListener;
import app.privatefolder.ReloadDataTask;

import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.folderdetail.PrivateFolderDetailActivity;
import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;

import hider.toast.ToastUtils;

import util.log.LogHelper;

public class FileNotExistDialogListener implements DialogClickListener {
    public final PrivateFolderDetailActivity activity;
    public final String path;

    public FileNotExistDialogListener(PrivateFolderDetailActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void dialogClick(View view, int which, boolean isChecked) {
        // False selects the delete button; true selects the later/open button.
        if (!isChecked) {
            LogHelper.logMessage("Detail file not exists click del");
            GalleryUtils.logAction("file_noexist", "noexist_dialog_delete_click");
            activity.showLoadingDialog();
            PrivateFolderDetailViewModel viewModel = (PrivateFolderDetailViewModel) activity.mViewModel;
            String folderName = activity.folderName;
            SmartAsyncTask asyncTask = viewModel.asyncTask;
            // With no async task, nothing is queued, but the toast and the log below still run.
            if (asyncTask != null) {
                asyncTask.execute(new ReloadDataTask(viewModel, path, folderName));
            }
            // The toast and the ok event follow right after queuing, without waiting for the
            // background task.
            ToastUtils.showToastById(R.string.hider_toast_removed);
            GalleryUtils.logAction("file_noexist", "noexist_dialog_delete_ok");
        } else {
            LogHelper.logMessage("Detail file not exists click open");
            GalleryUtils.logAction("file_noexist", "noexist_dialog_later_click");
        }
    }
}
