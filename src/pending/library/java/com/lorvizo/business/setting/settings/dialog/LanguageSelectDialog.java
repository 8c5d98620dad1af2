/*
 * Bottom-sheet picker for the app language. A wheel lists LocaleHelper.languageNames, starts at
 * the saved language_index, and records the user's pick in selectedIndex. The close and OK buttons
 * get listener objects built with this dialog and the codes 2 and 1. Tapping outside does not
 * close it.
 */
package com.lorvizo.business.setting.settings.dialog;

import android.os.Bundle;

import app.helper.AppHelper;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.business.setting.databinding.SettingDialogLanguageSelecteBinding;

import app.font.FontLoader;

import app.click.CloseClickListener;

import locale.LocaleHelper;

import ratedialog.RateClickListener;

public class LanguageSelectDialog extends BaseBottomSheetDialog<SettingDialogLanguageSelecteBinding> {

    /**
     * Starts as the stored index and is updated on every picker change.
     */
    public int selectedIndex;

    @Override
    public void initData(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);

        NumberPickerView pv = binding.languagePicker;
        String[] language = LocaleHelper.languageNames;
        pv.setDisplayedValues(language);
        pv.setMinValue(0);
        // The range 0 to length - 1 keeps every value a valid index into the names array.
        pv.setMaxValue(language.length - 1);
        // Falls back to 0 when no index has been saved.
        int value = AppHelper.getInt("language_index", 0);
        selectedIndex  = value;
        pv.setValue(value);

        pv.setContentTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        pv.setHintTextTypeface(FontLoader.getFont(context, R.font.lato_bold));

        pv.setOnValueChangedListener((picker, oldVal, newVal) -> selectedIndex = newVal);

        binding.closeIcon.setOnClickListener(new CloseClickListener(this, 2));
        binding.okButton.setOnClickListener(new RateClickListener(this, 1));
    }

    protected LanguageSelectDialog() {
        // Passes a null context and style 0 to the base class.
        super(null, 0);
    }
}
