/*
 * Resets the recycle bin's edit model and finishes it with the encoded space password. The
 * password is fetched before the model's lock is taken, and reset and finish then run together
 * under that lock.
 */
package recycle.task;

import app.hider.HiderConfig;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;

public class RecycleRestoreTask implements Runnable {
    public final RecycleBinViewModel viewModel;

    public RecycleRestoreTask(RecycleBinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        EditModel editModel = viewModel.editModel;
        String encodedSpacePassword = HiderConfig.getEncodedSpacePassword();
        synchronized (editModel) {
            editModel.reset();
            editModel.finish(encodedSpacePassword);
        }
    }
}
