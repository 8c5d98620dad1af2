/*
 * Declares control of an intruder camera: adding or closing a CameraView inside a parent, opening
 * it, taking pictures, querying its state and an onDestroy hook.
 */
package com.lorvizo.bases.router.provider;

import android.view.ViewGroup;

import com.otaliastudios.cameraview.CameraView;

public interface IntruderHelper {

    void addCameraView(ViewGroup parent, ViewGroup.LayoutParams layoutParams);

    void closeCameraView();

    void takePicture(int fromWhere);

    boolean openCamera();

    boolean isAddCameraView();

    boolean isEnableIntruder();

    CameraView getCameraView();

    void handleAskIntruder(int fromeWhere);

    void onDestroy();
}
