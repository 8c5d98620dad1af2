/*
 * Shows a bottom sheet whose number picker offers slideshow durations from 1s to 5s, with a close
 * icon and an OK button. The picker starts at selectedSeconds, so that field must be set before
 * initData runs. Picker changes and both clicks go to separate listener classes that each receive
 * this dialog.
 */
package com.lorvizo.gallery.details.dialog;

import android.content.Context;
import android.os.Bundle;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogSlideshowSelecteBinding;

import app.dispatch2.ActionDispatcher;

import font.FontLoader;

import gallery.click.GalleryClickListener;
import gallery.click.SlideshowCloseListener;

public class SlideshowSelectDialog extends BaseBottomSheetDialog<GalleryDialogSlideshowSelecteBinding> {

    public static final int DEFAULT_DELAY = 0;

    public static interface OnSlideshowSelectListener {

    }

    /**
     * Read once in initData as the picker's starting value; the default 2 selects the label "2s".
     */
    public int selectedSeconds = 2;

    public OnSlideshowSelectListener listener;

    public SlideshowSelectDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Touching outside the sheet does not dismiss it, so the close icon or OK button ends the
        // selection.
        setCanceledOnTouchOutside(false);

        // Builds the labels "1s" to "5s": for i from 0 to 4 the label is i + 1 followed by 's'.
        String[] values = new String[5];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(i + 1) + 's';
        }
        binding.npvDuration.setDisplayedValues(values);
        // A minimum of 1 and a maximum of values.length make picker value v show label values[v -
        // 1], so value 3 shows "3s" and the value equals the seconds.
        binding.npvDuration.setMinValue(1);
        binding.npvDuration.setMaxValue(values.length);
        binding.npvDuration.setContentTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        binding.npvDuration.setHintTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        binding.npvDuration.setValue(selectedSeconds);
        // Value changes are handed to ActionDispatcher with this dialog and code 10, which handles
        // them.
        binding.npvDuration.setOnValueChangedListener(new ActionDispatcher(this, 10));

        binding.ivClose.setOnClickListener(new SlideshowCloseListener(this));
        binding.tvOk.setOnClickListener(new GalleryClickListener(this, 0));
    }


}
