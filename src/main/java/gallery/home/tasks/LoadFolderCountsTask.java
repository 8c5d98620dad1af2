/*
 * Counts the private, not-deleted media rows of one folder in the current space, once for
 * othervalueint1 equal to 1 and once for 2, and publishes the result as a CloudState in the home
 * view model's eventState. The SQL is built as a string and run through the media DAO on the
 * calling thread, and the merge into eventState is posted through SmartAsyncTask. If the current
 * FolderListState already has a foldersByName map, the folder's entry is replaced in that map.
 * Otherwise a new state of type 11 holding just this entry is set.
 */
package gallery.home.tasks;

import android.text.TextUtils;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.home.vm.BasePrivateViewModel;
import com.lorvizo.gallery.home.vm.GalleryHomeViewModel;

import app.cloud3.CloudState;
import app.cloud3.MediaIndexer;
import app.folder.dao.AppStyle;
import app.hider.HiderConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadFolderCountsTask implements Runnable {
    public final GalleryHomeViewModel viewModel;
    public final String folderName;

    public LoadFolderCountsTask(GalleryHomeViewModel viewModel, String folderName) {
        this.viewModel = viewModel;
        this.folderName = folderName;
    }

    @Override
    public void run() {
        // folderName must be non-null, because replace is called on it while the query is built.
        AppStyle cloudMediaDao = MediaIndexer.getMediaDao();
        String msBackcolor = HiderConfig.getEncodedSpacePassword();
        // Quotes are doubled so the values stay inside their SQL string literals
        String queryCloudState = "select folderName,SUM(CASE WHEN othervalueint1 = 1 " + "THEN 1 ELSE 0 END)AS  uploadCount,"
                + " SUM(CASE WHEN othervalueint1 = 2 THEN 1 ELSE 0 END)AS  uploadingCount" +
                " from media where isPrivate=1 and deleteTs=0 and folderName = '" + folderName.replace("'", "''") + "'";
        // With an encoded password abc the query ends in "and belongTo = 'abc' group by
        // folderName"; an empty password drops the filter, so rows of all spaces are counted.
        if (!TextUtils.isEmpty(msBackcolor)) {
            queryCloudState += " and belongTo = '" + msBackcolor.replace("'", "''") + "'";
        }
        queryCloudState += " group by folderName";
        List<CloudState> cloudStates = cloudMediaDao.queryCloudStates(queryCloudState);
        // When no rows match, a placeholder CloudState carrying only the folder name is added, so
        // the posted update has one entry; this needs queryCloudStates to return a mutable list.
        if (cloudStates.size() == 0) {
            CloudState cloudState = new CloudState();
            cloudState.folderName = folderName;
            cloudStates.add(cloudState);
        }
        SmartAsyncTask.create().post(new Runnable() {
            @Override
            public void run() {
                BasePrivateViewModel model = viewModel;
                if (cloudStates.size() != 0) {
                    FolderListState value = model.eventState.getValue();
                    CloudState first = cloudStates.get(0);
                    if (value != null) {
                        Map<String, CloudState> foldersByName = value.foldersByName;
                        if (foldersByName != null) {
                            // The existing map is changed in place and setValue is not called, so
                            // this path does not notify observers.
                            foldersByName.put(first.folderName, first);
                            return;
                        }
                    }
                    // With no current state or no map yet, a fresh state of type 11 holding only
                    // this folder is set, replacing any current value.
                    FolderListState state = new FolderListState(11);
                    HashMap<String, CloudState> map = new HashMap<>(8);
                    state.foldersByName = map;
                    map.put(first.folderName, first);
                    model.eventState.setValue(state);
                }
            }
        });
    }
}
