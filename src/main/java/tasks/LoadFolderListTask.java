package tasks;

import com.lorvizo.gallery.home.vm.GalleryHomeViewModel;

/**
 * Background load of the vault home's folder list: the home view model's loadData, which on this
 * worker thread queries the folders in place and posts them.
 */
public class LoadFolderListTask implements Runnable {

    public final GalleryHomeViewModel viewModel;

    public LoadFolderListTask(GalleryHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        viewModel.loadData();
    }
}
