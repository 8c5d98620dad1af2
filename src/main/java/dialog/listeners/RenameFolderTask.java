/*
 * Renames the first entry of the dialog's folderItems in the background and reports the outcome to
 * handleResult through asyncTask.post. With hasPathPrefix set, the entry is a single vault file
 * whose media row gets a new file name. Otherwise it is a folder: its files, folder row, cached
 * cover and cover-info rows all move to the new name, and a cloud provider is told of the move. In
 * both branches the name is refused when it already exists under the current encoded space
 * password.
 */
package dialog.listeners;

import android.content.Context;
import android.text.TextUtils;

import app.cloud3.MediaIndexer;
import app.global.MainApplication;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;
import app.media.bean.MediaFileBean;
import app.media.bean.VideoBean;
import cache.CoverCache;
import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.home.dialog.CreateNewFolderDialog;
import app.animation.GalleryUtils;
import app.registry.ServiceRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RenameFolderTask implements Runnable {

    private final CreateNewFolderDialog dialog;
    private final String name;

    public RenameFolderTask(CreateNewFolderDialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public void run() {
        boolean success = false;
        ImageBean mediaBean = dialog.folderItems.get(0);
        if (dialog.hasPathPrefix) {
            PrivateViewModel viewModel = dialog.viewModel;
            // The typed name is followed by pathPrefix, and this combined name is what is checked
            // for duplicates and stored.
            String newName = name + dialog.pathPrefix;
            String password = HiderConfig.getEncodedSpacePassword();
            viewModel.selectedItems.clear();
            viewModel.selectedItems.add(mediaBean);
            String physicalPath = mediaBean.imageBean == null ? null : new StringBuilder().append(FileUtils.getParentPath(mediaBean.imageBean.path)).append(File.separator).append(newName).toString();
            String filePath = mediaBean.imageBean == null ? null : mediaBean.imageBean.path;
            int value;
            // A missing imageBean, or a media row that already uses newName, gives value 0, and no
            // row is written.
            if (mediaBean.imageBean == null || MediaIndexer.getMediaDao().queryFile(newName, password) != null) {
                value = 0;
            } else {
                File file = new File(filePath);
                if (file.exists()) {
                    // The file is touched first, so the stored time and its formatted date both
                    // come from its new modification time.
                    file.setLastModified(System.currentTimeMillis());
                    long lastModified = file.lastModified();
                    // The vault file keeps its stored name on disk; only the row's file name changes.
                    MediaIndexer.getMediaDao().updateFile(filePath, file.lastModified(), DateFormatUtil.format(lastModified), filePath, newName);
                }
                viewModel.refresh();
                value = 1;
            }
            // Clearing physicalPath on value 0 keeps success false; value 1 leaves a non-empty
            // path, so the bean's mimeType then takes newName.
            if (value == 0) {
                physicalPath = null;
            }
            if (!TextUtils.isEmpty(physicalPath)) {
                mediaBean.imageBean.mimeType = newName;
                success = true;
            }
        } else {
            // oldPath keeps the name from before the change, because mediaBean's folderName is
            // overwritten on success and later steps key on the old name.
            String oldPath = mediaBean.directoryBean.folderName;
            PrivateViewModel viewModel = dialog.viewModel;
            String password = HiderConfig.getEncodedSpacePassword();
            viewModel.selectedItems.clear();
            viewModel.selectedItems.add(mediaBean);
            ArrayList items = new ArrayList<>(viewModel.selectedItems);
            String existingFolder = MediaIndexer.getFolderDao().queryFolder(name, password);
            String folder = ((ImageBean) items.get(0)).directoryBean.folderName;
            boolean renamed = true;
            // An empty result from queryFolder means no folder has the new name yet, so the rename
            // may go ahead.
            if (TextUtils.isEmpty(existingFolder)) {
                List<VideoBean> files = MediaIndexer.getMediaDao().queryFolderFiles(folder, password);
                if (GalleryUtils.isListNotEmpty(files)) {
                    for (int i = 0; i < files.size(); i++) {
                        // Every file in the folder gets the new name in its cover field before the
                        // rows are written back.
                        files.get(i).cover = name;
                    }
                    // Large folders are updated in batches of at most 500 files
                    if (files.size() > 500) {
                        // The part count rounds up: 1200 files give 1200 / 500 = 2 with remainder
                        // 200, so split is asked for 3 parts, while 1000 files give exactly 2.
                        List parts = MediaIndexer.split(files,
                                files.size() % 500 == 0 ? files.size() / 500 : files.size() / 500 + 1);
                        ArrayList partList = (ArrayList) parts;
                        for (int i = 0; i < partList.size(); i++) {
                            MediaIndexer.getMediaDao().updateMediaList((List) partList.get(i));
                        }
                    } else {
                        MediaIndexer.getMediaDao().updateMediaList(files);
                    }
                }
                MediaIndexer.getFolderDao().renameFolder(folder, name, password);
                viewModel.refresh();
            } else {
                renamed = false;
            }
            if (renamed) {
                mediaBean.directoryBean.folderName = name;
                HashMap<String, String> movePaths = new HashMap<>(2);
                movePaths.put(oldPath, name);
                // The cloud provider gets a one-entry map from the old to the new folder name; a
                // missing provider or any exception it throws still leaves the rename reported as
                // successful.
                CloudProvider provider = ServiceRegistry.get(CloudProvider.class);
                if (provider != null) {
                    try {
                        provider.uploadFileMoved(movePaths, false);
                    } catch (Exception e) {
                    }
                }
            }
            // Move the cached cover from the old folder name to the new one
            CoverCache coverCache = CoverCache.getInstance();
            HashMap coverMap = (HashMap) coverCache.covers;
            // Nothing moves when the rename was refused or when no cover is cached under oldPath.
            if (renamed && coverMap != null) {
                ImageBean cover = (ImageBean) coverMap.get(oldPath);
                if (cover != null) {
                    ((HashMap) coverCache.covers).remove(oldPath);
                    ((HashMap) coverCache.covers).put(name, cover);
                }
            }
            Context context = MainApplication.context;
            // The cover-info table is renamed too, using the same encoded password as the folder
            // lookup.
            if (renamed) {
                HiderDatabase.getInstance(context).fileCoverInfoDao().renameFolder(oldPath, name, HiderConfig.getEncodedSpacePassword());
            }
            success = renamed;
        }
        // Finals for the posted Runnable; mediaBean already carries the new name on success.
        ImageBean finalMedia = mediaBean;
        boolean finalSuccess = success;
        dialog.asyncTask.post(new Runnable() {
            @Override
            public void run() {
                dialog.handleResult(finalMedia, finalSuccess, 2131755230);
            }
        });
    }
}
