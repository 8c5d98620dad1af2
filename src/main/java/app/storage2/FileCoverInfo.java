/*
 * Plain data record for one folder's cover image: the folder, the owner value it belongs to, the
 * cover file path and optional media details. SetCoverTask builds one and stores it through the
 * cover DAO, and equality looks only at the folder name.
 */
package app.storage2;

public class FileCoverInfo {
    public long id;

    public String folderName;  //文件夹名称

    public String belongTo;     //文件所属

    public String coverFilePath; //封面文件路径
    public String fileName;
    public String originalPath;
    public String mimeType;
    public int width;
    public int height;
    public int duration;
    public String extendStr1;
    public String extendStr2;
    public String extendStr3;

    public FileCoverInfo() {
    }

    /**
     * Leaves id at 0 and belongTo null; SetCoverTask fills belongTo before inserting.
     */
    public FileCoverInfo(String folderName, String coverFilePath) {
        this.folderName = folderName;
        this.coverFilePath = coverFilePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FileCoverInfo)) {
            return false;
        }
        FileCoverInfo other = (FileCoverInfo) obj;
        // Two covers with different ids, owners or paths still compare equal when their folder
        // names match.
        return folderName.equals(other.folderName);
    }

    @Override
    public String toString() {
        return "FileCoverInfo{" +
                "id=" + id +
                ", folderName='" + folderName + '\'' +
                ", belongTo='" + belongTo + '\'' +
                ", coverFilePath='" + coverFilePath + '\'' +
                '}';
    }
}
