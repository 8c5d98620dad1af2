/*
 * Runnable that deletes a single ImageBean through the view model's EditModel, passing the encoded
 * space password.
 */
package filedetails;

import app.hider.HiderConfig;
import app.media.bean.ImageBean;

import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import java.util.Collections;
import java.util.List;

public class EditTask implements Runnable {
    public final FileDetailsViewModel viewModel;

    public final ImageBean item;

    public EditTask(FileDetailsViewModel viewModel, ImageBean item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void run() {
        EditModel editModel = viewModel.editModel;
        // The one-item list and the password are prepared before the lock is taken, so only
        // deleteItems runs while the EditModel is locked.
        List list = Collections.singletonList(item);
        String password = HiderConfig.getEncodedSpacePassword();
        synchronized (editModel) {
            editModel.deleteItems(list, password);
        }
    }
}
