package app.hider.dao;

import app.storage2.FileCoverInfo;

/**
 * Covers are looked up by folderName together with belongTo. updateCoverPath also rewrites
 * extendStr1.
 */
public interface FileCoverDao {
    FileCoverInfo findCover(String name, String belongTo);

    void insert(FileCoverInfo coverInfo);

    void deleteByFolderAndBelongTo(String name, String belongTo);

    void updateCoverPath(String name, String filePath, String newBelongTo, String belongTo);

    void renameFolder(String oldName, String newName, String belongTo);

    void updateBelongTo(String belongTo, String newBelongTo);

    void updateExtendByCoverPath(String filePath, String newBelongTo);
}
