package callback;

import com.selvovan.basebusiness.PrivateViewModel;

import java.util.ArrayList;
import java.util.List;

import app.batch.BatchCallback;
import app.cloud3.MediaIndexer;
import app.media.bean.VideoBean;

/**
 * Marks the vault folders being deleted as to-delete (isToDelete=1) in the space belongTo. Each
 * path of a batch is a file of one folder (its cover path); the folder records stay, so items
 * restored from the recycle bin still have their folder, and importing into such a folder clears
 * the mark again (PrivateViewModel.removeSelected).
 */
public final class DeleteCallback implements BatchCallback {
    /**
     * The model whose delete this is.
     */
    public final PrivateViewModel viewModel;
    public final String belongTo;

    public DeleteCallback(PrivateViewModel viewModel, String belongTo) {
        this.viewModel = viewModel;
        this.belongTo = belongTo;
    }

    @Override
    public void onBatch(List<String> paths) {
        ArrayList<String> names = new ArrayList<>();
        for (VideoBean file : MediaIndexer.getMediaDao().queryByPaths(paths)) {
            // cover is the folderName column.
            if (file.cover != null && !names.contains(file.cover)) {
                names.add(file.cover);
            }
        }
        if (!names.isEmpty()) {
            MediaIndexer.getFolderDao().updateToDeleteByNames(names, 1, belongTo);
        }
    }
}
