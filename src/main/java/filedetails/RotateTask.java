/*
 * Rotates the image file behind one ImageBean by a given angle and then refreshes the stored
 * records. If the file supports Exif and the platform is Android N or later, only the orientation
 * tag is rewritten. Otherwise, or if that throws, a rotated copy is written to a .tmp_ file and
 * then copied or moved over the original. On success the media index time is updated and the item
 * is posted on rotateSuccess; the cover record is updated for any non-empty path unless fileType
 * is 1053.
 */
package filedetails;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;

import app.cloud3.MediaIndexer;
import app.folder.dao.AppStyle;
import app.global.MainApplication;
import app.helper.AndroidVersion;
import app.helper.FileUtils;
import app.helper.MoveFileAction;
import app.media.bean.ImageBean;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import imaging.ImageFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 旋转文件
 */
public class RotateTask implements Runnable {
    public final FileDetailsViewModel viewModel;

    /**
     * 旋转角度
     */
    public final int degrees;

    public final ImageBean item;

    public RotateTask(FileDetailsViewModel viewModel, ImageBean item, int degrees) {
        this.viewModel = viewModel;
        this.item = item;
        this.degrees = degrees;
    }

    @Override
    public void run() {
        Context context = MainApplication.appContext;
        String path = item.imageBean.path;
        int degrees = this.degrees;
        boolean result = false;
        if (!TextUtils.isEmpty(path) && context != null) {
            // A negative angle has 360 added once, so -90 becomes 270.
            if (degrees < 0) {
                degrees += 360;
            }
            // Paths containing /.hideHiderAblum count as hidden, and later the temp file is copied
            // back over them instead of going through replaceFile.
            boolean hidden = path.contains("/.hideHiderAblum");
            // 支持 Exif 时只改写方向标记
            if (FileUtils.isExifSupported(path) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    ExifInterface exif = new ExifInterface(path);
                    int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
                    // The current tag is mapped to an angle, the requested degrees are added, and
                    // the sum is wrapped modulo 360 and mapped back to a tag. ROTATE_90 plus 270
                    // gives 360 % 360 = 0, which writes NORMAL. Any tag other than the three
                    // rotations counts as 0.
                    int target = ((orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : 0)
                            + degrees) % 360;
                    exif.setAttribute("Orientation",
                            target == 270 ? String.valueOf(ExifInterface.ORIENTATION_ROTATE_270)
                            : target == 180 ? String.valueOf(ExifInterface.ORIENTATION_ROTATE_180) : target == 90 ? String.valueOf(ExifInterface.ORIENTATION_ROTATE_90) : String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                    exif.saveAttributes();
                    FileUtils.notifyMediaScanner(context, path);
                    result = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This path runs when Exif editing was not possible or threw an IOException.
            if (!result) {
                // 先写入临时文件, 再替换原文件
                String dir;
                // The temp directory is a recycle_bin folder under the external files dir when
                // AndroidVersion.isScopedStorage() is true, and the internal files dir otherwise.
                if (AndroidVersion.isScopedStorage()) {
                    dir = new File(context.getExternalFilesDir(null), "recycle_bin").getAbsolutePath();
                } else {
                    dir = context.getFilesDir().getAbsolutePath();
                }
                String tmpPath = String.format("%s/.tmp_%s", dir, FileUtils.getFileName(path));
                FileOutputStream stream = null;
                try {
                    stream = FileUtils.createOutputStream(context, tmpPath);
                    if (stream != null) {
                        // For Exif-capable files, the image is decoded and re-encoded only when
                        // needsBitmapRotation says so; otherwise the bytes are copied and the
                        // copy's Exif orientation is rotated. Any other format is decoded and
                        // re-encoded rotated.
                        if (FileUtils.isExifSupported(path)) {
                            if (ImageFileUtils.needsBitmapRotation(context, path)) {
                                try (InputStream in = ImageFileUtils.openInputStream(context, path)) {
                                    ImageFileUtils.writeRotatedBitmap(tmpPath, BitmapFactory.decodeStream(in), stream, degrees);
                                }
                            } else {
                                ImageFileUtils.copyFile(context, path, tmpPath, hidden);
                                ImageFileUtils.rotateExif(context, new ExifInterface(tmpPath), degrees);
                            }
                        } else {
                            try (InputStream in = ImageFileUtils.openInputStream(context, path)) {
                                ImageFileUtils.writeRotatedBitmap(tmpPath, BitmapFactory.decodeStream(in), stream, degrees);
                            }
                        }
                        // Hidden files are overwritten by copying the temp file back. Others go
                        // through replaceFile with a MoveFileAction built from the original and
                        // temp paths.
                        if (hidden) {
                            ImageFileUtils.copyFile(context, tmpPath, path, true);
                        } else {
                            ImageFileUtils.replaceFile(context, new File(path), false, true, new MoveFileAction(context, path, tmpPath));
                        }
                        FileUtils.notifyMediaScanner(context, path);
                        stream.flush();
                        stream.close();
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Only a successful rotation updates the media DAO's modified time and posts the item on
        // the rotateSuccess channel.
        if (result) {
            AppStyle appStyle = MediaIndexer.getMediaDao();
            appStyle.updateModifiedTime(item.imageBean.path, item.imageBean.lastModified, item.imageBean.lastModifiedDay);
            LiveEventBus.get("rotateSuccess").post(item);
        }

        // 更新封面记录
        if (viewModel.fileType != 1053 && !TextUtils.isEmpty(item.imageBean.path)) {
            HiderDatabase.getInstance(MainApplication.appContext).fileCoverInfoDao().updateCoverModified(item.imageBean.path, String.valueOf(item.imageBean.lastModified));
        }
    }
}
