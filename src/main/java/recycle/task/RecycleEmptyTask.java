/*
 * Clears the recycle bin's edit model by resetting it and then hiding it while holding its
 * monitor. Other code that locks the same model therefore never sees only one of the two steps.
 */
package recycle.task;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;

public class RecycleEmptyTask implements Runnable {
    public final RecycleBinViewModel viewModel;

    public RecycleEmptyTask(RecycleBinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        EditModel editModel = viewModel.editModel;
        synchronized (editModel) {
            editModel.reset();
            editModel.hide();
        }
    }
}
