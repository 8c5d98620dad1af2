/*
 * Runnable that passes one ImageBean and the encoded space password to unlockItems on the
 * EditModel's unlockHelper, without synchronizing on the EditModel.
 */
package filedetails;

import app.hider.HiderConfig;
import app.media.bean.ImageBean;

import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import java.util.Collections;

public class OperationTask implements Runnable {
    public final FileDetailsViewModel viewModel;
    public final ImageBean item;

    public OperationTask(FileDetailsViewModel viewModel, ImageBean item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void run() {
        viewModel.editModel.unlockHelper.unlockItems(Collections.singletonList(item), HiderConfig.getEncodedSpacePassword());
    }
}
