/*
 * Background job that saves a chosen cover image for one folder and then notifies listeners. run
 * looks up the folder's cover row for the current encoded space password from HiderConfig. It
 * inserts a new FileCoverInfo if no row exists, or updates the path and timestamp if one does. It
 * then posts the result on the setCoverFinish event channel and pushes a new FolderListState to
 * the view model.
 */
package cover.task;

import android.content.Context;

import app.global.MainApplication;
import app.hider.HiderConfig;
import app.storage2.FileCoverInfo;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.home.cover.vm.SetCoverViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import gallery.home.tasks.FolderListState;

public class SetCoverTask implements Runnable {
    public final SetCoverViewModel viewModel;
    public final String folderName;
    public final String coverPath;
    public final long timestamp;

    public SetCoverTask(SetCoverViewModel viewModel, String folderName, String coverPath, long timestamp) {
        this.viewModel = viewModel;
        this.folderName = folderName;
        this.coverPath = coverPath;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        Context context = MainApplication.appContext;
        // Rows are matched by folder name and the encoded space password, so the same folder can
        // hold separate covers per belongTo value.
        FileCoverInfo coverInfo = HiderDatabase.getInstance(context).fileCoverInfoDao().findCover(folderName, HiderConfig.getEncodedSpacePassword());
        if (coverInfo == null) {
            coverInfo = new FileCoverInfo(folderName, coverPath);
            coverInfo.belongTo = HiderConfig.getEncodedSpacePassword();
            HiderDatabase.getInstance(MainApplication.appContext).fileCoverInfoDao().insert(coverInfo);
        } else {
            coverInfo.coverFilePath = coverPath;
            HiderDatabase.getInstance(MainApplication.appContext)
                    .fileCoverInfoDao().updateCover(
                            coverInfo.folderName,
                            coverInfo.coverFilePath,
                            String.valueOf(timestamp),
                            HiderConfig.getEncodedSpacePassword()
                    );
        }
        LiveEventBus.get("setCoverFinish").post(coverInfo);
        FolderListState state = new FolderListState(6);
        viewModel.uiState.postValue(state);
    }
}
