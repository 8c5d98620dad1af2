package callback;

import com.selvovan.room.AppDatabase;

import java.util.HashSet;
import java.util.List;

import app.batch.BatchCallback;
import app.cloud3.MediaFolderCache;
import app.folder.dao.AppStyle;
import app.global.MainApplication;
import app.media.bean.VideoBean;

/**
 * Collects the media rows of the vault folders being deleted. Each path of a batch is a file of
 * one folder (the folder's cover path, DirectoryBean.path); the rows of every folder named by
 * those files, in the space belongTo and not yet in the recycle bin, are added to rows once each. Nothing is added once the
 * operation is cancelled.
 */
public final class ScanCallback implements BatchCallback {
    public final String belongTo;
    public final List<VideoBean> rows;

    public ScanCallback(String belongTo, List<VideoBean> rows) {
        this.belongTo = belongTo;
        this.rows = rows;
    }

    @Override
    public void onBatch(List<String> paths) {
        if (MediaFolderCache.getInstance().cancelled) {
            return;
        }
        AppStyle appStyle = AppDatabase.getInstance(MainApplication.appContext).fileDao();
        HashSet<String> folders = new HashSet<>();
        HashSet<String> added = new HashSet<>();
        for (VideoBean row : rows) {
            added.add(row.genre);
        }
        for (VideoBean file : appStyle.queryByPaths(paths)) {
            // cover is the folderName column.
            if (file.cover == null || !folders.add(file.cover)) {
                continue;
            }
            for (VideoBean row : appStyle.queryFolderFiles(file.cover, belongTo)) {
                // Rows already in the recycle bin (deleteTS, trackEnd, set) keep their own time.
                if (row.trackEnd == 0 && added.add(row.genre)) {
                    rows.add(row);
                }
            }
        }
    }
}
