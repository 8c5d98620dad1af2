/*
 * Reads the media index into display beans and changes which media sit in a vault space. query and
 * loadMedia turn index rows into ImageBean wrappers, setting each wrapper's showType for display.
 * removeSelected, deleteItems and unlockItems collect paths, run them through
 * MediaIndexer.applyInBatches with a callback that gathers rows, and then apply the gathered rows.
 * Each of the three calls runTask and closes by calling MediaFolderCache.disable in a finally
 * block, so the cache is switched off even when a step throws. selectedItems is the shared
 * selection that removeSelected reads.
 */
package com.selvovan.basebusiness;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.selvovan.basebusiness.base.BaseModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.media.bean.VideoBean;
import app.media.bean.ImageBean;
import app.media.bean.MediaFileBean;
import app.media.bean.MediumBean;

import app.folder.dao.AppStyle;

import app.helper.AppHelper;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import app.crash.CrashTask;

import app.cloud3.CallbackAdapter;
import app.cloud3.IntPair;
import app.cloud3.MediaFolderCache;
import app.cloud3.MediaIndexer;

import util.PinyinHelper;
import d5.Diagnostics;
import callback.DeleteCallback;
import callback.ScanCallback;

public class PrivateViewModel extends BaseModel {
    /**
     * A LinkedHashSet keeps insertion order, so the path list built in removeSelected follows the
     * order in which items were selected.
     */
    public HashSet<ImageBean> selectedItems = new LinkedHashSet<>();

    public PrivateViewModel(AppCompatActivity activity) {
        super(activity);
    }

    public PrivateViewModel() {
    }


    /**
     * With types {2, 4}, the filter becomes "  and (type=2  or type=4) ". Non-positive types are
     * skipped, so a single 0, a null array or an empty array adds no type filter and every type
     * matches.
     */
    public List<ImageBean> query(String parentPath, int... type) {
        List<ImageBean> imageBeans;
        AppStyle AppStyle = MediaIndexer.getMediaDao();
        StringBuilder query = new StringBuilder(" ");
        // If no type is provided, return all the media

        if (type != null && type.length == 1) {
            if (type[0] > 0) {
                query.append(" and type=").append(type[0]).append(" ");
            }
        } else if (type != null && type.length > 1) {
            boolean opened = false;
            for (int i = 0; i < type.length; i++) {
                if (type[i] > 0) {
                    if (opened) {
                        query.append(" or type=").append(type[i]);
                    } else {
                        query.append(" and (type=").append(type[i]).append(" ");
                        opened = true;
                    }
                }
            }
            if (opened) {
                query.append(") ");
            }
        }
        // Doubling each quote keeps the path inside the quoted literal. A null or empty path adds
        // no folder filter.
        String parentFilter = !TextUtils.isEmpty(parentPath)
                ? " and parentPath=\"" + parentPath.replace("\"", "\"\"") + "\" " : " ";

        // The query returns only rows with isPrivate=0 and deleteTS=0, newest first. A null or
        // empty result gives an empty list.
        List<MediumBean> images = AppStyle.query(
                "select parentPath,path,videoDuration,type,lastModifiedDay,size,lastModified,filename from media where isPrivate=0 and deleteTS=0"
                        + query + parentFilter + " order by lastModified desc");

        //本地图片有些文件的修改时间晚于当前时间，手动修复
        if ((images != null) && (images.size() > 0)) {
            imageBeans = new ArrayList<>(images.size());
        } else {
            return new ArrayList<>();
        }
        for (int i = 0; i < images.size(); i++) {
            MediumBean image = images.get(i);
            // A modification time later than now is clamped to now on the file and in the index
            // row, so later queries read the fixed value. A failed setLastModified is ignored, and
            // the index is still updated.
            long nowTime = System.currentTimeMillis();
            if (image.lastModified > nowTime) {
                image.lastModified = nowTime;
                image.duration = nowTime;
                image.lastModifiedDay = DateFormatUtil.formatDate(nowTime);
                try {
                    new File(image.path).setLastModified(nowTime);
                } catch (Exception ignored) {
                }
                MediaIndexer.getMediaDao().updateLastModified(image.path, image.lastModified, image.lastModifiedDay, image.duration);
            }

            //设置显示类型
            ImageBean bean = new ImageBean();
            // A row that has no day label gets one built from lastModified.
            if (TextUtils.isEmpty(image.lastModifiedDay)) {
                image.lastModifiedDay = DateFormatUtil.formatDate(image.lastModified);
            }
            // Only types 64 and 1 have showType computed by FileUtils, from the mimeType when it
            // is set and otherwise from the path. Every other type keeps its stored value.
            if ((image.type == 64) || (image.type == 1)) {
                if (TextUtils.isEmpty(image.mimeType)) {
                    bean.showType = FileUtils.getFileType(image.path, image.type);
                } else {
                    bean.showType = FileUtils.getFileType(image.mimeType, image.type);
                }
            } else {
                bean.showType = image.type;
            }
            bean.imageBean = images.get(i);
            imageBeans.add(bean);
        }
        return imageBeans;
    }


    /**
     * This method is synchronized, so concurrent folder loads run one at a time.
     */
    public synchronized List<ImageBean> loadMedia(int... type) {
        String where = AppHelper.buildMediaQuery(0, 0, type);
        return wrapFiles(MediaIndexer.getMediaDao().queryDirectories(where));
    }

    public final void removeSelected(MediaFileBean image, String folderName) {
        // An empty selection makes the method return before the cache or logger is touched. The
        // selection is not cleared here.
        if ((selectedItems == null) || (selectedItems.size() == 0)) {
            return;
        }
        try {
            MediaFolderCache cache = MediaFolderCache.getInstance();
            Diagnostics.holder.logger.enabled(true);
            // The cancelled flag is reset before the work starts, so a cancel from an earlier run
            // does not stop this one.
            cache.cancelled = false;
            // The hidden state for image.title is set to 0 only when rotation is 1 and folderName
            // matches image.genre.
            if (image.rotation == 1) {
                if (folderName.equals(image.genre)) {  //还原隐藏文件夹
                    MediaIndexer.getFolderDao().updateHiddenState(image.title, 0, folderName);
                }
            }
            // The selection is copied into a list so that the paths are taken from a fixed
            // snapshot.
            ArrayList<ImageBean> oldPath = new ArrayList<>(selectedItems);
            ArrayList<String> images = new ArrayList<>(oldPath.size());
            for (int i = 0; i < oldPath.size(); i++) {
                images.add(oldPath.get(i).imageBean.path);
            }

            ArrayList image_1s = new ArrayList<>();
            // CallbackAdapter fills image_1s batch by batch, and updateFolder then applies those
            // rows to the folder.
            MediaIndexer.applyInBatches(images, new CallbackAdapter(image_1s, 1));

            PinyinHelper.updateFolder(image_1s, image.title, folderName);

            runTask();
            MediaIndexer.refreshMediaIndex(images);
        } finally {
            MediaFolderCache.getInstance().disable();
        }
    }

    /**
     * 删除文件或文件夹
     */
    public boolean deleteItems(List<ImageBean> imageBeans, String folderName) {
        // The first item decides the branch. If it has an imageBean, the whole list is handled as
        // files. An empty list falls through to the folder branch, which runs with no paths and
        // returns true.
        if ((imageBeans.size() > 0) && (imageBeans.get(0).imageBean != null)) {
            try {
                MediaFolderCache.getInstance();
                Diagnostics.holder.logger.enabled(true);

                ArrayList<String> files = new ArrayList<>(imageBeans.size());
                for (int i = 0; i < imageBeans.size(); i++) {
                    // Cancellation is checked for each item while paths are collected. Returning
                    // false here still runs the finally block.
                    if (MediaFolderCache.getInstance().cancelled) {
                        return false;
                    }
                    files.add(imageBeans.get(i).imageBean.path);
                }
                ArrayList beans = new ArrayList<>();
                MediaIndexer.applyInBatches(files, new CrashTask(beans, 1));
                PinyinHelper.deleteMedia(beans, 0);
                new ArrayList<>().add(currentItem);
                saveFileRecord(folderName);
                runTask();
                MediaIndexer.refreshMediaIndex(files);
            } finally {
                MediaFolderCache.getInstance().disable();
            }
            return true;
        }
        //删除文件夹
        try {
            MediaFolderCache.getInstance();
            Diagnostics.holder.logger.enabled(true);

            ArrayList<String> files = new ArrayList<>();
            ArrayList<String> fileNames = new ArrayList<>();
            for (int i = 0; i < imageBeans.size(); i++) {
                files.add(imageBeans.get(i).directoryBean.path);
                // Marked by name too: an empty folder has no file path that DeleteCallback finds it by.
                MediaIndexer.getFolderDao().updateHiddenState(imageBeans.get(i).directoryBean.folderName, 1, folderName);
            }
            // ScanCallback gathers the rows of the files inside the folders, and deleteMedia turns
            // them into an IntPair that is used for the progress post.
            ArrayList<VideoBean> beans = new ArrayList<>();
            MediaIndexer.applyInBatches(files, new ScanCallback(folderName, beans));
            IntPair pair = PinyinHelper.deleteMedia(beans, 1);
            // The genre and subtitle of each row are collected for the index refresh. A cancel
            // stops this collection, but DeleteCallback still runs afterwards.
            for (int i = 0; i < beans.size(); i++) {
                if (MediaFolderCache.getInstance().cancelled) {
                    break;
                }
                fileNames.add(beans.get(i).genre);
                fileNames.add(beans.get(i).subtitle);
            }
            DeleteCallback deleteCallback = new DeleteCallback(this, folderName);
            MediaIndexer.applyInBatches(files, deleteCallback);
            // Setting second to first makes the posted progress read complete. For example, a
            // first value of 12 is posted as 12 of 12.
            pair.second = pair.first;
            LiveEventBus.get("show_progress", IntPair.class).post(pair);
            runTask();
            MediaIndexer.refreshMediaIndex(fileNames);
        } finally {
            MediaFolderCache.getInstance().disable();
        }

        return true;
    }


    /**
     * The device folders holding media of the given types (null: any type), one entry per folder
     * with its directoryBean set, newest first: the import screens' folder picker lists them.
     */
    public List<ImageBean> queryAll(int... type) {
        // An explicit null array is turned into an empty array before it reaches loadMedia.
        return loadMedia(type == null ? new int[0] : type);
    }

    public void clearSelected() {
        selectedItems.clear();
    }

    /**
     * Takes items out of the vault of the space belongTo: files go back to where they were hidden
     * from (PinyinHelper.restoreFiles); for folders, every file of each folder that is not in the
     * recycle bin goes back, and the folder records are marked to-delete first, while their files
     * can still be found at their vault paths. As in deleteItems, the first item decides whether
     * the list holds files or folders. The progress is posted complete at the end, and the folder
     * counts and the snapshot are written.
     */
    public boolean unlockItems(List<ImageBean> items, String belongTo) {
        if ((items == null) || (items.size() == 0)) {
            return false;
        }
        try {
            MediaFolderCache.getInstance();
            Diagnostics.holder.logger.enabled(true);
            // Items of the other kind than the first item are skipped. For example, when a file
            // comes first, any folders in the list are left out.
            boolean isFile = items.get(0).imageBean != null;
            ArrayList<String> paths = new ArrayList<>(items.size());
            for (ImageBean item : items) {
                if (isFile && (item.imageBean != null)) {
                    paths.add(item.imageBean.path);
                } else if (!isFile && (item.directoryBean != null)) {
                    paths.add(item.directoryBean.path);
                }
            }
            ArrayList<VideoBean> rows = new ArrayList<>();
            if (isFile) {
                MediaIndexer.applyInBatches(paths, new CallbackAdapter(rows, 1));
            } else {
                MediaIndexer.applyInBatches(paths, new ScanCallback(belongTo, rows));
                MediaIndexer.applyInBatches(paths, new DeleteCallback(this, belongTo));
            }
            IntPair pair = PinyinHelper.restoreFiles(rows);
            pair.second = pair.first;
            LiveEventBus.get("show_progress", IntPair.class).post(pair);
            // The snapshot is saved after the completed progress has been posted.
            saveFileRecord(belongTo);
            runTask();
        } finally {
            MediaFolderCache.getInstance().disable();
        }
        return true;
    }
}
