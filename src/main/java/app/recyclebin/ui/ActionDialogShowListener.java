/*
 * Starts a recycle-bin task picked by actionId as soon as the dialog appears. Each branch reads
 * the activity's RecycleBinViewModel, copies its selectedItems into editModel so the task works on
 * the current selection, and hands the task to the view model's SmartAsyncTask. Any id other than
 * the four handled does nothing.
 */
package app.recyclebin.ui;

import android.content.DialogInterface;

import app.detail.GalleryUtils;
import recycle.task.RecycleEmptyTask;
import recycle.task.RecycleRestoreTask;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.recycle.RecycleBinActivity;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;

/**
 * Fires the recycle-bin action (delete / restore / clear) when a confirmation
 * dialog becomes visible.
 */
public class ActionDialogShowListener implements DialogInterface.OnShowListener {

    public final RecycleBinActivity activity;
    public final int actionId;

    public ActionDialogShowListener(RecycleBinActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (actionId) {
            case 65537: {
                RecycleBinViewModel viewModel = (RecycleBinViewModel) activity.mViewModel;
                SmartAsyncTask asyncTask = viewModel.asyncTask;
                // Without an async task no work runs, but the analytics event is still logged.
                if (asyncTask != null) {
                    viewModel.editModel.selectedItems = viewModel.selectedItems;
                    asyncTask.execute(new RecycleEmptyTask(viewModel));
                }
                GalleryUtils.logBinSelect("list_delete_delete");
                break;
            }
            case 65538:
            case 65540: {
                // 65540 and 65538 differ only in the event logged; both first call
                // selectAllFiles() on the activity, then copy the selection and run the same empty
                // task.
                if (actionId == 65540) {
                    GalleryUtils.logBinHomepage("bin_delete_delete");
                } else {
                    GalleryUtils.logBinSelect("list_delete_delete");
                }
                activity.selectAllFiles();
                RecycleBinViewModel viewModel = (RecycleBinViewModel) activity.mViewModel;
                SmartAsyncTask asyncTask = viewModel.asyncTask;
                if (asyncTask != null) {
                    viewModel.editModel.selectedItems = viewModel.selectedItems;
                    asyncTask.execute(new RecycleEmptyTask(viewModel));
                }
                break;
            }
            case 65539: {
                GalleryUtils.logBinSelect("list_restore_restore");
                RecycleBinViewModel viewModel = (RecycleBinViewModel) activity.mViewModel;
                SmartAsyncTask asyncTask = viewModel.asyncTask;
                // Restore uses the same selection copy but runs a RecycleRestoreTask.
                if (asyncTask != null) {
                    viewModel.editModel.selectedItems = viewModel.selectedItems;
                    asyncTask.execute(new RecycleRestoreTask(viewModel));
                }
                break;
            }
            default:
                break;
        }
    }
}
