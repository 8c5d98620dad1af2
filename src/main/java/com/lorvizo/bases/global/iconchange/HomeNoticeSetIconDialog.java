/*
 * Shows a bottom sheet whose tip text is the set-icon string with its bold-tagged parts colored.
 * The cancel button closes it, and a show event is logged each time its data is set up.
 */
package com.lorvizo.bases.global.iconchange;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.bases.databinding.BaseDialogHomeSetIconBinding;

import app.common.SpanUtils;
import app.detail.GalleryUtils;
import app.hider.LauncherAlias;
import res.ResourceUtils;

import ui.listener.DebouncedClickListener;

public class HomeNoticeSetIconDialog extends BaseBottomSheetDialog<BaseDialogHomeSetIconBinding> {
    public HomeNoticeSetIconDialog(Context context, LauncherAlias v, LauncherAlias v2) {
        super(context, R.style.BottomSheetDialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initListeners() {
        binding.cancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                HomeNoticeSetIconDialog.this.dismiss();
            }
        });
        binding.set.setOnClickListener(new DebouncedClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Touching outside the sheet does not close it; the cancel button does.
        setCanceledOnTouchOutside(false);
        // highlightBoldTags receives the raw string and the color, and its result goes straight
        // into the tip view.
        CharSequence spannable = SpanUtils.highlightBoldTags(ResourceUtils.getString(R.string.base_set_icon_button), ResourceUtils.getColor(R.color.cFF9F0A));
        binding.tip.setText(spannable);
        // Logged from initData, so it fires once per setup of the sheet's data.
        GalleryUtils.logAction("home_askicon", "home_askicon_show");
    }
}
