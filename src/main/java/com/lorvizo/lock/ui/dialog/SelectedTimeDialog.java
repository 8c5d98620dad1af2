/*
 * Bottom sheet that lets the user pick a duration on three pickers: hours 0–23, and minutes and
 * seconds 0–59. It reports the duration as a total number of seconds. initData fills the pickers
 * and presets them from initialSeconds. It then attaches change listeners, and each change
 * recomputes totalSeconds through updateTotalSeconds and enables the save button only above zero.
 * Save hands totalSeconds to listener, and close reports a cancel. initialSeconds is read only in
 * initData, so changing it afterwards does not move the pickers.
 */
package com.lorvizo.lock.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.lock.databinding.LockViewTimeSelectedBinding;

import font.FontLoader;
import hooks.ErrorHooks;
import locale.LocaleHelper;
import res.ResourceUtils;

public class SelectedTimeDialog extends BaseBottomSheetDialog<LockViewTimeSelectedBinding> {

    /**
     * Save does nothing while this is null: the dialog stays open. Close still dismisses.
     */
    public OnTimeSelectedListener listener;
    
    // 总秒数
    public int totalSeconds;
    /**
     * When positive, initData splits this into hour, minute and second by index 0, 1 and 2 and
     * presets the pickers; zero or negative leaves them at their defaults.
     */
    public int initialSeconds;
    
    public SelectedTimeDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        
        // In right-to-left layouts the hour and second pickers swap which of the two drawables
        // they get.
        boolean isRightToLeft = LocaleHelper.isRightToLeft();
        // 左右分别设置背景
        if (isRightToLeft) {
            binding.npvHour.setSelectedBgDrawable(ResourceUtils.getDrawable(R.drawable.lock_bg_radius8_right));
            binding.npvSec.setSelectedBgDrawable(ResourceUtils.getDrawable(R.drawable.lock_bg_radius8_left));
        } else {
            binding.npvHour.setSelectedBgDrawable(ResourceUtils.getDrawable(R.drawable.lock_bg_radius8_left));
            binding.npvSec.setSelectedBgDrawable(ResourceUtils.getDrawable(R.drawable.lock_bg_radius8_right));
        }

        // Each range starts at 0, so a picker's index equals the number it shows, which
        // updateTotalSeconds relies on.
        setupPickerRange(binding.npvHour, 0, 23);
        setupPickerRange(binding.npvMin, 0, 59);
        setupPickerRange(binding.npvSec, 0, 59);
        
        // The save button starts disabled at half alpha. The listeners are attached only after the
        // preset below, so presetting changes neither totalSeconds nor the button until the user
        // moves a picker.
        updateConfirmButton(0);

        // 设置初始选中时间
        if (initialSeconds > 0) {
            // 计算时、分、秒
            int[] times = ErrorHooks.toHourMinuteSecond(initialSeconds);
            binding.npvHour.setValue(times[0]);
            binding.npvMin.setValue(times[1]);
            binding.npvSec.setValue(times[2]);
        }
        
        // 设置选中监听器
        binding.npvHour.setOnValueChangedListener((picker, oldVal, newVal) -> updateTotalSeconds(this));
        binding.npvHour.setContentTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        binding.npvHour.setHintTextTypeface(FontLoader.getFont(context, R.font.lato_bold));

        binding.npvMin.setOnValueChangedListener((picker, oldVal, newVal) -> updateTotalSeconds(this));
        binding.npvMin.setContentTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        binding.npvMin.setHintTextTypeface(FontLoader.getFont(context, R.font.lato_bold));

        binding.npvSec.setOnValueChangedListener((picker, oldVal, newVal) -> updateTotalSeconds(this));
        binding.npvSec.setContentTextTypeface(FontLoader.getFont(context, R.font.lato_bold));
        binding.npvSec.setHintTextTypeface(FontLoader.getFont(context, R.font.lato_bold));

        // 设置按钮点击事件
        binding.modeClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // Dismissal happens only inside the listener check, so the dialog never closes silently
        // without reporting a time.
        binding.modeSave.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onTimeSelected(totalSeconds);
            }
        });
    }
    
    /**
     * 设置数字选择器的范围和显示值
     */
    public final void setupPickerRange(NumberPickerView picker, int min, int max) {
        // Example: min 0 and max 23 give range 24, labels "00" to "23", and picker values 0 to 23.
        int range = max - min + 1;
        String[] displayValues = new String[range];
        for (int i = 0; i < range; i++) {
            int value = min + i;
            // 添加前导零
            if (value < 10) {
                displayValues[i] = "0" + value;
            } else {
                displayValues[i] = "" + value;
            }
        }
        picker.setDisplayedValues(displayValues);
        // Picker values are indices into displayValues, not the numbers themselves; this only
        // matches the number because every caller passes min 0.
        picker.setMinValue(0);
        picker.setMaxValue(range - 1);
    }
    
    /**
     * 更新总秒数
     */
    public static void updateTotalSeconds(SelectedTimeDialog dialog) {
        int hours = dialog.binding.npvHour.getValue();
        int minutes = dialog.binding.npvMin.getValue();
        int seconds = dialog.binding.npvSec.getValue();
        dialog.totalSeconds = hours * 3600 + minutes * 60 + seconds;
        dialog.updateConfirmButton(dialog.totalSeconds);
    }

    /**
     * 更新确认按钮状态
     */
    public final void updateConfirmButton(int totalSeconds) {
        // A zero duration cannot be saved; any positive total enables the button at full alpha.
        boolean enabled = totalSeconds > 0;
        binding.modeSave.setEnabled(enabled);
        binding.modeSave.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * 时间选择回调接口
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(int seconds);
        void onCancel();
    }
}
