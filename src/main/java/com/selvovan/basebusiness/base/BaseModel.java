package com.selvovan.basebusiness.base;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.cloud3.MediaIndexer;
import app.helper.FileUtils;
import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;
import app.media.bean.MediaFileBean;
import app.media.bean.MediumBean;
import app.recovery.RecoverExecutor;
import livedata.ModelLiveData;

/**
 * Base of the vault models (PrivateViewModel, RecycleModel): the screen that owns the model, the
 * folder it works in, the rows it wraps for the lists, folder records, and the snapshot of the
 * media and folder tables that is written after each change.
 */
public class BaseModel {

    public AppCompatActivity activity;

    /**
     * The folder (vault folder name) the model works in.
     */
    public String path;

    /**
     * The item an import from the camera is waiting for; cleared once the import has finished.
     */
    public ImageBean pendingImportItem;

    /**
     * The item the current single-item operation acts on.
     */
    public ImageBean currentItem;

    /**
     * The list the model publishes to its screen.
     */
    public ModelLiveData<List<ImageBean>> fileItems;

    public BaseModel(AppCompatActivity activity) {
        this.activity = activity;
    }

    public BaseModel() {
    }

    /**
     * Writes the encrypted snapshot of the media and folder tables ("dm"/"df") on the single
     * snapshot thread, after the tables have changed.
     */
    public void runTask() {
        RecoverExecutor.Holder.INSTANCE.start();
    }

    /**
     * Called after the folder table has changed (a folder created or renamed).
     */
    public void refresh() {
        runTask();
    }

    /**
     * Adds a folder record named name to the space belongTo, created now.
     */
    public void createFolder(String name, String belongTo) {
        MediaFileBean folder = new MediaFileBean();
        // private_folders columns: title is name, genre is belongTo, duration is lastModified.
        folder.title = name;
        folder.genre = belongTo;
        folder.duration = System.currentTimeMillis();
        MediaIndexer.getFolderDao().insertFolder(folder);
    }

    /**
     * Creates the folder record for name in the space belongTo and returns it as stored.
     */
    public MediaFileBean createTask(String name, String belongTo) {
        createFolder(name, belongTo);
        return MediaIndexer.getFolderDao().findFile(name, belongTo);
    }

    /**
     * Wraps media rows for the lists. Types 64 and 1 take their display type from the mime type,
     * or from the path when no mime type is stored; the others show their own type.
     */
    public List<ImageBean> wrapItemsWithType(List<MediumBean> items) {
        List<ImageBean> beans = new ArrayList<>(items.size());
        for (MediumBean item : items) {
            ImageBean bean = new ImageBean();
            if ((item.type == 64) || (item.type == 1)) {
                if (TextUtils.isEmpty(item.mimeType)) {
                    bean.showType = FileUtils.getFileType(item.path, item.type);
                } else {
                    bean.showType = FileUtils.getFileType(item.mimeType, item.type);
                }
            } else {
                bean.showType = item.type;
            }
            bean.imageBean = item;
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Wraps folder rows for the lists.
     */
    public List<ImageBean> toImageBeans(List<DirectoryBean> directories) {
        List<ImageBean> beans = new ArrayList<>(directories.size());
        for (DirectoryBean directory : directories) {
            ImageBean bean = new ImageBean();
            bean.directoryBean = directory;
            beans.add(bean);
        }
        return beans;
    }

    public List<ImageBean> wrapFiles(List<DirectoryBean> directories) {
        return toImageBeans(directories);
    }

    /**
     * Records, after files of the space belongTo were moved (into the recycle bin or out of a
     * folder), how many media each folder of that space still shows: mediaCount (bitrate) of
     * every changed folder record is set to the count of its rows that are private and not in the
     * recycle bin.
     */
    public void saveFileRecord(String belongTo) {
        List<MediaFileBean> folders = MediaIndexer.getFolderDao().getAll();
        if (folders == null) {
            return;
        }
        List<MediaFileBean> changed = new ArrayList<>();
        for (MediaFileBean folder : folders) {
            // private_folders columns: title is name, genre is belongTo, bitrate is mediaCount.
            if (!TextUtils.equals(folder.genre, belongTo)) {
                continue;
            }
            int count = MediaIndexer.getMediaDao().countMedia(folder.title, belongTo);
            if (folder.bitrate != count) {
                folder.bitrate = count;
                changed.add(folder);
            }
        }
        if (!changed.isEmpty()) {
            MediaIndexer.getFolderDao().insertFolders(changed);
        }
    }
}
