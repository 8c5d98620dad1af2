/*
 * Creates the default folders for the current space at most once, guarded by a per-space flag in
 * AppHelper, then asks the home view model to reload. For each tab title id it picks a folder name
 * and media type. It skips the name if the folder DAO already has such a folder for this space,
 * and collects the rest for one batch insert. The flag is set after the insert attempt, and
 * loadData runs on every call, even when the flag was already set.
 */
package gallery.home.tasks;

import android.text.TextUtils;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.gallery.global.base.BaseImportFileViewModel;
import com.lorvizo.gallery.home.vm.GalleryHomeViewModel;

import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.media.bean.MediaFileBean;
import app.cloud3.MediaIndexer;

import java.util.ArrayList;

/**
 * Creates the default folders once for the current space, then reloads the data.
 */
public class CreateDefaultFoldersTask implements Runnable {
    public final GalleryHomeViewModel viewModel;

    public CreateDefaultFoldersTask(GalleryHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        System.currentTimeMillis();
        BaseImportFileViewModel importViewModel = viewModel;
        // The flag key is the encoded space password followed by "createDefaultFolder", so each
        // space password gets its own flag; a missing key reads as false.
        if (!AppHelper.getBoolean(HiderConfig
                .getEncodedSpacePassword() + "createDefaultFolder", Boolean.FALSE)) {
            long createTimeTemp = System.currentTimeMillis();
            int[] titleStrIds = importViewModel.tabTitleIds;

            ArrayList<MediaFileBean> fileList = new ArrayList<>(4);
            for (int i = 0; i < titleStrIds.length; i++) {
                int titleStrId = titleStrIds[i];
                if (i != 0) {
                    // Each folder after the first is stamped one minute earlier than the one
                    // before: with four tabs starting at time t the stamps are t, t-60000,
                    // t-120000 and t-180000, so the folders get distinct creation times in tab
                    // order.
                    createTimeTemp = createTimeTemp - 60000L;
                }
                int mediaType;
                String folderName;
                if (titleStrId == 2131755618) {
                    folderName = "Photos";
                    mediaType = 1025;
                } else if (titleStrId == 2131755733) {
                    folderName = "Videos";
                    mediaType = 1024;
                } else if (titleStrId == 2131755223) {
                    folderName = "Audio";
                    mediaType = 1026;
                } else {
                    folderName = "Documents";
                    mediaType = 1027;
                }

                PrivateViewModel privateViewModel = importViewModel.privateViewModel;
                String belongTo = HiderConfig.getEncodedSpacePassword();
                MediaFileBean entity;
                // A folder is only created when none with this name exists yet
                synchronized (privateViewModel) {
                    // An empty result from queryFolder means no folder of this name exists for
                    // this space yet; otherwise entity stays null and the name is skipped.
                    if (TextUtils.isEmpty(MediaIndexer.getFolderDao().queryFolder(folderName, belongTo))) {
                        entity = new MediaFileBean();
                        // The bean's fields carry folder data here: duration holds the creation
                        // time, title the name, frameCount the media type and genre the same space
                        // key that queryFolder was given.
                        entity.duration = createTimeTemp;
                        entity.title = folderName;
                        entity.frameCount = mediaType;
                        entity.genre = belongTo;
                    } else {
                        entity = null;
                    }
                }
                if (entity != null) {
                    fileList.add(entity);
                }
            }

            // Nothing is inserted when every folder already existed.
            if (fileList.size() > 0) {
                try {
                    MediaIndexer.getFolderDao().insertFolders(fileList);
                } catch (Exception e) {
                    // insert failures are ignored
                }
            }
            // The flag is written even when the list was empty or the insert threw, so this block
            // does not run again for the space.
            AppHelper.putBoolean(HiderConfig
                    .getEncodedSpacePassword() + "createDefaultFolder", true);
        }
        viewModel.loadData();
    }
}
