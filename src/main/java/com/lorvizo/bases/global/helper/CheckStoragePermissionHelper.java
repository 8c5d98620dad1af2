/*
 * Drives the storage-permission request for one host activity. On Android 10 and lower it asks for
 * the runtime storage permissions directly. On newer versions it shows a notice dialog, and
 * requestAllFilesAccess opens the all-files-access settings screen. Results come back through
 * onRequestPermissionsResult for the runtime request and through onResume after the settings
 * screen; both end in onStoragePermissionGranted, which re-reads the real permission state. The
 * boolean fields carry pending state between leaving the host and returning to it, and
 * permissionListener, if set, hears success, failure and the outcome of recovery tasks.
 */
package com.lorvizo.bases.global.helper;

import app.base.activity.BaseActivity;

import app.detail.CallbackAdapter;
import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.helper.AppHelper;
import app.global.AppStateManager;
import permission.FailureListener;
import androidx.core.app.ActivityCompat;
import app.recents.AndroidVersionUtils;
import app.registry.ServiceRegistry;
import res.ResourceUtils;
import app.router.RouteRequest;
import app.router.Router;
import storage.StoragePermissions;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;
import com.jeremyliao.liveeventbus.LiveEventBus;

import detail.support.ActivityLaunchHandler;
import detail.support.TaggedObserver;
import detail.support.DispatchObserver;
import detail.support.PlaybackObserver;
import detail.support.StateListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckStoragePermissionHelper implements DefaultLifecycleObserver {
    public final BaseActivity<?> host;
    public AppCommonDialog dialog;
    /**
     * Set when the runtime request comes back with result 1. onResume clears it and then runs the
     * grant check.
     */
    public boolean storageGranted = false;
    /**
     * True from launching the runtime request on Android 10 and lower until its result arrives.
     * isRequestInProgress reports it on those versions.
     */
    public boolean storageRequested = false;
    /**
     * Created once and reused while waiting for all-files access. It is stopped and dropped in
     * onResume and in onStoragePermissionGranted.
     */
    public LoopLifecycleHandler loopHandler;
    public StateListener permissionListener;
    /**
     * Origin given by the caller. -1 means the main page, which selects log value "1" and guide
     * parameter 1; any other value selects "2" and 0. It is also handed back to
     * permissionListener.
     */
    public int source;
    /**
     * Set after the all-files settings screen was launched on Android 11 and up, so that the next
     * onResume runs the grant check.
     */
    public boolean waitingForAllFilesAccess;
    /**
     * A third flag that makes onResume run the grant check. It is cleared there together with the
     * other two.
     */
    public boolean resumeCheckPending = false;

    /**
     * Registers for the host's lifecycle so that onResume reaches this helper. It also subscribes
     * to three event-bus keys with observers bound to the activity, so they stop along with it.
     */
    public CheckStoragePermissionHelper(BaseActivity<?> activity) {
        host =  activity;
        activity.getLifecycle().addObserver(this);
        LiveEventBus.get("recoverDataStart").observe(activity, new PlaybackObserver(this, 0));
        LiveEventBus.get("recoverDataFinish").observe(activity, new DispatchObserver(this, 0));
        LiveEventBus.get("getStoragePermissionSuccess").observe(activity, new TaggedObserver(this, 0));
    }

    /**
     * Clears the all-files wait flag and stores source before the null check, so callbacks still
     * see the latest source. On Android 10 and lower it clears both runtime flags and goes
     * straight to requestAllFilesAccess. On newer versions any old dialog is replaced by a new
     * notice dialog, and two show events are logged.
     */
    public void requestStoragePermission(boolean showCloseIcon, int source) {
        waitingForAllFilesAccess = false;
        this.source = source;
        if (host == null) {
            return;
        }
        if (AndroidVersionUtils.isAtMostAndroid10()) {
            storageGranted = false;
            storageRequested = false;
            requestAllFilesAccess();
        } else {
            dismissDialog();
            FailureListener positiveListener = new FailureListener(this, 6);
            CallbackAdapter closeListener = new CallbackAdapter(this, 4);
            String content = ResourceUtils.getString(2131755276);
            int highlightColor = ResourceUtils.getColor(R.color.c006AFF);
            CharSequence message;
            try {
                // Highlighting needs both a non-empty string and a non-zero color. In any other
                // case, or if anything throws, the plain string is used.
                if (!TextUtils.isEmpty(content) && highlightColor != 0) {
                    // The matcher reads the tagged text, but the spans go on the stripped copy, so
                    // each match position must be shifted back.
                    Matcher matcher = Pattern.compile("<b>(.*?)</b>").matcher(content);
                    content = content.replace("<b>", "").replace("</b>", "");
                    SpannableString spannable = new SpannableString(content);
                    message = spannable;
                    int index = 1;
                    while (matcher.find()) {
                        // Shift by the "<b>" of this match plus the "<b></b>" of every earlier match
                        int removed = (index - 1) * 7 + 3;
                        int start = matcher.start(1) - removed;
                        int end = matcher.end(1) - removed;
                        spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, 17);
                        index++;
                    }
                } else {
                    message = content;
                }
            } catch (Exception e) {
                message = content;
            }
            if (!(host instanceof Activity)) {
                throw new IllegalArgumentException("Context must be Activity!");
            }
            AppCommonDialog.DialogParams builder = new AppCommonDialog.DialogParams();
            builder.context = host;
            builder.title = ResourceUtils.getString(2131755615);
            builder.message = message;
            builder.imageRes = R.drawable.base_ic_storage_permission_request;
            builder.confirmText = ResourceUtils.getString(2131755274);
            builder.showCloseIcon = showCloseIcon;
            builder.preventBack = false;
            builder.clickListener = positiveListener;
            builder.closeListener = closeListener;
            builder.dismissOnClick = true;
            builder.cancelOnTouchOutside = false;
            // A missing title aborts with an exception rather than showing an untitled dialog.
            if (TextUtils.isEmpty(builder.title)) {
                throw new IllegalArgumentException("Dialog title is empty!");
            }
            (dialog = new AppCommonDialog(builder.context, builder)).show();
            // Each show is logged twice: once with "1" for the main page or "2" otherwise, and
            // once with "3".
            GalleryUtils.logAllFilesPermission("allfiles_show_",isFromMainPage() ? "1" : "2");
            GalleryUtils.logAllFilesPermission("allfiles_show_","3");
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * If permission is already held, it only closes the dialog and notifies the listener. If the
     * user refused before, it routes to the permission guide. Otherwise it starts the system
     * request with code 1024, the value that onRequestPermissionsResult matches.
     */
    public final void requestAllFilesAccess() {
        if (host == null) {
            return;
        }
        if (StoragePermissions.hasStoragePermission()) {
            dismissDialog();
            if (permissionListener != null) {
                permissionListener.onPositionChanged(source);
            }
        } else {
            // Stored by onRequestPermissionsResult on result 3 and removed by
            // onStoragePermissionGranted once access is held.
            boolean hasRefused = AppHelper.getBoolean("permissionRefuse", Boolean.FALSE);
            boolean success = true;
            if (hasRefused) {
                RouteRequest request = Router.build("permissionGuide");
                request.arguments.putInt("permissionParams", isFromMainPage() ? 1 : 0);
                request.navigate(host, -1);
            } else {
                try {
                    // Android 11 and up open the all-files settings page for this package; older
                    // versions use the runtime permission dialog.
                    if (AndroidVersionUtils.isAtLeastAndroid11()) {
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent.setData(Uri.parse("package:" + host.getPackageName()));
                        host.startActivityForResult(intent, 1024);
                    } else {
                        ActivityCompat.requestPermissions(host, StoragePermissions.permissions, 1024);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    // If the package-specific screen cannot be opened, the general all-files
                    // settings screen is tried. The request counts as failed only if that also
                    // throws.
                    if (AndroidVersionUtils.isAtLeastAndroid11()) {
                        try {
                            host.startActivityForResult(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"), 1024);
                            success = true;
                        } catch (Exception ignored) {
                        }
                    }
                }
                // A failed launch tells the listener at once, because no result will come back.
                if (!success && permissionListener != null) {
                    permissionListener.onStopped();
                }
                if (success) {
                    if (AndroidVersionUtils.isAtLeastAndroid11()) {
                        // Only the settings-screen path waits for onResume; the runtime path waits
                        // for onRequestPermissionsResult.
                        waitingForAllFilesAccess = true;
                    } else {
                        storageRequested = true;
                        GalleryUtils.logStoragePermission("storage1_show", isFromMainPage() ? "1" : "2");
                        GalleryUtils.logStoragePermission("storage1_show","3");
                    }
                }
            }

            // Also reached after routing to the guide. There success stays true, but
            // waitingForAllFilesAccess is not set here, so no loop starts.
            if (success) {
                AppStateManager.instance.getLockLiveData().skipNextLock();
                if (waitingForAllFilesAccess) {
                    if (loopHandler == null) {
                        // Built lazily and bound to the host's lifecycle. Its callback is given
                        // this helper.
                        loopHandler = LoopLifecycleHandler.createLifecycleBound(host, -1, 200, new ActivityLaunchHandler(this));
                    }
                    loopHandler.start();
                }
            }
        }
    }

    public final boolean isFromMainPage() {
        return source == -1;
    }

    /**
     * Must be forwarded from the host activity, and only code 1024 is handled. storageRequested is
     * cleared first, so isRequestInProgress turns false even when a cancelled request returns
     * empty results.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (1024 == requestCode) {
            storageRequested = false;
            if (grantResults.length <= 0) {
                return;
            }
            int result = StoragePermissions.parseGrantResult(host, permissions, grantResults);
            // Result 1 only sets storageGranted; the actual grant check waits for onResume.
            if (1 == result) {
                storageGranted = true;
                if (AndroidVersionUtils.isAtMostAndroid10()) {
                    GalleryUtils.logStoragePermission("storage1_allow", !isFromMainPage() ? "2" : "1");
                    GalleryUtils.logStoragePermission("storage1_allow","3");
                }
            } else {
                // Result 3 saves the refusal, so the next requestAllFilesAccess goes straight to
                // the guide, and it also opens the guide now. Every result other than 1 tells the
                // listener the request stopped.
                if (3 == result) {
                    AppHelper.putBoolean("permissionRefuse", true);
                    RouteRequest request = Router.build("permissionGuide");
                    request.arguments.putInt("permissionParams", isFromMainPage() ? 1 : 0);
                    request.navigate(host, -1);
                }
                if (permissionListener != null) {
                    permissionListener.onStopped();
                }
                if (AndroidVersionUtils.isAtMostAndroid10()) {
                    GalleryUtils.logStoragePermission("storage1_deny", !isFromMainPage() ? "2" : "1");
                    GalleryUtils.logStoragePermission("storage1_deny","3");
                }
            }
        }
    }

    /**
     * Stops any running loop first so it cannot fire again, then re-reads the real permission
     * state. If permission is still missing, nothing else happens.
     */
    public final void onStoragePermissionGranted() {
        LoopLifecycleHandler handler = loopHandler;
        if (handler != null && handler.isLooping()) {
            handler.stop();
            loopHandler = null;
        }
        if (StoragePermissions.hasStoragePermission()) {
            AppHelper.removeKey("permissionRefuse");
            dismissDialog();
            if (permissionListener != null) {
                permissionListener.onPositionChanged(source);
            }
            boolean success = false;
            // success is true only when a registered GalleryProvider returns true from
            // checkAndRunAllRecoverTasks. A missing provider counts as false, and the listener
            // then hears onStateChanged(false, source).
            GalleryProvider galleryProvider = ServiceRegistry.get(GalleryProvider.class);
            if (galleryProvider != null) {
                success = galleryProvider.checkAndRunAllRecoverTasks();
            }
            if (!success && permissionListener != null) {
                permissionListener.onStateChanged(false, source);
            }
            if (AndroidVersionUtils.isAtLeastAndroid11()) {
                GalleryUtils.logAllFilesPermission("allfiles_grant_ok_",isFromMainPage() ? "1" : "2");
                GalleryUtils.logAllFilesPermission("allfiles_grant_ok_","3");
            }
        }
    }

    /**
     * On Android 10 and lower this reports the pending runtime request; on newer versions it
     * reports whether the notice dialog is on screen.
     */
    public boolean isRequestInProgress() {
        if (AndroidVersionUtils.isAtMostAndroid10()) {
            return storageRequested;
        } else {
            return dialog != null && dialog.isShowing();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // All three flags are cleared before the check, so a later onResume without a new request
        // does not run it again.
        LoopLifecycleHandler handler = loopHandler;
        if (handler != null && handler.isLooping()) {
            handler.stop();
            loopHandler = null;
        }
        if (waitingForAllFilesAccess || storageGranted || resumeCheckPending) {
            waitingForAllFilesAccess = false;
            storageGranted = false;
            resumeCheckPending = false;
            onStoragePermissionGranted();
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        }

    @Override
    public void onStart(LifecycleOwner owner) {
        }

    @Override
    public void onPause(LifecycleOwner owner) {
        }

    @Override
    public void onStop(LifecycleOwner owner) {
        }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        }
}
