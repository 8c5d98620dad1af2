/*
 * Describes one file to upload to cloud storage, identified solely by filePath. isFileAvailable
 * resolves filePath into the cached file field and checks that it exists. equals and hashCode
 * compare only filePath, so requests for the same path collapse in sets and maps regardless of
 * names, remark or status flags.
 */
package app.cloud2;

import android.text.TextUtils;

import java.io.File;
import java.util.Objects;

/**
 * 文件上传请求类
 */

public class CloudUploadRequest {
    /**
     * 文件在file管理器中路径
     */
    public String filePath;
    /**
     * 文件在服务端的名称
     */
    public String remoteName;


    /**
     * 文件在服务端的备注
     */
    public String remark = "";

    /**
     * 文件所在的本地路径名
     */
    public String folderName;

    /**
     * 创建时间
     */
    public long createTime = 0;

    /**
     * 是否已经处理完成
     */
    public boolean isFinished = false;

    /**
     * 是否已经处理失败
     */
    public boolean isFailed = false;

    /**
     * 任务是否被取消
     */
    public boolean isCanceled = false;
    /**
     * 对应filePath的File实例
     */
    public File file;

    public CloudUploadRequest() {
    }

    public boolean needGetAllUploadFile;

    /**
     * When true, filePath becomes the marker "needGetAllUploadFile", so all such requests are
     * equal to one another.
     */
    public CloudUploadRequest(boolean needGetAllUploadFile) {
        this.needGetAllUploadFile = needGetAllUploadFile;
        if (this.needGetAllUploadFile) {
            this.filePath = "needGetAllUploadFile";
        }
    }

    public boolean isFileAvailable() {
        // The marker request counts as available without touching the file system.
        if (needGetAllUploadFile) {
            return true;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        try {
            // file is overwritten on each call, so toString shows the last check; any exception
            // during the check counts as unavailable.
            file = new File(this.filePath);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Status flags keep their false defaults, and file stays null until isFileAvailable runs.
     */
    public CloudUploadRequest(String filePath, String folderName, String remoteName, long createTime, String remark) {
        this.filePath = filePath;
        this.folderName = folderName;
        this.createTime = createTime;
        this.remoteName = remoteName;
        this.remark = remark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CloudUploadRequest)) return false;
        CloudUploadRequest request = (CloudUploadRequest) o;

        return Objects.equals(filePath, request.filePath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(filePath);
    }

    @Override
    public String toString() {
        return "CloudUploadRequest{" +
                "filePath='" + filePath + '\'' +
                ", createTime=" + createTime +
                ", file=" + file + ", exists=" + (file != null && file.exists()) +
                ", folderName=" + folderName + ", needGetAllUploadFile=" + needGetAllUploadFile +
                '}';
    }
}
