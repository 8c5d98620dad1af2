/*
 * Deletes one recycle-bin item when the dialog's click arrives with isCheck false: it shows the
 * loading dialog, queues a RecycleDeleteTask for the path of the item's wrapped imageBean, and
 * shows a toast. whichButton is not examined.
 */
package app.recyclebin.ui;

import android.view.View;

import app.dialog.DialogClickListener;
import app.media.bean.ImageBean;
import recycle.task.RecycleDeleteTask;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.recycle.RecycleBinActivity;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;
import hider.toast.ToastUtils;

/**
 * Single-item delete confirmation click listener.
 */
public class RecycleItemDialogClickListener implements DialogClickListener {

    public final RecycleBinActivity activity;
    public final ImageBean item;

    public RecycleItemDialogClickListener(RecycleBinActivity activity, ImageBean item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void dialogClick(View view, int whichButton, boolean isCheck) {
        if (!isCheck) {
            activity.showLoadingDialog();
            RecycleBinViewModel viewModel = (RecycleBinViewModel) activity.mViewModel;
            String path = item.imageBean.path;
            SmartAsyncTask asyncTask = viewModel.asyncTask;
            // The toast appears even when no async task exists and nothing is deleted.
            if (asyncTask != null) {
                asyncTask.execute(new RecycleDeleteTask(viewModel, path));
            }
            ToastUtils.showToastById(2131755169);
        }
    }
}
