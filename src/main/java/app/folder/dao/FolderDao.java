package app.folder.dao;

import java.util.List;

import app.media.bean.MediaFileBean;

/**
 * Room DAO of the private_folders table (AppDatabase.tagDao()); PrivateFolderDaoImpl is its
 * generated implementation. A folder row travels in a MediaFileBean: dateTaken is id, album is
 * path, title is name, genre is belongTo, bitrate is mediaCount, duration is lastModified,
 * frameCount is isDefault, rotation is isToDelete and channels is isTop.
 */
public interface FolderDao {
    void deleteFolder(String belongTo);

    String queryFolder(String name, String belongTo);

    List<String> getAllNames();

    int deleteNamesForBelongTo(List<String> names, String belongTo);

    void renameFolder(String name, String newName, String belongTo);

    void updateHiddenState(String name, int isToDelete, String belongTo);

    MediaFileBean findFile(String name, String belongTo);

    List<MediaFileBean> getAll();

    void insertFolders(List<MediaFileBean> folders);

    /** Stores the folders as those of belongTo: each row takes that belongTo and is inserted. */
    default void saveFolders(List<MediaFileBean> folders, String belongTo) {
        for (MediaFileBean folder : folders) {
            folder.genre = belongTo;
        }
        insertFolders(folders);
    }

    boolean hasPathPrefix(String belongTo, String otherBelongTo);

    void updateBelongTo(String belongTo, String newBelongTo);

    int deleteFolders(List<String> names, String belongTo);

    void insertFolder(MediaFileBean folder);

    void updateToDeleteByNames(List<String> names, int isToDelete, String belongTo);

    void replacePathPrefix(String belongTo, String otherBelongTo, String newBelongTo);

    List<String> getAllPaths();
}
