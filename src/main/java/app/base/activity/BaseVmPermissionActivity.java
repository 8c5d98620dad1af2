/*
 * Combines the view model base with the same storage permission flow as BasePermissionActivity,
 * plus recovery after recreation. When the activity is recreated with permission granted and the
 * registered GalleryProvider reports recover tasks, onCreate re-attaches the permission listener
 * and sets the helper's resumeCheckPending flag. Both that path and checkStoragePermission use
 * addRequestPermissionCallback to route helper callbacks to overridable hooks. The helper is
 * created lazily, and system permission results are forwarded to it.
 */
package app.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;
import com.lorvizo.bases.router.provider.GalleryProvider;

import detail.support.StateListener;
import storage.StoragePermissions;
import app.registry.ServiceRegistry;
import androidx.viewbinding.ViewBinding;

public abstract class BaseVmPermissionActivity<VB extends ViewBinding, VM extends ViewModel> extends BaseViewModelActivity<VB, VM> {

    private CheckStoragePermissionHelper mPermissionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mIsRetryCreate is set inside super.onCreate from the saved bundle, so this check must
        // follow it; a fresh start never enters the branch.
        if(mIsRetryCreate && haveFileStoragePermission()){
            GalleryProvider provider = ServiceRegistry.get(GalleryProvider.class);
            // The registry may return no provider, so it is null-checked before being asked about
            // recover tasks.
            if(provider!=null && provider.checkRecoverTasks()){
                // Recreated with pending recover tasks: re-attach the permission callback
                addRequestPermissionCallback();
                getPermissionHelper().resumeCheckPending = true;
            }
        }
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

    public void dismissRequestPermissionDialog() {
        // Does nothing when no helper has been created.
        if (mPermissionHelper != null) {
            mPermissionHelper.dismissDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkStoragePermissionWhenResume()) {
            checkStoragePermission(true, false, 0);
        }
    }

    public boolean requestPermissionDialogIsShow() {
        return mPermissionHelper != null && mPermissionHelper.isRequestInProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

    private void addRequestPermissionCallback() {
        // Replaces any earlier listener, leaving one active. Progress shows the loading dialog,
        // state changes hide it when dismissLoadingDialogWhenRecoverEnd allows and then call
        // reLoadDataWhenTaskFinish, and a stop calls storagePermissionDialogCancel.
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

            @Override
            public void onProgressChanged(int progress) {
                showLoadingDialog();
            }
        };
    }

    public boolean checkStoragePermission(int taskFlag) {
        // Shortcut that always requests and passes true for jumpToVip, keeping the caller's task
        // flag.
        return checkStoragePermission(true, true, taskFlag);
    }

    public boolean checkStoragePermission(boolean needRequestPermission, boolean jumpToVip, int taskFlag) {
        boolean haveP = haveFileStoragePermission();
        if (haveP) {
            return true;
        }
        addRequestPermissionCallback();
        if (needRequestPermission) {
            // mPermissionHelper is non-null here because addRequestPermissionCallback created it
            // through getPermissionHelper.
            mPermissionHelper.requestStoragePermission(jumpToVip, taskFlag);
        }
        return false;
    }

    public boolean checkStoragePermissionWhenResume() {
        return false;
    }

    public boolean haveFileStoragePermission() {
        return StoragePermissions.hasStoragePermission();
    }

}
