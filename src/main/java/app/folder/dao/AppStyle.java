/*
 * The operations the app runs on media rows: whole-row inserts and batch updates, updates keyed by
 * id, path or belongTo, deletes and restores over lists of paths, counts, and selects whose full
 * text the caller builds. MediaDao carries out each write as one transaction and each read as one
 * cursor query.
 */
package app.folder.dao;

import java.util.List;

import app.cloud2.CloudUploadRequest;
import app.cloud3.CloudState;
import app.media.bean.DirectoryBean;
import app.media.bean.MediumBean;
import app.media.bean.VideoBean;

/**
 * Room DAO of the media table (AppDatabase.fileDao()); MediaDao is its implementation, and its
 * comment lists which VideoBean field carries which column.
 */
public interface AppStyle {
    void insert(VideoBean bean);

    void saveAll(List<VideoBean> beans);

    void updateMediaList(List<VideoBean> beans);

    void execSql(String sql);

    void deleteByPath(String path);

    void deleteByFolder(String belongTo);

    void updateVideoInfo(VideoBean bean);

    void updateDuration(VideoBean bean);

    /**
     * Finds the row by path, not by id; updateLastModified is the variant that also sets
     * takenTime.
     */
    void updateModifiedTime(String path, long lastModified, String lastModifiedDay);

    void updateBelongTo(String belongTo, String newBelongTo);

    void replacePathPrefix(String belongTo, String otherBelongTo, String newBelongTo);

    void deleteByPaths(List<String> paths);

    void restoreFromTrash(List<String> paths, String belongTo);

    /**
     * Rows whose path is in the list, in no set order; a null entry matches no row.
     */
    List<VideoBean> queryByPaths(List<String> paths);

    List<VideoBean> getAllVideos();

    List<VideoBean> findByFolder(String belongTo);

    List<VideoBean> getVideosMissingInfo();

    List<VideoBean> getVideosWithoutVideoDuration();

    List<VideoBean> getVideosWithoutMediaDuration();

    VideoBean findVideoByPath(String path);

    /**
     * Paths of every row, vault and recycle-bin rows included, as one list of strings.
     */
    List<String> getAllFilePaths();

    VideoBean queryFile(String filename, String belongTo);

    List<VideoBean> queryFolderFiles(String folderName, String belongTo);

    void updateFile(String path, long lastModified, String lastModifiedDay, String oldPath, String filename);

    boolean hasPathPrefix(String belongTo, String otherBelongTo);

    List<MediumBean> query(String sql);

    void updateLastModified(String path, long lastModified, String lastModifiedDay, long takenTime);

    int countMedia(String folderName, String belongTo);

    List<CloudState> queryCloudStates(String sql);

    List<DirectoryBean> queryDirectories(String sql);

    List<CloudUploadRequest> getAllNeedUploadFiles();

    int updateCloudUploadFileState(int state, String path);

    void refreshPrivateFileState(int state);

    void resetUploadingPrivateFileState();

    int countByDirectory(int type);

    int countByDirectories(int[] types);

    int countAll();

    VideoBean getLatestVideo();
}
