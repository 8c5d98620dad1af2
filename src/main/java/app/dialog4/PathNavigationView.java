package app.dialog4;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lorvizo.bases.component.dialog.CameraPermissionRefuseDialog;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.gallery.fileimport.vm.FileImportTestBViewModel;

import java.io.File;
import java.util.Collections;

import app.common.CameraUtils;
import app.helper.MediaScanner;
import app.registry.ServiceRegistry;

/**
 * The camera entry of the tabbed import screen: asks for the camera permission (or shows the
 * refusal dialog), lets the camera write a photo into the folder shown, and once the photo is
 * there moves the screen to that folder through listener. The screen forwards its resume,
 * activity-result and permission-result calls here.
 */
public class PathNavigationView {
    public static final int REQUEST_CODE_OPEN_CAMERA = 1001;

    public final FileImportTestBViewModel viewModel;
    public PathNavigationListener listener;
    public Context context;
    /** Name and path of the device folder shown; both empty for the "Recent" list. */
    public String folderName = "";
    public String folderPath = "";
    /** The camera permission is being asked; the screen opens the camera on resume once granted. */
    public boolean waitingResult;
    /** Where the camera writes the photo, until the photo is handled. */
    public String cameraUri;
    /** A capture was started and its photo is not handled yet. */
    public boolean permissionRequested;
    /** The screen comes back from the camera with a result: that resume must not lock. */
    public boolean resumeHandled;
    public CameraPermissionRefuseDialog dialog;

    public PathNavigationView(FileImportTestBViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName == null ? "" : folderName;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath == null ? "" : folderPath;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Opens the camera when the permission is granted. Otherwise asks for it, or, after an
     * earlier refusal, shows the dialog that leads to the app settings (never twice at once).
     */
    public void showDialog(Activity activity) {
        context = activity.getApplicationContext();
        waitingResult = false;
        if (CameraUtils.hasCameraPermission(activity)) {
            capture(activity);
            return;
        }
        waitingResult = true;
        if (CameraUtils.isCameraPermissionRefused()) {
            if (!isDialogShowing()) {
                dialog = CameraUtils.showCameraPermissionDialog(1, activity);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        waitingResult = false;
                    }
                });
            }
        } else {
            CameraUtils.requestCameraPermission(activity);
        }
    }

    /**
     * The photo goes into the folder shown, or the public Pictures folder for "Recent". The lock
     * screen is told to let the camera page through.
     */
    public void capture(Activity activity) {
        try {
            LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
            if (lockProvider != null) {
                lockProvider.skipCameraPage();
            }
        } catch (Exception e) {
        }
        File dir = TextUtils.isEmpty(folderPath) ? null : new File(folderPath);
        String path = CameraUtils.captureImage(activity, REQUEST_CODE_OPEN_CAMERA, dir != null && dir.isDirectory() ? dir : null);
        if (path != null) {
            cameraUri = path;
            permissionRequested = true;
        }
    }

    /**
     * Handles the photo once, whether called from the activity result (fromResult) or from the
     * resume after it. An empty file the camera left behind is deleted. A photo is handed to the
     * media scanner, its folder becomes the view model's folder, and listener moves the screen
     * there.
     */
    public void onCameraResult(boolean fromResult) {
        if (fromResult) {
            resumeHandled = true;
        }
        String path = cameraUri;
        if (TextUtils.isEmpty(path)) {
            return;
        }
        cameraUri = null;
        permissionRequested = false;
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.length() <= 0) {
            try {
                file.delete();
            } catch (Exception e) {
            }
            return;
        }
        if (context != null) {
            MediaScanner.scanFiles(context, Collections.singletonList(path));
        }
        File dir = file.getParentFile();
        if (dir == null) {
            return;
        }
        viewModel.keyword = dir.getAbsolutePath();
        viewModel.sortKey = dir.getName();
        if (listener != null) {
            listener.onFolderSelected(dir.getName(), dir.getAbsolutePath(), path);
        }
    }
}
