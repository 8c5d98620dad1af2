/*
 * Shows a bottom-anchored notice sheet with its title and body taken from string resources.
 * Touches outside are ignored, so the debounced confirm button is the way to close it. Whenever
 * its window regains focus outside immersive mode, the system bar styling is applied again.
 */
package com.lorvizo.calculator.password.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import app.recents.BarHeightUtils;
import res.ResourceUtils;
import ui.listener.DebouncedClickListener;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.calculator.databinding.CalDialogNoticePasswordBinding;

import java.util.Objects;

public class PasswordNoticeDialog extends BaseBottomSheetDialog<CalDialogNoticePasswordBinding> {
    public static final int defaultCode = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.titleText.setText(ResourceUtils.getString(2131755291));
        binding.noticeText.setText(ResourceUtils.getString(2131755293));
        getWindow().setGravity(Gravity.BOTTOM);
        // Without this, a tap beside the sheet would close it without going through the confirm
        // handler.
        setCanceledOnTouchOutside(false);
        binding.confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                PasswordNoticeDialog dialog = PasswordNoticeDialog.this;
                int code = PasswordNoticeDialog.defaultCode;
                Objects.requireNonNull(dialog);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The styling is reapplied only on gaining focus; losing focus leaves the bars as they
        // are.
        if (hasFocus) {
            Window window = getWindow();
            if (!this.immersive && window != null) {
                BarHeightUtils.applySystemBars(window, false);
            }
        }
    }

    protected PasswordNoticeDialog() {
        super(null, 0);
    }
}
