/*
 * Shows a bottom-sheet notice after files are deleted, which its confirm button closes. initData
 * adapts the layout to the user's status: VIP users lose the progress view and get top padding,
 * while test-channel users get an ad background color and a resized progress view that plays an
 * animation. With an Activity context, showing sets the shared AdManager.Holder.INSTANCE.loaded
 * flag to true, and dismiss clears it after turning off the lock flag and emptying the ad
 * container.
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
import app.recents.BarHeightUtils;

import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog;
import com.lorvizo.gallery.databinding.GalleryDialogDeleteSuccessBinding;

import res.ResourceUtils;

public class DeleteFileSuccessDialog extends BaseBottomSheetDialog<GalleryDialogDeleteSuccessBinding> {

    protected DeleteFileSuccessDialog() {
        super(null, 0);
    }

    @Override
    public void dismiss() {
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
        // Clears the content text, and nothing in this class sets it again.
        binding.commonDialogContent.setText(null);
        // The layout changes and the loaded flag need an Activity context; with any other context
        // the view stays as inflated.
        if (context instanceof Activity) {
            boolean isTestChannel = AdManager.isTestChannel(context);
            boolean isVipUser = AdManager.isVipUser(context);
            // VIP is checked first, so a user who is both VIP and on the test channel takes only
            // this branch.
            if (isVipUser) {
                binding.progress.setVisibility(View.GONE);
                binding.bottomContainer.setPadding(0, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_20), 0, 0);
            } else if (isTestChannel) {
                // A failed color lookup is swallowed so that the padding and progress changes
                // below still run.
                try {
                    int dialogAdBgColor = AdConfig.getDialogAdBgColor(context);
                    binding.adContainer.setBackgroundColor(dialogAdBgColor);
                } catch (Exception ignored) {
                }
                binding.bottomContainer.setPadding(0, ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_20), 0, 0);
                ViewGroup.LayoutParams layoutParams = binding.progress.getLayoutParams();
                // Only margin-aware params get the top margin cleared and the height set to dp_72;
                // setLayoutParams still runs either way.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = 0;
                    layoutParams.height = ResourceUtils.getDimensionPixelSize(context, R.dimen.dp_72);
                }
                binding.progress.setLayoutParams(layoutParams);
                binding.progress.setAnimation("ad_smail_banner.json");
            }
            // Set for every Activity context, including users who are neither VIP nor on the test
            // channel.
            AdManager.Holder.INSTANCE.loaded = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // After the base handling, the system bar styling is reapplied to this dialog's window on
        // every focus change.
        super.onWindowFocusChanged(hasFocus);
        BarHeightUtils.updateSystemBars(getWindow());
    }
}
