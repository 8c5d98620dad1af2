/*
 * Deletes the media index row for one path through the DAO, then reloads the recycle bin view
 * model's items. Deleting first means the reload no longer sees that row.
 */
package recycle.task;

import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;

import app.cloud3.MediaIndexer;

public class RecycleDeleteTask implements Runnable {
    public final RecycleBinViewModel viewModel;
    public final String path;

    public RecycleDeleteTask(RecycleBinViewModel viewModel, String path) {
        this.viewModel = viewModel;
        this.path = path;
    }

    @Override
    public void run() {
        MediaIndexer.getMediaDao().deleteByPath(path);
        RecycleBinViewModel.loadItems(viewModel);
    }
}
