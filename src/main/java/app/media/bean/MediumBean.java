/*
 * Serializable record of one media file: path, sizes, timestamps, media type codes and the names
 * and paths of its folder and thumbnail.
 */
package app.media.bean;

import java.io.Serializable;

/**
 * 图片文件
 */
public class MediumBean implements Serializable {

    public String      path;
    public long        lastModified;
    public long        size;
    public long        duration;
    public String      mimeType;
    public long        addedTime;
    public long        deleteTS;
    public int         mediaType;

    public String      lastModifiedDay;
    public int         type;
    public String      extra;
    public long        createdTime;


    @Override
    public String toString() {
        // Prints only seven entries, and the parent entry is always the text null whatever the
        // parent fields hold.
        return "MediumBean{" +
            "path='" + path + '\'' +
            ", lastModifiedDay='" + lastModifiedDay + '\'' +
            ", lastModified=" + lastModified +
            ", deleteTS=" + deleteTS +
            ", size=" + size +
            ", parent='" + null + '\'' +
            ", type=" + type +
            '}';
    }

    /**
     * Declared after toString but ordinary instance fields like the ones above, so toString does
     * not include them.
     */
    public String parentPath;
    /**
     * Name of the folder the file is in (the media table's parentName column).
     */
    public String parentName;
    public String folderName;
    public String thumbnailPath;
}
