/*
 * Runnable that locks the view model's EditModel and calls reset and then finish, passing the
 * encoded space password, which is read before the lock is taken.
 */
package filedetails;

import app.hider.HiderConfig;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

public class FinishTask implements Runnable {
    public final FileDetailsViewModel viewModel;

    public FinishTask(FileDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        EditModel editModel = viewModel.editModel;
        String password = HiderConfig.getEncodedSpacePassword();
        synchronized (editModel) {
            editModel.reset();
            editModel.finish(password);
        }
    }
}
