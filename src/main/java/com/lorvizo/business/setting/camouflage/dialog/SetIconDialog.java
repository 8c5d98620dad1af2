/*
 * Bottom-sheet dialog that confirms switching the launcher icon to selectedIcon, with currentIcon
 * kept alongside it. initData shows the chosen icon and label, builds a tip with one highlighted
 * part, and blocks dismissal by back press or outside touch. The cancel button closes the dialog
 * and logs the click. The set button logs the choice, clears the aliases cached on the shared
 * controller, replaces the buttons with a progress animation and schedules an IconSwitchRunnable
 * to run 5000 ms later. Both icon fields are final and set in the constructor, so each dialog
 * serves one selection.
 */
package com.lorvizo.business.setting.camouflage.dialog;

import app.detail.GalleryUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.common.SpanUtils;
import app.global.AppStateManager;
import app.global.FakeIconController;
import app.hider.LauncherAlias;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.business.setting.databinding.SettingDialogSetIconBinding;

import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

public class SetIconDialog extends BaseBottomSheetDialog<SettingDialogSetIconBinding> {

    public static final int DEFAULT_STATE = 0;

    public final LauncherAlias selectedIcon;

    public final LauncherAlias currentIcon;

    public SetIconDialog(@NonNull Context context,
                         LauncherAlias currentIcon,
                         LauncherAlias selectedIcon) {
        super(context, R.style.BottomSheetDialog);
        this.currentIcon = currentIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public void initListeners() {
        binding.cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();

               GalleryUtils.logAction("iconcf_set", "iconcf_cancle_click");

            }
        });

        binding.setButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // selectedIcon must not be null here; a null or empty name falls back to a fixed
                // label, so the event still gets a suffix, e.g. "iconcf_set_click_calcultor1".
                String eventLabel=selectedIcon.name;
                if (TextUtils.isEmpty(eventLabel)){
                    eventLabel="calcultor1";
                }

                // The controller may be null; when present, both cached alias fields are cleared
                // before the switch is scheduled.
                FakeIconController fakeIconController = AppStateManager.instance.lockController;
                if (fakeIconController != null) {
                    fakeIconController.defaultAlias = null;
                    fakeIconController.fakeAlias = null;
                }

                GalleryUtils.logAction("iconcf_set", TextUtils.concat("iconcf_set_click_", eventLabel).toString());

                // Hiding the prompt and both buttons during the animation means set cannot be
                // pressed a second time while the 5 second wait runs.
                binding.topLayout.setVisibility(View.GONE);
                binding.tipText.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.GONE);
                binding.setButton.setVisibility(View.GONE);

                binding.animationView.setVisibility(View.VISIBLE);
                binding.processingText.setVisibility(View.VISIBLE);
                binding.animationView.playAnimation();

                // Posting on setButton, which is GONE but still attached, runs the runnable on the
                // main thread after 5000 ms, passing this dialog and the value 5.
                binding.setButton.postDelayed(new IconSwitchRunnable(SetIconDialog.this, 5), 5000);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Together these stop back presses and outside taps from closing the dialog, so the cancel
        // button is the only way out before set is pressed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.iconImage.setImageResource(selectedIcon.kind);
        binding.labelText.setText(selectedIcon.getIconResId());

        String replaceStr = ResourceUtils.getFormattedString(2131755345,
                ResourceUtils.getString(2131755699));

        String content = replaceStr + " " + ResourceUtils.getString(2131755665);
        // Only the replaceStr part of the combined text is drawn in white; the sentence appended
        // after the space keeps the default colour.
        SpannableString contentSpannableString = SpanUtils.highlightText(content, replaceStr, Color.WHITE);
        binding.tipText.setText(contentSpannableString);

    }
}
