/*
 * Bottom sheet that prompts the user to set a password. The type given to the constructor picks
 * the title and content text. Type 3 gets one pair with tagged parts colored, and any other type
 * gets a plain pair. Both buttons tell the listener the choice and then dismiss.
 */
package com.lorvizo.gallery.global.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogSetPasswordBinding;

import app.dialog.DialogClickListener;
import app.common.SpanUtils;
import res.ResourceUtils;

public class NoticeSetPasswordDialog extends BaseBottomSheetDialog<GalleryDialogSetPasswordBinding> {
    public DialogClickListener listener;
    /**
     * Stored once in the constructor and read only in initData.
     */
    public int passwordType;

    public NoticeSetPasswordDialog(Context context, int type) {
        super(context, R.style.BottomSheetDialog);

        this.passwordType = type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both buttons call the listener before dismissing: close reports false and confirm
        // reports true.
        binding.commonDialogClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.dialogClick(view, 0, false);
                }
                dismiss();
            }
        });
        binding.commonDialogConfirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (listener != null) {
                    listener.dialogClick(view, 0, true);
                }
                dismiss();
            }
        });

        // Type 3 shows the highlighted new-password texts
        boolean isCustomPwd = passwordType == 3;
        // For type 3 the content goes through SpanUtils.highlightBoldTags with the c006AFF color;
        // other types get a plain string and a different title.
        CharSequence content = isCustomPwd
                ? SpanUtils.highlightBoldTags(ResourceUtils.getString(2131755335), ResourceUtils.getColor(R.color.c006AFF))
                : ResourceUtils.getString(2131755394);
        binding.commonDialogContent.setText(content);
        binding.commonDialogTitle.setText(isCustomPwd ? 2131755336 : 2131755579);
    }
}
