package folders;

import com.selvovan.room.AppDatabase;

import java.util.List;

import app.batch.BatchCallback;
import app.cloud3.MediaFolderCache;
import app.folder.dao.AppStyle;
import app.global.MainApplication;
import app.media.bean.VideoBean;

/**
 * Collects the media rows of vault folders, given by name, of the space belongTo (recycle-bin
 * rows included, so they stay with their folder). Fed in batches by MediaIndexer.applyInBatchesSync;
 * nothing is added once the operation is cancelled.
 */
public final class FolderItemsCollector implements BatchCallback {
    public final String belongTo;
    public final List<VideoBean> rows;

    public FolderItemsCollector(String belongTo, List<VideoBean> rows) {
        this.belongTo = belongTo;
        this.rows = rows;
    }

    @Override
    public void onBatch(List<String> folderNames) {
        if (MediaFolderCache.getInstance().cancelled) {
            return;
        }
        AppStyle appStyle = AppDatabase.getInstance(MainApplication.appContext).fileDao();
        for (String folderName : folderNames) {
            rows.addAll(appStyle.queryFolderFiles(folderName, belongTo));
        }
    }
}
