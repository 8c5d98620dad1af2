/*
 * Plain mutable record for a folder entry with its cover path, visibility, sort position, owner
 * value, item count and an extra path.
 */
package app.storage2;

public class HiddenFolderInfo {
    public long id;

    public String folderName;  //文件夹名称
    public String coverFilePath;
    public int visibility;
    public int sortOrder;

    public String belongTo;

    public int itemCount;

    public String extraPath;

    public String getFolderName() {
        return folderName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof HiddenFolderInfo)) {
            return false;
        }
        HiddenFolderInfo other = (HiddenFolderInfo) obj;
        // Only the folder name decides equality, so id and every other field are ignored.
        return folderName.equals(other.folderName);
    }
}
