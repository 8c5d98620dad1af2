/*
 * Handles a tap on the uninstall shortcut. It clears the full-screen ad slot, finishes all open
 * activities and logs the click. It then either starts the splash screen flagged as coming from
 * this shortcut or routes to the uninstall notice, and finishes itself in both cases. The choice
 * comes from a local preference in debug mode and from a remote config flag otherwise.
 */
package com.lorvizo.bases.global.shortcut;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads3.AdManager;
import app.adconfig.AdConfig;
import app.assets.DiagnosticsHelper;
import app.common.AppIconManager;
import app.detail.GalleryUtils;
import app.global.AppStateManager;
import app.helper.AppHelper;
import app.router.Router;

public class ShortcutNativationActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdManager.Holder.INSTANCE.getFullAdManager().currentSlot = null;
        // Runs before super.onCreate, so the other screens are told to finish before this one is
        // set up.
        AppStateManager.instance.finishAllActivities();
        super.onCreate(savedInstanceState);
        GalleryUtils.logAction("uninstall", "uninstall_widget_click");

        boolean enableAd = false;
        try {
            // Any failure while reading either setting leaves enableAd false, which selects the
            // uninstall notice.
            if (DiagnosticsHelper.isDebugMode()) {
                enableAd = AppHelper.getBoolean("debug_enable_show_splash_uninstall", Boolean.FALSE);
            } else {
                String ad = AdConfig.getConfigString(this, "enable_ad_for_uninstall_shortcut", "");
                if (!TextUtils.isEmpty(ad)) {
                    // Only the exact string "1" turns it on; an empty value keeps it off.
                    enableAd = "1".equals(ad);
                }
            }
        } catch (Exception ignored) {
        }

        if (enableAd) {
            try {
                String className = "veldaren.calculatorvault.photovault.hider.SplashActivity";
                // With a fake icon label X the component becomes SplashActivity.X; with no label
                // the plain class name is used.
                String alias = AppIconManager.getInstance().getFakeIconLabel();
                if (!TextUtils.isEmpty(alias)) {
                    className += "." + alias;
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(this, className));
                intent.putExtra("uninstallShortcut", 2);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            Router.build("UninstallNoticeActivity").navigate(this, -1);
        }
        // Reached after either branch, including a swallowed launch failure.
        finish();
    }
}
