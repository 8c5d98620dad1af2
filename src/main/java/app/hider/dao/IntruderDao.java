package app.hider.dao;

import java.util.List;

import app.storage2.IntruderInfo;

/**
 * updateChecked and deleteByPath find records by filePath alone.
 */
public interface IntruderDao {
    List<IntruderInfo> getUnchecked();

    void insert(IntruderInfo intruderInfo);

    List<IntruderInfo> getAll();

    void deleteByPath(String filePath);

    void updateChecked(String filePath, int checked);

}
