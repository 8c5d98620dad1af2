/*
 * Shows a bottom-sheet notice after files are unhidden, which its confirm button closes. With an
 * Activity context, initData adapts the layout to the user's status and then sets the shared
 * AdManager.Holder.INSTANCE.loaded flag to true. VIP users lose the progress view, while
 * test-channel users get an ad-colored container and a resized progress view that plays an
 * animation. Dismissing turns off the lock flag, empties the ad container, closes the sheet and
 * resets the loaded flag.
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
import com.lorvizo.gallery.databinding.GalleryDialogUnhiddenSuccessBinding;

import res.ResourceUtils;

public class UnHiddenFileSuccessDialog extends BaseBottomSheetDialog<GalleryDialogUnhiddenSuccessBinding> {

    protected UnHiddenFileSuccessDialog() {
        super(null, 0);
    }

    @Override
    public void dismiss() {
        // If a step throws, the steps after it are skipped and the stack trace is printed instead
        // of being swallowed.
        try {
            AppStateManager.instance.setLockEnabled(false);
            binding.adContainer.removeAllViews();
            super.dismiss();
            AdManager.Holder.INSTANCE.loaded = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        binding.commonDialogConfirm.setOnClickListener(v -> dismiss());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Without an Activity context, the view keeps its inflated layout and the loaded flag is
        // not set.
        if (context instanceof Activity) {
            boolean isTestChannel = AdManager.isTestChannel(context);
            boolean isVipUser = AdManager.isVipUser(context);
            // VIP is checked before the test channel, so a user who is both gets only the VIP
            // layout.
            if (isVipUser) {
                binding.progress.setVisibility(View.GONE);
                binding.bottomContainer.setPadding(0, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_20), 0, 0);
            } else if (isTestChannel) {
                //背景颜色
                try {
                    // A failed color lookup is ignored so that the remaining layout changes still
                    // apply.
                    int dialogAdBgColor = AdConfig.getDialogAdBgColor(context);
                    binding.adContainer.setBackgroundColor(dialogAdBgColor);
                } catch (Exception ignored) {
                }
                binding.bottomContainer.setPadding(0, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_20), 0, 0);
                ViewGroup.LayoutParams layoutParams = binding.progress.getLayoutParams();
                // The margin and the dp_72 height change only for margin-aware params;
                // setLayoutParams runs regardless.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                    layoutParams.height = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_72);
                }
                binding.progress.setLayoutParams(layoutParams);
                binding.progress.setAnimation("ad_smail_banner.json");
            }
            // Reached for every Activity context, whichever branch ran, including neither.
            AdManager.Holder.INSTANCE.loaded = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the base handling runs here; no system bar update follows.
        super.onWindowFocusChanged(hasFocus);
    }
}
