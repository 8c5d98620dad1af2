/*
 * Lets the user pick how many failed attempts, from 1 to 6, trigger intruder capture. The saved
 * "intruder_chance" value sets the start position, and the confirm button is enabled only while
 * the pick differs from it. Save dismisses and passes the picked value to the listener; close
 * calls onCancel and dismisses.
 */
package com.lorvizo.lock.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import font.FontLoader;
import app.helper.AppHelper;
import res.ResourceUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.lock.databinding.LockViewTimesInterderBinding;

/**
 * 捕捉入侵者 弹框
 */
public class IntruderErrorTimesDialog extends BaseBottomSheetDialog<LockViewTimesInterderBinding> {
    /**
     * Saved value clamped to 0..6, where 0 means nothing usable was saved.
     */
    public int intruderChance;
    public SelectedTimeDialog.OnTimeSelectedListener listener;

    public IntruderErrorTimesDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        NumberPickerView npvHour = binding.npvHour;
        // Index 0 uses the singular string with 1, the rest use the plural with 2 to 6, matching
        // picker values 1 to 6.
        String[] displayedValues = new String[6];
        for (int i = 0; i < 6; i++) {
            int textId = i == 0 ? R.string.time : R.string.times;
            displayedValues[i] = ResourceUtils.getFormattedString(textId, (i + 1));
        }
        npvHour.setDisplayedValues(displayedValues);
        npvHour.setMinValue(1);
        npvHour.setMaxValue(6);
        binding.npvHour.setContentTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        binding.npvHour.setHintTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        intruderChance = AppHelper.getInt("intruder_chance", 0);
        // Example: a stored 9 becomes 6; a stored -2 or a missing key becomes 0, so the picker
        // starts at 3 and confirm stays enabled.
        if (intruderChance <= 0) {
            intruderChance = 0;
        } else if (intruderChance > 6) {
            intruderChance = 6;
        }
        npvHour.setValue(intruderChance == 0 ? 3 : intruderChance);
        binding.npvHour.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // With nothing saved, intruderChance is 0, so every value the picker can show
                // enables confirm.
                setConfirmEnabled(newVal != intruderChance);
            }
        });
        binding.modeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        binding.modeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, save does nothing and the dialog stays open.
                if (listener != null) {
                    dismiss();
                    listener.onTimeSelected(binding.npvHour.getValue());
                }
            }
        });
        // Confirm starts disabled only when a saved value exists, since the picker then starts on
        // that value.
        if (intruderChance != 0) {
            setConfirmEnabled(false);
        }
    }

    public final void setConfirmEnabled(boolean enable) {
        binding.modeSave.setEnabled(enable);
        // Dims the button to half opacity while it is disabled.
        binding.modeSave.setAlpha(enable ? 1f : 0.5f);
    }
}
