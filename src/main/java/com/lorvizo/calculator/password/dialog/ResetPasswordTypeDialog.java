/*
 * Lets the user choose how to reset the password, in a bottom sheet that a tap outside cannot
 * close. Each of its three controls dismisses the sheet, then reports a distinct code and flag if
 * a listener is set. The question button sends 1 and true, the email button sends 0 and false, and
 * the icon sends -1 and false.
 */
package com.lorvizo.calculator.password.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import veldaren.calculatorvault.photovault.hider.R;

import app.dialog.DialogClickListener;

import ui.listener.DebouncedClickListener;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.calculator.databinding.CalDialogSelectResetpwdTypeBinding;

public class ResetPasswordTypeDialog extends BaseBottomSheetDialog<CalDialogSelectResetpwdTypeBinding> {

    public DialogClickListener listener;

    public ResetPasswordTypeDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Outside taps are ignored, so a tap beside the sheet cannot close it without a choice
        // being reported.
        setCanceledOnTouchOutside(false);
        binding.resetByQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DialogClickListener listener = ResetPasswordTypeDialog.this.listener;
                if (listener != null) {
                    listener.dialogClick(v, 1, true);
                }
            }
        });
        binding.resetByEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DialogClickListener listener = ResetPasswordTypeDialog.this.listener;
                if (listener != null) {
                    listener.dialogClick(v, 0, false);
                }
            }
        });
        // Unlike the two reset buttons, the icon uses a debounced listener, and its code of -1
        // sets it apart from both reset choices.
        binding.iconImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                DialogClickListener listener = ResetPasswordTypeDialog.this.listener;
                if (listener != null) {
                    listener.dialogClick(v, -1, false);
                }
            }
        });
    }

}
