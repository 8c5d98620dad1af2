package intruder;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.ui.intruder.vm.IntruderViewModel;

import java.util.List;

import app.file.FileUtils;
import app.global.MainApplication;
import app.storage2.IntruderInfo;

/**
 * Deletes intruder photos (their rows and files) off the main thread, then posts state 4 when
 * the delete came from the bottom bar (a selection) or 3 when it was "delete all"; the screen
 * reloads on either.
 */
public class DeleteIntruderTask implements Runnable {

    public final IntruderViewModel viewModel;
    public final List<IntruderInfo> infos;
    public final boolean fromBottom;

    public DeleteIntruderTask(IntruderViewModel viewModel, List<IntruderInfo> infos, boolean fromBottom) {
        this.viewModel = viewModel;
        this.infos = infos;
        this.fromBottom = fromBottom;
    }

    @Override
    public void run() {
        for (IntruderInfo info : infos) {
            if (info == null) {
                continue;
            }
            try {
                HiderDatabase.getInstance(MainApplication.appContext).fakeSpaceInfoDao().deleteByPath(info.filePath);
                FileUtils.deleteFile(info.filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        IntruderState state = new IntruderState();
        state.type = fromBottom ? 4 : 3;
        viewModel.state.postValue(state);
    }
}
