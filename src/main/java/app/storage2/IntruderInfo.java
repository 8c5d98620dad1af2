/*
 * Data record for one entry keyed by file path, holding the package and app name, photo, video and
 * thumbnail paths, an attempt count and a viewed flag. It implements Parcelable so instances can
 * travel in Android bundles and intents. writeToParcel flattens the fields, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package app.storage2;

import android.os.Parcel;
import android.os.Parcelable;

public class IntruderInfo implements Parcelable {
    public long id;
    public String packageName; // 软件包名
    public String filePath; // 文件路径
    public boolean isChecked; // 是否已查看 true为已经查看
    public long timestamp;  // 时间戳
    public String photoPath;
    public String videoPath;
    public String thumbPath;
    public int attemptCount;
    public int photoWidth;
    public int photoHeight;
    public String appName; // 应用名称
    public int sourceType;

    public IntruderInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data has no field names,
     * so a field added, removed or moved in one method but not the other shifts every later value.
     * isChecked comes back true for any non-zero byte.
     */
    public IntruderInfo(Parcel in) {
        id = in.readLong();
        packageName = in.readString();
        filePath = in.readString();
        isChecked = in.readByte() != 0;
        timestamp = in.readLong();
        photoPath = in.readString();
        videoPath = in.readString();
        thumbPath = in.readString();
        attemptCount = in.readInt();
        photoWidth = in.readInt();
        photoHeight = in.readInt();
        appName = in.readString();
        sourceType = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays for parcelled arrays.
     */
    public static final Creator<IntruderInfo> CREATOR = new Creator<IntruderInfo>() {
        @Override
        public IntruderInfo createFromParcel(Parcel in) {
            return new IntruderInfo(in);
        }

        @Override
        public IntruderInfo[] newArray(int size) {
            return new IntruderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcelled form holds no file descriptors.
        return 0;
    }

    public IntruderInfo(String packageName, String appName, String filePath) {
        this.packageName = packageName;
        this.appName = appName;
        this.filePath = filePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof IntruderInfo)) {
            return false;
        }
        IntruderInfo other = (IntruderInfo) obj;
        // Equality depends only on filePath, so two entries for the same file match regardless of
        // id, package or timestamp.
        return filePath.equals(other.filePath);
    }

    @Override
    public String toString() {
        return "IntruderInfo{" +
                "id=" + id +
                ", packageName='" + packageName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", isChecked=" + isChecked +
                ", timestamp=" + timestamp +
                ", appName='" + appName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(packageName);
        dest.writeString(filePath);
        // Booleans are written as one byte, 1 or 0, matching the readByte check in the Parcel
        // constructor.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeString(photoPath);
        dest.writeString(videoPath);
        dest.writeString(thumbPath);
        dest.writeInt(attemptCount);
        dest.writeInt(photoWidth);
        dest.writeInt(photoHeight);
        dest.writeString(appName);
        dest.writeInt(sourceType);
    }
}
