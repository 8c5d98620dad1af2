/*
 * First screen of the uninstall flow. It shows a notice text with the app name filled in and its
 * bold-tagged parts highlighted in a colour. The bottom button opens AppUninstallFeedbackActivity
 * and logs a confirm event. Back, from the title bar or the system, logs a decline event first,
 * and each resume logs a show event.
 */
package com.lorvizo.business.setting.uninstall;

import app.detail.GalleryUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import veldaren.calculatorvault.photovault.hider.R;

import app.recents.BarHeightUtils;

import app.base.activity.BaseActivity;

import res.ResourceUtils;

import app.common.SpanUtils;

import ui.listener.DebouncedClickListener;

import com.lorvizo.business.setting.databinding.SettingActivityUninstallBinding;

public class AppUninstallNoticeActivity extends BaseActivity<SettingActivityUninstallBinding> {

    @Override
    public void initCreate(Bundle savedInstanceState) {
        mViewBinding.contentRoot.setPadding(0, BarHeightUtils.getStatusBarHeight(this),0,0);
        ViewGroup.LayoutParams layoutParams = mViewBinding.uninstallBackground.getLayoutParams();
        // Same sizing as the feedback screen: 0.6627 of the screen height in pixels, rounded.
        layoutParams.height = Math.round(getResources().getDisplayMetrics().heightPixels * 0.6627F);
        mViewBinding.uninstallBackground.setLayoutParams(layoutParams);
        String originText = getResources().getString(R.string.st_settings_uninstall_text_2, ResourceUtils.getString(R.string.app_name));
        // The app name is formatted in before highlighting, so the tags are processed on the final
        // text.
        mViewBinding.uninstallContent.setText(SpanUtils.highlightBoldTags(
                originText,
                ResourceUtils.getColor(R.color.cF1980D)
        ));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.titleBinding.rootView.setLeftBack(mOnFilterClickListener);
        mViewBinding.bottomUninstallButton.setOnClickListener(mOnFilterClickListener);
    }

    private final DebouncedClickListener mOnFilterClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.bottom_uninstall_btn) {
                checkFullAdAndJumpFeedback();
            } else if (v.getId() == R.id.title_bar_left) {
                onBackPressed();
            }
        }
    };

    /**
     * Starts the feedback screen without finishing this one, so Back from the feedback screen
     * returns here.
     */
    private void checkFullAdAndJumpFeedback() {
        Context context = thisActivity();
        Intent intent = new Intent(context, AppUninstallFeedbackActivity.class);
        context.startActivity(intent);
        GalleryUtils.logAction("uninstall", "uninstall_yes");
    }

    @Override
    public void onBackPressed() {
        GalleryUtils.logAction("uninstall", "uninstall_no");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate so the base onCreate already sees it.
        autoAdapterStatusBarG = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useImmersiveStatusBar() {
        return true;
    }

    @Override
    public boolean needLoadOpenAd() {
        return false;
    }

    @Override
    public boolean needLockByCal() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        GalleryUtils.logAction("uninstall", "uninstall_show");
    }
}
