/*
 * List item that wraps either a single file (imageBean) or a folder (directoryBean), alongside
 * layout and display type codes, a title, a nested item list, per-item flags and dimensions.
 * Equality is decided by the wrapped file's path first and otherwise by the wrapped folder's name,
 * so two separately built items for the same file compare equal.
 */
package app.media.bean;

import java.io.Serializable;
import java.util.List;

/**
 * item 封装类  提供 标题和item区分
 */
public class ImageBean implements Serializable {

    public boolean        isSelect;
    public MediumBean     imageBean;
    public DirectoryBean  directoryBean;
    public int            showType;
    //哪种布局
    public int            itemType;
    //显示什么类型
    public String         titleName;

    public List<Object>   items;      // 列表数据
    public double             score;
    public String             thumbnail;

    public String             mimeType;
    public String             extra = "";
    public String             fileName;
    public String             path; //本地路径
    /**
     * The formatted date of the item's date group in the import lists (group title, fast-scroll
     * section name).
     */
    public String             uri;
    public boolean            checked = false;
    public boolean            hidden;
    public int                width;
    public int                height;
    public int                sortIndex;
    public int                orientation;
    /** The item's index in the details pager's list when it travels in FileDetailsViewModel.fileLiveData. */
    public int                position;

    @Override
    public boolean equals(Object o) {
        // A file path match takes priority: when both sides wrap a MediumBean and this one has a
        // path, the folder fields are never checked, so two items wrapping "/a.jpg" are equal even
        // if their directoryBean values differ.
        if (this == o) return true;
        if (!(o instanceof ImageBean)) return false;
        ImageBean imageBean1 = (ImageBean) o;
        if (imageBean != null && imageBean1.imageBean != null && imageBean.path != null) {
            return imageBean.path.equals(imageBean1.imageBean.path);
        }
        if (directoryBean != null && imageBean1.directoryBean != null && directoryBean.folderName != null) {
            return directoryBean.folderName.equals(imageBean1.directoryBean.folderName);
        }
        // Items wrapping neither a file with a path nor a folder with a name equal only
        // themselves, through the identity check above.
        return false;
    }

    @Override
    public String toString() {
        return "ImageBean{" +
            "isSelect=" + isSelect +
            ", imageBean=" + imageBean +
            ", directoryBean=" + directoryBean +
            ", showType=" + showType +
            ", itemType=" + itemType +
            ", titleName='" + titleName + '\'' +
            '}';
    }
}
