/*
 * Bottom-sheet dialog that asks whether the user likes the app. Its title is filled in with the
 * app name. The positive answer closes the sheet and opens the rating dialog, and the negative
 * answer closes it and opens the FAQ screen. initData turns off closing by a tap outside, so the
 * user has to pick one of the two answers.
 */
package com.lorvizo.business.setting.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import app.rate2.RateHelper;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.setting.databinding.SettingDialogAskLikeBinding;
import com.lorvizo.business.setting.faq.FaqActivity;

import ui.listener.DebouncedClickListener;

public class AskLikeDialog extends BaseBottomSheetDialog<SettingDialogAskLikeBinding> {

    public AskLikeDialog(Context context) {
        super(context, R.style.BottomSheetDialogNav);
        immersive = true;
    }

    @Override
    public void initListeners() {
        Resources resources = getContext().getResources();
        binding.titleText.setText(resources.getString(R.string.st_settings_dia_ask_like_title, resources.getString(R.string.app_name)));
        // The listener is debounced so a double tap cannot open the next screen twice.
        binding.goodText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                // The context passed to the constructor must be an Activity here, or this cast
                // throws ClassCastException.
                RateHelper.showRateDialog(((Activity) context), true);
            }
        });
        binding.notReallyText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                FaqActivity.start(context,0x101);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
    }

}
