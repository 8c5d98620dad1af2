package com.lorvizo.bases.global.helper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.databinding.BaseDialogSrorageRequestBinding;
import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

/**
 * A bottom sheet that explains why storage access is needed.
 */
public class PermissionStorageNoticeDialog extends BaseBottomSheetDialog<BaseDialogSrorageRequestBinding> {
    protected PermissionStorageNoticeDialog() {
        super(null, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.goSettingButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });
        binding.closeIcon.setOnClickListener(v -> {});
        // The description is formatted with the app name.
        binding.permissionDesc.setText(ResourceUtils.formatString(2131755242, ResourceUtils.getString(R.string.app_name)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
