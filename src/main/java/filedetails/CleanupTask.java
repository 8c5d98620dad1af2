/*
 * Runnable that takes the view model's EditModel lock and calls reset and then hide, so no other
 * block synchronized on that EditModel can run between the two calls.
 */
package filedetails;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

public class CleanupTask implements Runnable {
    public final FileDetailsViewModel viewModel;

    public CleanupTask(FileDetailsViewModel viewModel) {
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
