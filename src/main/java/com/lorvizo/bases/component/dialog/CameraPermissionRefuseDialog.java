/*
 * Bottom-sheet dialog whose message is the camera-permission hint with the app name filled in; its
 * confirm button reports to clickListener.
 */
package com.lorvizo.bases.component.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dialog.DialogClickListener;
import res.ResourceUtils;
import ui.listener.DebouncedClickListener;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseDialogCameraPermissionBinding;

public class CameraPermissionRefuseDialog extends BaseBottomSheetDialog<BaseDialogCameraPermissionBinding> {
    public CameraPermissionRefuseDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    /**
     * Optional; when null, confirm clicks do nothing. Calls arrive as dialogClick(view, 0, true)
     * through a debounced listener.
     */
    public DialogClickListener clickListener;

    @Override
    public void initListeners() {
        binding.confirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != clickListener) {
                    clickListener.dialogClick(v, 0, true);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the dialog_camera_permission_hint format with the app_name string.
        binding.content.setText(ResourceUtils.formatString(R.string.dialog_camera_permission_hint, ResourceUtils.getString(veldaren.calculatorvault.photovault.hider.R.string.app_name)));
    }
}
