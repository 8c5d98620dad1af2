/*
 * Each loop tick checks for storage permission. Once it is present, the handler restarts the
 * helper's host activity with a fresh intent for the same class. The end callback does nothing.
 */
package detail.support;

import android.content.Intent;

import app.base.activity.BaseActivity;

import com.lorvizo.bases.global.helper.CheckStoragePermissionHelper;

import app.loop.HandlerLoopListener;

import storage.StoragePermissions;

public class ActivityLaunchHandler implements HandlerLoopListener {
    public final CheckStoragePermissionHelper helper;

    public ActivityLaunchHandler(CheckStoragePermissionHelper helper) {
        this.helper = helper;
    }

    @Override public boolean handlerLoop(int index) {
        if (StoragePermissions.hasStoragePermission()) {
            // Relaunch the current activity once the permission is granted
            final BaseActivity activity = helper.host;
            final Intent intent = new Intent(activity, activity.getClass());
            // CLEAR_TOP removes any activities stacked above an existing instance of this class
            // instead of piling another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            helper.host.startActivity(intent);
            // True reports that the relaunch was started; false means the permission is still
            // missing.
            return true;
        }
        return false;
    }

    @Override public void handlerLoopEnd() {}
}
