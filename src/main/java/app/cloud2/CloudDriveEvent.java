/*
 * Mutable event payload posted on LiveEventBus for cloud drive state. All fields are public and
 * start at sentinel defaults (-1 for valueInt, fileUploadStatus and actionType, 0 or false
 * elsewhere), so a consumer reads only the fields its type sets.
 */
package app.cloud2;

public class CloudDriveEvent {
    //事件类型
    public int type = 0;
    //事件带来的值
    public int valueInt = -1;
    //文件数量
    public int fileCount = 0;
    //文件上传的进度
    public double fileUploadProgress = 0;
    public int fileUploadStatus = -1;
    public boolean isHandled = false;

    public int actionType = -1;

    public boolean isTaskFinish = false;

    public boolean isPending = false;

    public CloudUploadRequest cloudUploadRequest;

    public CloudDriveEvent() {
    }

    public CloudDriveEvent(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The printed label is "BaseCloudDriveEvent", and isHandled and isPending are left out.
        return "BaseCloudDriveEvent{" +
                "type=" + type +
                ", actionType=" + actionType +
                ", valueInt=" + valueInt +
                ", fileCount=" + fileCount +
                ", fileUploadStatus=" + fileUploadStatus +
                ", isTaskFinish=" + isTaskFinish +
                ", fileUploadProgress=" + fileUploadProgress +
                ", cloudUploadRequest=" + cloudUploadRequest +
                '}';
    }
}
