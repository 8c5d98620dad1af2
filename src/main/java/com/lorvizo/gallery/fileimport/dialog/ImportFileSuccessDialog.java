/*
 * Shows a bottom-sheet notice after files are imported, which its confirm button closes. Each
 * initData call records an ask-email count of 3 through DialogDisplayHelper, then adapts the
 * layout to the user's status. VIP users lose the progress view, and test-channel users get an
 * ad-colored container and a resized progress view with an animation. This dialog never sets
 * AdManager.Holder.INSTANCE.loaded to true, although dismiss still clears it.
 */
package com.lorvizo.gallery.fileimport.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import app.adconfig.AdConfig;
import app.ads3.AdManager;
import app.global.AppStateManager;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogImportSuccessBinding;
import com.lorvizo.gallery.global.helper.DialogDisplayHelper;

import res.ResourceUtils;

public class ImportFileSuccessDialog extends BaseBottomSheetDialog<GalleryDialogImportSuccessBinding> {

    protected ImportFileSuccessDialog() {
        super(null, 0);
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void dismiss() {
        // If removing the ad views or the base dismiss throws, the reset of the loaded flag is
        // skipped and the exception is dropped.
        try {
            AppStateManager.instance.setLockEnabled(false);
            binding.adContainer.removeAllViews();
            super.dismiss();
            AdManager.Holder.INSTANCE.loaded = false;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initListeners() {
        binding.commonDialogConfirm.setOnClickListener(v -> dismiss());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before the context check, so the count is recorded even when the context is not an
        // Activity.
        DialogDisplayHelper.recordAskEmailCount(3);
        binding.commonDialogContent.setText(null);
        if (context instanceof Activity) {
            boolean isTestChannel = AdManager.isTestChannel(context);
            boolean isVipUser = AdManager.isVipUser(context);
            // VIP takes priority over the test channel when both hold.
            if (isVipUser) {
                binding.progress.setVisibility(View.GONE);
                binding.bottomContainer.setPadding(0, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_20), 0, 0);
            } else if (isTestChannel) {
                //背景颜色
                try {
                    int dialogAdBgColor = AdConfig.getDialogAdBgColor(context);
                    binding.adContainer.setBackgroundColor(dialogAdBgColor);
                } catch (Exception ignored) {
                }
                binding.bottomContainer.setPadding(0, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_20), 0, 0);
                ViewGroup.LayoutParams layoutParams = binding.progress.getLayoutParams();
                // Only margin-aware params get the top margin cleared and the dp_72 height; the
                // params are written back in every case.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                    layoutParams.height = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_72);
                }
                binding.progress.setLayoutParams(layoutParams);
                binding.progress.setAnimation("ad_smail_banner.json");
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

}
