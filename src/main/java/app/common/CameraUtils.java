/*
 * Helpers for camera capture and the camera permission. captureImage creates a timestamped
 * temporary JPEG, launches the system capture activity with that file as its output, and returns
 * the path. Permission refusal is tracked through the "cameraPermissionRefuse" flag:
 * onPermissionResult sets it for request code 1001, which requestCameraPermission uses, and
 * hasCameraPermission clears it once the permission is granted. showCameraPermissionDialog offers
 * a way to app settings and logs show and click events.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorvizo.bases.component.dialog.CameraPermissionRefuseDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.helper.AppHelper;
import app.global.MainApplication;
import androidx.core.app.ActivityCompat;
import storage.StoragePermissions;
import app.detail.GalleryUtils;
import hooks.ErrorHooks;
import app.dialog.DialogClickListener;

public class CameraUtils {
    /**
     * The name is the timestamp, an underscore, createTempFile's unique part, and ".jpg", placed
     * in the shared public Pictures directory.
     */
    public static File createImageFile() throws IOException {
        return File.createTempFile(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Returns the absolute path of the file the camera will write to. It returns null when no
     * activity handles the capture intent or any step throws, and in that case nothing is
     * launched.
     */
    public static String captureImage(Activity activity, int requestCode, File file) {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                // A null file means the shared Pictures directory; otherwise file is used as the
                // target directory.
                File createImageFile = file == null ? createImageFile() : File.createTempFile(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", file);
                if (createImageFile != null) {
                    // From API 24 a file Uri cannot be handed to another app, so a FileProvider
                    // content Uri is used; its authority is MainApplication.label plus
                    // ".provider".
                    intent.putExtra("output", Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity, MainApplication.label + ".provider", createImageFile) : Uri.fromFile(createImageFile));
                    activity.startActivityForResult(intent, requestCode);
                    return createImageFile.getAbsolutePath();
                }
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static boolean hasCameraPermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0;
        if (hasPermission) {
            //是否拒绝过相机权限
            AppHelper.removeKey("cameraPermissionRefuse");
        }
        return hasPermission;
    }

    /**
     * Records a refusal only for request code 1001 with a non-empty result, and only when
     * StoragePermissions.parseGrantResult returns 3. Any other outcome leaves the stored flag as
     * it is.
     */
    public static void onPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (1001 == requestCode && grantResults.length > 0 &&
                3 == StoragePermissions.parseGrantResult(activity, permissions, grantResults)) {
            AppHelper.putBoolean("cameraPermissionRefuse", true);
        }
    }

    public static void requestCameraPermission(Activity activity) {
        try {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1001);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stays true from a recorded refusal until hasCameraPermission next finds the permission
     * granted.
     */
    public static boolean isCameraPermissionRefused() {
        return AppHelper.getBoolean("cameraPermissionRefuse", Boolean.FALSE);
    }


    /**
     * from selects the analytics labels: 8 logs the "_2" events, 1 logs the "_1" events, and other
     * values show the dialog without logging. A click always opens app settings for the given
     * activity.
     */
    public static CameraPermissionRefuseDialog showCameraPermissionDialog(final int from, Activity activity) {
        CameraPermissionRefuseDialog dialog = new CameraPermissionRefuseDialog(activity);
        dialog.clickListener = new DialogClickListener() {
            @Override
            public void dialogClick(View view, int id, boolean isPermanentChecked) {
                ErrorHooks.openAppSettings(activity);
                if (from == 8) {
                    GalleryUtils.logAction("inselfie_camera_ask","inselfie_dialog_set_2");
                  } else if (from == 1) {
                    GalleryUtils.logAction("inselfie_camera_ask","inselfie_dialog_set_1");
                }
            }
        };
        dialog.show();
        if (from == 8) {
            GalleryUtils.logAction("inselfie_camera_ask","inselfie_dialog_show_2");

          } else if (from == 1) {
            GalleryUtils.logAction("inselfie_camera_ask","inselfie_dialog_show_1");

        }
        return dialog;
    }
}
