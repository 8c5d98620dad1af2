/*
 * Storage permission helpers. parseGrantResult turns a permission-request callback into a result
 * code, and hasStoragePermission checks current access. When
 * AndroidVersionUtils.isAtLeastAndroid11() is true, access means being the external storage
 * manager; otherwise both the read and write external storage permissions must be granted.
 */
package storage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import app.global.MainApplication;

import app.recents.AndroidVersionUtils;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

/**
 * 权限工具
 */
public class StoragePermissions {
    public static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 处理权限回调结果
     *
     * @return 1: 全部授予; 2: 有拒绝且需要显示说明; 3: 有拒绝且无需显示说明
     */
    public static int parseGrantResult(Activity activity, String[] permissions, int[] grantResults) {
        //只要有一个权限拒绝，就return
        boolean isRefuse = false;
        // An empty grantResults array counts as fully granted and returns 1.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                isRefuse = true;
                break;
            }
        }
        if (isRefuse) {
            // Only the first requested permission decides between 2 and 3, whichever permission
            // was actually denied.
            boolean b = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]);
            if (!b) {
                return 3;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    public static boolean hasStoragePermission() {
        boolean hasPermission = false;
        try {
            if (AndroidVersionUtils.isAtLeastAndroid11()) {
                hasPermission = Environment.isExternalStorageManager();
            } else {
                Context context = MainApplication.appContext;
                for (String permission : permissions) {
                    int ret = ContextCompat.checkSelfPermission(context, permission);
                    // The check stops at the first permission not granted and returns false.
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return hasPermission;
                    }
                }
                hasPermission = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasPermission;
    }
}
