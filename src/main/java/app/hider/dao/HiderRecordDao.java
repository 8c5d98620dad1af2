package app.hider.dao;

import java.util.List;

import app.storage2.HiddenFolderInfo;

/**
 * Stores HiddenFolderInfo records. deleteByPackage removes records by name alone.
 */
public interface HiderRecordDao {
    List<HiddenFolderInfo> getAll();

    void insert(HiddenFolderInfo hiddenFolderInfo);

    void deleteByPackage(String name);

    void insertAll(List<HiddenFolderInfo> folderInfoList);
}
