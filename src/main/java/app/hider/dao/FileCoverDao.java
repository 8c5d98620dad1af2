package app.hider.dao;

import app.storage2.FileCoverInfo;

/**
 * Covers are looked up by folderName together with belongTo. updateCover also rewrites
 * extendStr1.
 */
public interface FileCoverDao {
    FileCoverInfo findCover(String name, String belongTo);

    void insert(FileCoverInfo coverInfo);

    void deleteCover(String name, String belongTo);

    void updateCover(String name, String filePath, String newBelongTo, String belongTo);

    void renameFolder(String oldName, String newName, String belongTo);

    void updateBelongTo(String belongTo, String newBelongTo);

    void updateCoverModified(String filePath, String newBelongTo);
}
