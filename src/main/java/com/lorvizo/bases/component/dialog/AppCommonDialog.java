/*
 * Bottom-sheet confirm dialog built from a DialogParams. The constructor picks the sheet style and
 * immersive mode, and initData copies the title, texts, caps settings and button visibility onto
 * the binding. onClick and the close icon report the tap to the matching listener with
 * params.dialogCode, then dismiss. With preventBack set, onKeyDown swallows the back key and, when
 * a key listener is given, closes the host's dialog and finishes the host activity.
 */
package com.lorvizo.bases.component.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.dialog.DialogClickCallback;
import app.dialog.DialogClickListener;
import dialogs.DialogKeyListener;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseDialogBottomCommonBinding;

import host.HostBackKeyListener;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

public class AppCommonDialog extends BaseBottomSheetDialog<BaseDialogBottomCommonBinding> implements View.OnClickListener {
    public final DialogParams params;

    public AppCommonDialog(Context context, DialogParams params) {
        // useDefaultStyle true selects BottomSheetDialog; false selects BottomSheetDialogNav and
        // turns immersive on. params must be non-null here, since one of its fields is read first
        // of all.
        super(context, params.useDefaultStyle ? R.style.BottomSheetDialog : R.style.BottomSheetDialogNav);
        this.params = params;
        immersive = !this.params.useDefaultStyle;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        if (params == null) return;

        // With the default cancelOnTouchOutside of false, a tap outside the sheet leaves it open.
        setCanceledOnTouchOutside(params.cancelOnTouchOutside);

        binding.title.setText(params.title);
        binding.content.setText(params.message);
        binding.cancel.setText(params.cancelText);
        binding.confirm.setText(params.confirmText);
        binding.title.setAllCaps(false);
        binding.cancel.setAllCaps(params.allCapsCancel);
        binding.confirm.setAllCaps(params.allCapsConfirm);

        // Despite its name, titleBgColor styles the confirm button. The default of -1 keeps the
        // button's own background; any other value is read as a color resource and drawn as a
        // rectangle with 12dp corners. setColor gives one solid color, so the gradient settings do
        // not change the fill.
        if (params.titleBgColor != -1) {
            int radius = ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.dp_12);
            int color = ResourceUtils.getColor(params.titleBgColor);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(radius);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gradientDrawable.setColor(color);
            binding.confirm.setBackground(gradientDrawable);
        }
        // hideFirstButton removes the cancel button from layout, and the close icon shows only
        // with showCloseIcon.
        binding.cancel.setVisibility(params.hideFirstButton ? View.GONE : View.VISIBLE);
        binding.close.setVisibility(params.showCloseIcon ? View.VISIBLE : View.GONE);

        //image
        if (!TextUtils.isEmpty(params.imageUrl)) {
        } else if (params.imageRes >= 0) {
            binding.icon.setImageResource(params.imageRes);
        }
        //event
        if (params.showCloseIcon)
            binding.close.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (params.closeListener != null)
                        params.closeListener.dialogClick(v, params.dialogCode, true);
                    dismiss();
                }
            });
        binding.confirm.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    public int getDialogCode() {
        // Returns 0 when there are no params, the same as an unset dialogCode.
        return params == null ? 0 : params.dialogCode;
    }

    @Override
    public void onClick(View v) {
        if (params.clickListener != null)
            params.clickListener.dialogClick(v, params.dialogCode, v.getId() == R.id.common_dialog_confirm);
        // isShowing avoids a second dismiss in case the listener already closed the dialog.
        if (params.dismissOnClick && isShowing()) {
            dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is intercepted, not key repeats. It is consumed even without a
        // key listener, so the dialog stays open.
        if (params.preventBack && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // keyListener must be a HostBackKeyListener here, or the cast below throws
            // ClassCastException.
            if (params.keyListener != null) {
                // close the host's dialog and finish the host activity
                HostBackKeyListener keyListener = (HostBackKeyListener) params.keyListener;
                BaseBottomSheetDialog hostDialog = keyListener.host.dialog;
                if (hostDialog != null) {
                    hostDialog.dismiss();
                }
                keyListener.host.selfFinishHostActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Plain settings holder whose public fields callers fill. By default the buttons dismiss the
     * dialog on click, outside taps don't cancel, back isn't blocked, the default style is used
     * and both buttons are all-caps.
     */
    public static class DialogParams {
        public int dialogCode;
        public String title;
        public CharSequence message;
        public int imageRes;
        public String confirmText;
        public String cancelText;
        String imageUrl;
        public boolean hideFirstButton = false;
        public DialogClickListener clickListener;
        public DialogClickCallback closeListener;//关闭监听
        public DialogKeyListener keyListener;//返回按钮监听
        public boolean showCloseIcon;
        public boolean dismissOnClick = true;
        public boolean cancelOnTouchOutside = false;
        public Context context;
        public boolean preventBack = false;//点返回按钮 dialog 不能被消失
        public boolean useDefaultStyle = true;//使用默认样式，false 时使用 BottomSheetDialogNav 样式
        /**
         * -1 means no custom confirm-button color; other values are color resource ids.
         */
        public int titleBgColor = -1;
        public boolean allCapsCancel = true;
        public boolean allCapsConfirm = true;
    }

    /**
     * The name most callers build the dialog's settings under: the same settings holder, with
     * DialogParams' fields.
     */
    public static class Builder extends DialogParams {
    }
}
