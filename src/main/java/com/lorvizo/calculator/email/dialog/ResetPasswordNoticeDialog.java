/*
 * Shows a bottom-sheet notice before a password reset. initData reads the notice text from the
 * SettingsStore value "resetPasswordNotice", with the bundled string as the default and as the
 * fallback when the result is empty. It stores the text as "resetPasswordNoticeCode" when it
 * differs from the saved copy. The text appears both as the title and inside a formatted message,
 * and the single button dismisses the dialog and reports a positive click.
 */
package com.lorvizo.calculator.email.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.config.SettingsStore;
import app.dialog.DialogClickListener;
import app.global.MainApplication;
import app.helper.AppHelper;
import res.ResourceUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.calculator.databinding.CalDialogResetPasswordBinding;

public class ResetPasswordNoticeDialog extends BaseBottomSheetDialog<CalDialogResetPasswordBinding> {
    public DialogClickListener clickListener;

    public ResetPasswordNoticeDialog(Context context) {
        super(context, R.style.BottomSheetDialogNav);
        immersive = true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String localResetPasswordNoticeCode = AppHelper.getStringOrDefault("resetPasswordNoticeCode", "");
        String resetPasswordNoticeText = ResourceUtils.getString(R.string.permission_tip_reset_psw_notice);
        resetPasswordNoticeText = SettingsStore.getString(MainApplication.appContext,"resetPasswordNotice",resetPasswordNoticeText);

        if(TextUtils.isEmpty(resetPasswordNoticeText)){
            resetPasswordNoticeText = ResourceUtils.getString(R.string.permission_tip_reset_psw_notice);
        }
        // Writes only when the text has changed, so the stored copy tracks the latest notice
        // shown.
        if(!localResetPasswordNoticeCode.equals(resetPasswordNoticeText)){
            AppHelper.putString("resetPasswordNoticeCode",resetPasswordNoticeText);
        }
        this.binding.titleText.setText(resetPasswordNoticeText);
        this.binding.noticeText.setText(String.format(ResourceUtils.getString(R.string.reset_password_notice_format),resetPasswordNoticeText));
        this.binding.noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetPasswordNoticeDialog.this.dismiss();
                if(clickListener != null){
                    // No view is passed, so listeners receive null as the view and true as the
                    // choice.
                    clickListener.dialogClick(null,0,true);
                }
            }
        });
    }
}
