package com.lorvizo.lock.ui.intruder.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvizo.bases.router.provider.IntruderHelper;
import com.lorvizo.database.db.HiderDatabase;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;

import app.appinfo.AppItem;
import app.common.CameraUtils;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.storage2.IntruderInfo;

/**
 * Intruder selfies (router provider "IntruderHelper"): a tiny front-camera view is attached to
 * the lock screen; when the failed attempts reach the chosen count (LockSettings.intruderChance)
 * one photo is taken, saved under files/intruder and recorded for IntruderActivity. While the
 * feature is off, handleAskIntruder remembers the attempt ("package:appName:time") so the app can
 * offer to turn it on later.
 */
public class IntruderHelperImpl implements IntruderHelper {

    public CameraView cameraView;
    /** The locked app the window is showing, or null on the app's own unlock page. */
    public AppItem appInfo;
    /** The attempt count a photo was taken for, so one run of failures gives one photo. */
    public int capturedAttempts = -1;

    @Override
    public boolean isEnableIntruder() {
        return LockSettings.Holder.INSTANCE.intruderEnabled
                && CameraUtils.hasCameraPermission(MainApplication.appContext);
    }

    @Override
    public boolean isAddCameraView() {
        return cameraView != null && cameraView.getParent() != null;
    }

    public void addCameraView(AppItem appInfo, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.appInfo = appInfo;
        addCameraView(parent, layoutParams);
    }

    @Override
    public void addCameraView(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        if (parent == null) {
            return;
        }
        closeCameraView();
        Context context = parent.getContext();
        CameraView view = new CameraView(context);
        view.setFacing(Facing.FRONT);
        view.setMode(Mode.PICTURE);
        view.setAudio(Audio.OFF);
        view.setPlaySounds(false);
        view.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                savePicture(result);
            }
        });
        parent.addView(view, layoutParams);
        cameraView = view;
    }

    @Override
    public void closeCameraView() {
        CameraView view = cameraView;
        if (view == null) {
            return;
        }
        try {
            view.close();
            view.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        cameraView = null;
    }

    @Override
    public boolean openCamera() {
        if (cameraView == null || !isEnableIntruder()) {
            return false;
        }
        try {
            cameraView.open();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public CameraView getCameraView() {
        return cameraView;
    }

    /** Takes the photo once the failed attempts reach the chosen count. */
    @Override
    public void takePicture(int attempts) {
        int chance = LockSettings.Holder.INSTANCE.intruderChance;
        if (chance <= 0) {
            chance = 3;
        }
        if (attempts < chance || capturedAttempts >= chance || cameraView == null || !cameraView.isOpened()) {
            return;
        }
        capturedAttempts = attempts;
        try {
            cameraView.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void savePicture(PictureResult result) {
        Context context = MainApplication.appContext;
        File dir = new File(context.getFilesDir(), "intruder");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        final long time = System.currentTimeMillis();
        final AppItem app = appInfo;
        final int attempts = capturedAttempts;
        File file = new File(dir, "IMG_" + time + ".jpg");
        result.toFile(file, new FileCallback() {
            @Override
            public void onFileReady(@Nullable File saved) {
                if (saved == null) {
                    return;
                }
                final IntruderInfo info = new IntruderInfo();
                info.filePath = saved.getAbsolutePath();
                info.photoPath = info.filePath;
                info.timestamp = time;
                info.attemptCount = attempts;
                info.photoWidth = result.getSize().getWidth();
                info.photoHeight = result.getSize().getHeight();
                info.packageName = app != null ? app.folderName : context.getPackageName();
                info.appName = app != null ? app.name : MainApplication.label;
                new Thread(() -> {
                    HiderDatabase.getInstance(context).fakeSpaceInfoDao().insert(info);
                    LockSettings settings = LockSettings.Holder.INSTANCE;
                    if (!settings.newIntruder) {
                        settings.newIntruder = true;
                        AppHelper.putBoolean("is_new_intruder", true);
                    }
                }).start();
            }
        });
    }

    public void handleAskIntruder(AppItem appInfo, int attempts) {
        if (appInfo != null) {
            this.appInfo = appInfo;
        }
        handleAskIntruder(attempts);
    }

    /**
     * With the feature off and no earlier answer, enough failed attempts are remembered as
     * "package:appName:time" for the offer to turn intruder selfies on.
     */
    @Override
    public void handleAskIntruder(int attempts) {
        capturedAttempts = -1;
        LockSettings settings = LockSettings.Holder.INSTANCE;
        if (settings.intruderEnabled || settings.intruderSet) {
            return;
        }
        int chance = settings.intruderChance <= 0 ? 3 : settings.intruderChance;
        if (attempts < chance) {
            return;
        }
        AppItem app = appInfo;
        String packageName = app != null ? app.folderName : MainApplication.appContext.getPackageName();
        String name = app != null ? app.name : null;
        // Apps loaded from the database carry no name: the installed app's label is used.
        try {
            PackageManager pm = MainApplication.appContext.getPackageManager();
            if (TextUtils.isEmpty(name)) {
                name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        settings.setIntruderDetail(packageName + ":" + (name == null ? "" : name.replace(":", " "))
                + ":" + System.currentTimeMillis());
    }

    public void onDestroy(Object owner) {
        onDestroy();
    }

    @Override
    public void onDestroy() {
        closeCameraView();
        appInfo = null;
        capturedAttempts = -1;
    }
}
