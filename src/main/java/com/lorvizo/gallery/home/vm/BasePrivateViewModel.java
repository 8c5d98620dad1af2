/*
 * Builds the list of private albums for the current space in the background and delivers it to
 * subclasses on the main thread. loadData runs loadRunnable on the async task when called from the
 * main thread, and inline otherwise. The runnable reads the sort preferences stored under keys
 * suffixed with the encoded space password and runs SQL for the folders, their first file rows and
 * their upload counts. It merges these into DirectoryBeans, adds empty folders from the folder
 * table and drops hidden names. It also checks each album's custom cover record, then posts the
 * result to onDataLoaded. listState carries FolderListState objects to the UI, and items is the
 * shared list that subclasses rebuild.
 */
package com.lorvizo.gallery.home.vm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.animation.GalleryUtils;
import app.common.DeviceUtils;
import app.global.MainApplication;
import app.hider.HiderConfig;
import app.media.bean.DirectoryBean;
import app.media.bean.ImageBean;
import app.media.bean.MediaFileBean;
import app.media.bean.VideoBean;
import app.helper.AppHelper;
import app.storage2.FileCoverInfo;
import popup.ListItem;
import gallery.home.tasks.FolderListState;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.database.db.HiderDatabase;
import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.gallery.global.base.BaseImportFileViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.cloud3.MediaIndexer;
import app.cloud3.CloudState;

public class BasePrivateViewModel extends BaseImportFileViewModel {
    /**
     * Posts type 4 from showMenuItems, while subclasses post their own state types.
     */
    public MutableLiveData<FolderListState> listState = new MutableLiveData<>();
    public MutableLiveData<FolderListState> eventState = new MutableLiveData<>();
    /**
     * Entries are matched against each album's folderName, and any match is removed from the
     * result.
     */
    public List<String> hiddenFolderPaths;
    /**
     * Holds the four sort-field label resources, in a fixed order.
     */
    public final int[] resourceIds;
    public List<ListItem> menuItems2;
    /**
     * Bound to the main looper, so results posted through it reach onDataLoaded on the UI thread.
     */
    public final Handler mainHandler;
    public final List<ImageBean> items = new ArrayList<>();

    /**
     * Uses setValue, so the caller must be on the main thread. The tab is carried in the sortOrder
     * field.
     */
    public void showMenuItems(List<ListItem> albumList,int tab){
        FolderListState state = new FolderListState(4);
        state.albumList = albumList;
        state.sortOrder = tab;
        listState.setValue(state);
    }

    public BasePrivateViewModel(){
        resourceIds = new int[]{
                R.string.filename,
                R.string.filesize,
                R.string.date_taken,
                R.string.modification_time
        };
        // Only the capacity is preset here; the list starts empty.
        menuItems2 = new ArrayList<>(resourceIds.length);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The default item type for album rows, which applyItemType overwrites.
     */
    public int viewType = 1025;

    /**
     * Nothing happens without a privateViewModel. On the main thread the work goes to asyncTask,
     * and is dropped if there is none. On any other thread the runnable runs directly on the
     * caller's thread.
     */
    public void loadData() {
        if(privateViewModel==null){
            return;
        }
        if(DeviceUtils.isMainThread()){
            SmartAsyncTask task = asyncTask;
            if(task==null){
                return;
            }
            task.execute(loadRunnable);
        } else {
            loadRunnable.run();
        }
    }
    public void onLoadStart(){

    }

    public void onDataLoaded(List<ImageBean> result) {

    }
    /**
     * The viewType is stored for later loads. With a positive type, index 0 gets that type, and
     * every other item gets viewType unless it is 1028. For example, [x, a, b(1028)] with (1025,
     * 1027) becomes [1027, 1025, 1028]. With type 0, index 0 is treated like the others.
     */
    public void applyItemType(int viewType, int type) {
        this.viewType = viewType;
        int size = items.size();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            ImageBean imageBean = items.get(i);
            if(type>0&&i==0){
                imageBean.itemType = type;
            } else {
                if(imageBean.itemType!=1028) {
                    imageBean.itemType = viewType;
                }
            }
        }
    }

    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            onLoadStart();
            // The encoded password is used as the suffix of the preference keys and as the
            // belongTo filter. An empty password leaves the filter out.
            String spacePassword = HiderConfig.getEncodedSpacePassword();
            boolean folderDesc = AppHelper.getBoolean("order_desc" + spacePassword, true);
            String folderOrderType = MediaIndexer.getPrefString("order_type" + spacePassword);
            boolean fileDesc = AppHelper.getBoolean("file_order_desc" + spacePassword, true);
            String privateWhere = " where isPrivate=1 and deleteTs=0";
            String folderWhere;
            if (!TextUtils.isEmpty(spacePassword)) {
                folderWhere = " where isPrivate=1 and deleteTs=0" + " and belongTo = '" + spacePassword + "'";
            } else {
                folderWhere = " where isPrivate=1 and deleteTs=0";
            }
            String folderSql;
            // The "size" order sorts folders by their summed file size. Any other value is used as
            // a column name: the query takes that column's max per folder and orders by it, with
            // the inner query ordered by lastModified descending.
            if (folderOrderType.equals("size")) {
                folderSql = "select folderName,belongTo,parentPath,path,size,lastModified,sum(size) as s,count(*) as num from media"
                        + folderWhere + " group by folderName order by s" + (folderDesc ? " desc" : " asc");
            } else {
                folderSql = "select folderName,belongTo,parentPath,path,size,lastModified,count(*) as num,max(" + folderOrderType
                        + ") as time from (select * from media order by lastModified desc)" + folderWhere
                        + " group by folderName order by " + folderOrderType + " collate nocase" + (folderDesc ? " desc" : " asc");
            }
            List<DirectoryBean> folderList = MediaIndexer.getMediaDao().queryDirectories(folderSql);

            // The file order picks max or min from fileDesc for the four known columns and gives
            // one row per folder. Any other value is used as a column name that orders all rows,
            // which are then re-sorted by folderName, so a folder can have several rows.
            String fileOrderType = MediaIndexer.getPrefString("file_order_type" + spacePassword);
            String aggregate;
            if (fileDesc) {
                aggregate = "max";
            } else {
                aggregate = "min";
            }
            String fileWhere = " where isPrivate=1 and deleteTS=0 "
                    + (TextUtils.isEmpty(spacePassword) ? "" : " and belongTo='" + spacePassword + "' ");
            String fileSql;
            switch (fileOrderType) {
                case "filename":
                    fileSql = "select " + aggregate
                            + "(filename),size,folderName,takenTime,parentPath,path,originalPath,count(*) as num from media"
                            + fileWhere + " group by folderName order by filename collate nocase" + (fileDesc ? " desc" : " asc");
                    break;
                case "size":
                    fileSql = "select " + aggregate
                            + "(size),folderName,takenTime,parentPath,path,originalPath,sum(size) as s,count(*) as num from media"
                            + fileWhere + " group by folderName order by s collate nocase" + (fileDesc ? " desc" : " asc");
                    break;
                case "takenTime":
                    fileSql = "select " + aggregate
                            + "(takenTime),size,folderName,takenTime,parentPath,path,originalPath,count(*) as num from media"
                            + fileWhere + " group by folderName order by takenTime collate nocase" + (fileDesc ? " desc" : " asc");
                    break;
                case "lastModified":
                    fileSql = "select " + aggregate
                            + "(lastModified),size,folderName,takenTime,parentPath,path,originalPath,count(*) as num from media"
                            + fileWhere + " group by folderName order by lastModified collate nocase" + (fileDesc ? " desc" : " asc");
                    break;
                default:
                    fileSql = "SELECT folderName,originalPath,lastModified,parentPath,path FROM (SELECT folderName,originalPath,parentPath,lastModified,path FROM media"
                            + fileWhere + " ORDER BY " + fileOrderType + "  collate nocase " + (fileDesc ? "desc" : "asc")
                            + ") ORDER BY folderName";
                    break;
            }
            List<DirectoryBean> fileList = MediaIndexer.getMediaDao().queryDirectories(fileSql);

            List<CloudState> uploadStatList = MediaIndexer.getMediaDao()
                    .queryCloudStates("select folderName,SUM(CASE WHEN othervalueint1 = 1 THEN 1 ELSE 0 END)AS  uploadCount, SUM(CASE WHEN othervalueint1 = 2 THEN 1 ELSE 0 END)AS  uploadingCount from media"
                            + (!TextUtils.isEmpty(spacePassword) ? " where isPrivate=1 and deleteTs=0" + " and belongTo = '" + spacePassword + "'"
                            : privateWhere) + " group by folderName");
            // The upload counts are indexed by folder name so that each folder's lookup below is a
            // single map access.
            HashMap<String, CloudState> uploadStats = new HashMap<>(uploadStatList.size());
            for (CloudState stat : uploadStatList) {
                uploadStats.put(stat.folderName, stat);
            }
            // First file row of each folder
            HashMap<String, DirectoryBean> firstFiles = new HashMap<>();
            for (int i = 0; i < fileList.size(); i++) {
                // Only the first row seen for a folder is kept, and later rows for the same folder
                // are ignored.
                if (firstFiles.get(fileList.get(i).folderName) == null) {
                    firstFiles.put(fileList.get(i).folderName, fileList.get(i));
                }
            }
            for (int i = 0; i < folderList.size(); i++) {
                try {
                    DirectoryBean folder = folderList.get(i);
                    // The count comes from a separate query per folder that is scoped to the space
                    // password.
                    folder.count = MediaIndexer.getMediaDao().countMedia(folder.folderName, spacePassword);
                    // 0: not uploaded, 1: all uploaded, 2: uploading
                    folder.sortOrder = 0;
                    // Folders with no files stay at 0. An active upload takes priority: with a
                    // count of 10 and 10 uploaded the value is 1, but any uploading file makes it
                    // 2.
                    if (folder.count > 0) {
                        CloudState stat = uploadStats.get(folder.folderName);
                        if (stat != null) {
                            if (stat.uploadingCount > 0) {
                                folder.sortOrder = 2;
                            } else if (stat.uploadCount == folder.count) {
                                folder.sortOrder = 1;
                            }
                        }
                    }
                    // The folder's path, originalPath and dateAdded are taken from its first file
                    // row.
                    DirectoryBean firstFile = firstFiles.get(folder.folderName);
                    if (firstFile != null) {
                        folder.path = firstFile.path;
                        folder.originalPath = firstFile.originalPath;
                        folder.dateAdded = firstFile.lastModified;
                    }
                } catch (Exception e) {}
            }
            List<ImageBean> folderItems = privateViewModel.toImageBeans(folderList);
            List<MediaFileBean> allFolders = MediaIndexer.getFolderDao().getAll();
            boolean needRunTask;
            // Folder-table entries in this space with rotation 1 are taken out of the list and
            // deleted by title. Any deletion makes needRunTask true.
            if (allFolders != null && !allFolders.isEmpty()) {
                ArrayList<String> deletedFolders = new ArrayList<>();
                Iterator<MediaFileBean> iterator = allFolders.iterator();
                while (iterator.hasNext()) {
                    MediaFileBean folder = iterator.next();
                    if (folder.rotation == 1 && spacePassword.equals(folder.genre)) {
                        deletedFolders.add(folder.title);
                        iterator.remove();
                    }
                }
                if (deletedFolders.size() > 0) {
                    MediaIndexer.getFolderDao().deleteFolders(deletedFolders, spacePassword);
                    needRunTask = true;
                } else {
                    needRunTask = false;
                }
                // Folders that have no files yet
                ArrayList<ImageBean> emptyFolders = new ArrayList<>();
                for (int i = 0; i < allFolders.size(); i++) {
                    MediaFileBean folder = allFolders.get(i);
                    // A folder is added only if it has no file row, its rotation is not 1 and its
                    // genre matches the space password. Its path is empty, lastModified comes from
                    // duration, and sortIndex ends up equal to channels in both branches.
                    if (firstFiles.get(folder.title) == null && folder.rotation != 1 && spacePassword.equals(folder.genre)) {
                        ImageBean imageBean = new ImageBean();
                        DirectoryBean directoryBean = new DirectoryBean();
                        directoryBean.folderName = folder.title;
                        directoryBean.path = "";
                        directoryBean.lastModified = folder.duration;
                        imageBean.directoryBean = directoryBean;
                        int sortIndex = folder.channels;
                        if (sortIndex != 0) {
                            imageBean.sortIndex = sortIndex;
                        } else {
                            imageBean.sortIndex = 0;
                        }
                        emptyFolders.add(imageBean);
                    }
                }
                if (!GalleryUtils.isListEmpty(emptyFolders)) {
                    folderItems.addAll(emptyFolders);
                }
            } else {
                needRunTask = false;
            }
            // Filtering works on a copy so that folderItems can still be iterated while matches
            // are removed.
            final ArrayList<ImageBean>result=new ArrayList<>(folderItems);
            if(!GalleryUtils.isListEmpty(hiddenFolderPaths)){
                for (int i = 0; i < folderItems.size(); i++) {
                    ImageBean imageBean = folderItems.get(i);
                    if(hiddenFolderPaths.contains(imageBean.directoryBean.folderName)){
                        result.remove(imageBean);
                    }
                }
            }
            // runTask is called only after stale folders were deleted in this pass.
            if(needRunTask){
                privateViewModel.runTask();
            }
            // A cover record is applied, as mimeType and extra, only when its file exists and its
            // video row has trackEnd 0 and a cover equal to the folder name. A positive trackEnd
            // or a different cover deletes the record. A missing file or a missing video row
            // leaves the item unchanged.
            for (ImageBean item : result) {
                boolean needUpdate = false;
                if(item.directoryBean==null){
                    continue;
                }
                FileCoverInfo info = HiderDatabase.getInstance(MainApplication.appContext)
                        .fileCoverInfoDao()
                        .findCover(item.directoryBean.folderName, HiderConfig.getEncodedSpacePassword());
                if(info!=null&&new File(info.coverFilePath).exists()) {
                    VideoBean videoItem = MediaIndexer.getMediaDao().findVideoByPath(info.coverFilePath);
                    if(videoItem==null){
                        continue;
                    }
                    if(videoItem.trackEnd>0||!videoItem.cover.equals(item.directoryBean.folderName)){
                        needUpdate = true;
                    } else {
                        item.mimeType = info.coverFilePath;
                        item.extra = info.originalPath;
                    }
                }
                if(needUpdate){
                    HiderDatabase.getInstance(MainApplication.appContext)
                            .fileCoverInfoDao()
                            .deleteCover(item.directoryBean.folderName, HiderConfig.getEncodedSpacePassword());
                }
            }
            // Posting moves the delivery to the main thread, where subclasses call setValue on
            // listState.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onDataLoaded(result);
                }
            });
        }
    };

    @Override
    public void onCleared() {
        // Pending posts are removed so that onDataLoaded does not run after the view model is
        // cleared.
        mainHandler.removeCallbacksAndMessages(null);
        super.onCleared();
    }
}
