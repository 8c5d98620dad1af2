/*
 * Adds storage permission handling to BaseActivity through a lazily created
 * CheckStoragePermissionHelper. checkStoragePermission returns true at once when permission is
 * held. Otherwise it installs a listener that routes the helper's callbacks to overridable hooks,
 * can start a request, and returns false so the outcome arrives later through those hooks. System
 * permission results are forwarded to the helper, and onResume re-runs the check when a subclass
 * enables it.
 */
package app.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;

import detail.support.StateListener;
import storage.StoragePermissions;
import androidx.viewbinding.ViewBinding;

public abstract class BasePermissionActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    private CheckStoragePermissionHelper mPermissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean dismissLoadingDialogWhenRecoverEnd() {
        return true;
    }

    public CheckStoragePermissionHelper getPermissionHelper() {
        if (mPermissionHelper == null) {
            mPermissionHelper = new CheckStoragePermissionHelper(this);
        }
        return mPermissionHelper;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (checkStoragePermissionWhenResume()) {
            checkStoragePermission(true, false, 0);
        }
    }

    public boolean requestPermissionDialogIsShow() {
        // False until the helper exists, so nothing is reported before any permission check has
        // created it.
        return mPermissionHelper != null && mPermissionHelper.isRequestInProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is skipped when no helper has been created yet.
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void storagePermissionDialogCancel() {

    }

    public void reLoadDataWhenTaskFinish(boolean taskSuccessful, int taskFlag) {

    }

    public void reLoadDataWhenPermissionSuccessful(int taskFlag) {
    }

    public boolean checkStoragePermission(boolean needRequestPermission, boolean jumpToVip, int taskFlag) {
        boolean haveP = haveFileStoragePermission();
        if (haveP) {
            return true;
        }
        // A new listener replaces the previous one on every call, so only the latest check's
        // callbacks reach the hooks.
        getPermissionHelper().permissionListener = new StateListener() {
            @Override
            public void onStateChanged(boolean taskSuccessful, int taskFlag) {
                if (dismissLoadingDialogWhenRecoverEnd()) {
                    hiddenLoadingDialog();
                }
                reLoadDataWhenTaskFinish(taskSuccessful, taskFlag);
            }

            @Override
            public void onPositionChanged(int positionFlag) {
                reLoadDataWhenPermissionSuccessful(positionFlag);
            }

            @Override
            public void onStopped() {
                storagePermissionDialogCancel();
            }

            // Any progress report shows the loading dialog, repeats are ignored while it is
            // showing, and onStateChanged hides it when dismissLoadingDialogWhenRecoverEnd is
            // true.
            @Override
            public void onProgressChanged(int progress) {
                showLoadingDialog();
            }
        };
        if (needRequestPermission) {
            getPermissionHelper().requestStoragePermission(jumpToVip, taskFlag);
        }
        // With needRequestPermission false, the listener is installed but no request starts.
        return false;
    }


    public boolean checkStoragePermissionWhenResume() {
        return false;
    }

    public boolean haveFileStoragePermission() {
        return StoragePermissions.hasStoragePermission();
    }

}
