package b;

import java.io.File;
import java.util.List;

import com.selvovan.room.AppDatabase;

import app.batch.BatchCallback;
import app.global.MainApplication;
import app.helper.FileUtils;

/**
 * The media index's part of this merged helper: the folder MediaIndexer writes its "dm"/"df"
 * snapshot to, and the batch callback that drops rows whose files are gone. Its pinyin members
 * (needsPinyin, toPinyin for LockListHelper) are not written here.
 */
public class PinyinHelper implements BatchCallback {

    /**
     * The vault folder on shared storage (FileUtils.getHiddenAlbumPath), as MediaIndexer.writeCacheFile
     * names it: the snapshot stays beside the vault files, which survive a reinstall.
     */
    public static File getCacheDir() {
        return new File(FileUtils.getHiddenAlbumPath());
    }

    /**
     * Deletes the media rows of one batch of paths (at most 900, see MediaIndexer.applyInBatchesSync).
     */
    @Override
    public void onBatch(List<String> paths) {
        AppDatabase.getInstance(MainApplication.appContext).fileDao().deleteByPaths(paths);
    }
}
