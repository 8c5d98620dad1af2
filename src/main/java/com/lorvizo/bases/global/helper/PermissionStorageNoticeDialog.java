/*
 * Shows a bottom-sheet notice about storage access. Its description is a formatted string filled
 * with the app name. Each button tap closes the sheet first and is then forwarded to an optional
 * DialogClickListener.
 */
package com.lorvizo.bases.global.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.databinding.BaseDialogSrorageRequestBinding;
import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

import app.dialog.DialogClickListener;

/**
 * A bottom sheet that explains why storage access is needed. Both buttons close it; callback
 * hears go-settings with which = 0 and true, the close icon with which = 0 and false.
 */
public class PermissionStorageNoticeDialog extends BaseBottomSheetDialog<BaseDialogSrorageRequestBinding> {
    public PermissionStorageNoticeDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    /**
     * Optional and set before the sheet is shown. If it is left null, the buttons only close the
     * sheet.
     */
    public DialogClickListener callback;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The go-settings button is debounced against repeated taps; the close icon is not.
        binding.goSettingButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.dialogClick(v, 0, true);
                }
            }
        });
        binding.closeIcon.setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.dialogClick(v, 0, false);
            }
        });
        binding.permissionDesc.setText(ResourceUtils.formatString(2131755242, ResourceUtils.getString(R.string.app_name)));
    }

    /**
     * Consumes every key press without tracking it, so the back key does not close the sheet.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
