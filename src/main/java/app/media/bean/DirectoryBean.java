/*
 * Serializable holder for a media folder's paths, item count, size and timestamps, whose parent
 * name falls back to one derived from parentPath when none was set.
 */
package app.media.bean;

import android.text.TextUtils;

import app.helper.FileUtils;

import java.io.Serializable;

/**
 * 路径
 */
public class DirectoryBean implements Serializable {

    public String parentName;
    public String parentPath;
    public String originalPath;
    public String path;
    public int count;
    public long lastModified;
    public long size;
    public String folderName;
    public long dateAdded;
    public int sortOrder;

    public String getParentName() {
        // TextUtils.isEmpty counts both null and an empty string as unset, so either case falls
        // through to the parentPath lookup.
        if (!TextUtils.isEmpty(parentName)) {
            return parentName;
        }
        return FileUtils.getFileName(parentPath);
    }

    @Override
    public String toString() {
        // Lists every field except dateAdded and sortOrder.
        return "DirectoryBean{" +
            "parentName='" + parentName + '\'' +
            ", parentPath='" + parentPath + '\'' +
            ", originalPath='" + originalPath + '\'' +
            ", path='" + path + '\'' +
            ", count=" + count +
            ", lastModified=" + lastModified +
            ", size=" + size +
            ", folderName='" + folderName + '\'' +
            '}';
    }
}
