/*
 * Bottom-sheet dialog that thanks the user for rating. The app name is filled into its title, and
 * its only action is the OK button, which closes it.
 */
package com.lorvizo.business.setting.settings.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.setting.databinding.SettingDialogThanksForRateBinding;

import ui.listener.DebouncedClickListener;

public class ThanksForRateDialog extends BaseBottomSheetDialog<SettingDialogThanksForRateBinding> {

    public ThanksForRateDialog(Context context) {
        super(context, R.style.BottomSheetDialogType2);
    }

    @Override
    public void initListeners() {
        Resources resources = getContext().getResources();
        // The app name is passed as the format argument of the title string, so it is inserted
        // wherever the resource text places it.
        binding.titleText.setText(resources.getString(R.string.st_settings_dia_thanks_for_rate_title, resources.getString(R.string.app_name)));
        binding.okButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }
}
