package tasks;

import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import app.media.bean.ImageBean;

/**
 * Background re-check of the files a vault folder shows (PrivateFolderDetailActivity.checkInvalidData):
 * each shown item's existence is looked up again, and the folder's summary is posted only when
 * some file appeared or went missing since the last check.
 */
public class InvalidDataCheckTask implements Runnable {

    public final PrivateFolderDetailViewModel viewModel;
    public final String folderName;

    public InvalidDataCheckTask(PrivateFolderDetailViewModel viewModel, String folderName) {
        this.viewModel = viewModel;
        this.folderName = folderName;
    }

    @Override
    public void run() {
        List<ImageBean> files;
        // displayedItems is a synchronized list; it is copied under its own lock.
        synchronized (viewModel.displayedItems) {
            files = new ArrayList<>(viewModel.displayedItems);
        }
        if (files.isEmpty()) {
            return;
        }
        // cacheOnly: only existence is re-checked, and nothing is posted when no flag changed.
        viewModel.applyFiles(files, folderName, true, false, true);
    }
}
