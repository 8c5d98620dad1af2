/*
 * Shows a bottom sheet with confirm and cancel buttons. Either button dismisses the sheet first,
 * then reports to the optional listener with code 0 and a flag that is true for confirm and false
 * for cancel.
 */
package com.lorvizo.calculator.password.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import app.dialog.DialogClickListener;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.calculator.databinding.CalDialogForgetPasswordBinding;

public class NoticePasswordForgetDialog extends BaseBottomSheetDialog<CalDialogForgetPasswordBinding> {

    /**
     * Set by the caller; while it is null, both buttons only dismiss the sheet.
     */
    public DialogClickListener listener;

    public NoticePasswordForgetDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The field is read at click time, so a listener assigned after initData still
                // gets the callback.
                DialogClickListener listener = NoticePasswordForgetDialog.this.listener;
                if (listener != null) {
                    listener.dialogClick(v, 0, true);
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DialogClickListener listener = NoticePasswordForgetDialog.this.listener;
                if (listener != null) {
                    listener.dialogClick(v, 0, false);
                }
            }
        });
    }
}
