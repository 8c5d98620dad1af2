/*
 * Non-cancelable notice showing how much memory remains and how much is needed, each as a colored
 * figure inside its formatted message; its updateSettings button is the only way forward and is
 * handled by StorageCleanerClickListener.
 */
package com.lorvizo.bases.component.dialog;

import android.content.Context;
import android.os.Bundle;

import app.common.StringUtils;
import app.dialog.StorageCleanerClickListener;
import res.ResourceUtils;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.databinding.BaseDialogLowMemoryBinding;

import java.util.Locale;

public class LowMemoryNoticeDialog extends BaseBottomDialog<BaseDialogLowMemoryBinding> {
    public String remainText, neededText;
    public static final int DEFAULT_LEVEL = 0;

    /**
     * Whether a click on updateSettings also closes this dialog and finishes its host (the
     * splash); the debug page turns it off to stay open.
     */
    public boolean autoDismiss = true;

    public LowMemoryNoticeDialog(Context context, int remain, int needed) {
        super(context);
        remainText = StringUtils.joinObjects(remain, "M");//最后一个地方是M,单位
        neededText = StringUtils.joinObjects(needed, "M");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Neither an outside touch nor the back key closes it, leaving updateSettings as the exit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The figure is wrapped in an HTML font tag and StringUtils.toSpanned turns the formatted
        // result into styled text; tipNeeded below uses a different color.
        binding.tipRemain.setText(StringUtils.toSpanned(ResourceUtils.formatString(R.string.storage_cleaner_dialog_memory_to_notify_remain, String.format(Locale.ENGLISH, "<font color='#EE403E'>%s</font>", remainText))));
        binding.tipNeeded.setText(StringUtils.toSpanned(ResourceUtils.formatString(R.string.storage_cleaner_dialog_memory_to_notify_need, String.format(Locale.ENGLISH, "<font color='#0163F7'>%s</font>", neededText))));
        binding.updateSettings.setOnClickListener(new StorageCleanerClickListener(this));
    }
}
