/*
 * Names and writes intruder photos as JPEG files in an intruder folder under the app's internal
 * files directory, through a lazily created singleton. getIntruderPhotoPath supplies the target
 * path that saveIntruderPhoto then writes, and the file is kept only when it comes in under 5 MB.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

public class IntruderPhotoHelper {

    public static IntruderPhotoHelper instance;

    public synchronized static IntruderPhotoHelper getInstance() {
        if (instance == null) {
            instance = new IntruderPhotoHelper();
        }
        return instance;
    }

    /**
     * 生成入侵者照片存储路径
     */
    public String getIntruderPhotoPath(Context context) {
        String intruderDirPath = String.format("%s%s%s", context.getFilesDir().getAbsolutePath(), File.separator, "intruder");
        File file = new File(intruderDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the current time in milliseconds, so two calls within the same
        // millisecond return the same path, and saveIntruderPhoto then replaces the earlier file.
        return String.format("%s%s%s.jpg", intruderDirPath, File.separator, System.currentTimeMillis() + "");
    }


    /**
     * 保存图片，超过5MB时删除并返回false
     */
    public boolean saveIntruderPhoto(Bitmap bitmap, String path) {
        // Returns false for a zero-byte bitmap or an empty path. The stream is closed before
        // file.length() is read. 1024*1024*5 is 5,242,880 bytes, and a file of that size or larger
        // is deleted.
        if (bitmap.getByteCount() != 0) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (file.exists()) {
                    file.delete();
                }
                boolean flag = false;
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    long fileSize = file.length();
                    if (fileSize < 1024 * 1024 * 5) {
                        flag = true;
                    } else {
                        file.delete();
                        flag = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    flag = false;
                }
                return flag;
            }
        }
        return false;
    }
}
