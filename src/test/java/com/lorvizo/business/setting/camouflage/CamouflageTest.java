/*
 * Checks that choosing a disguise icon on CamouflageActivity and confirming it in SetIconDialog
 * enables the matching launcher alias, disables the plain splash component, and is remembered by
 * AppIconManager. The icon list is measured and laid out by hand so its view holders exist. The
 * main looper is idled between steps so posted work runs, and the AppIconManager singleton is
 * reset so the stored choice is read afresh.
 */
package com.lorvizo.business.setting.camouflage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lorvizo.business.setting.camouflage.dialog.SetIconDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.common.AppIconManager;
import app.global.MainApplication;
import app.helper.AppHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CamouflageTest {
    /**
     * Class name of the default launcher entry; each alias is this name plus "." and the icon
     * name, as with ".browser1".
     */
    private static final String SPLASH = "veldaren.calculatorvault.photovault.hider.SplashActivity";

    @After
    public void tearDown() {
        // The stored label and the cached AppIconManager instance both outlive the test, so both
        // are cleared for the next one.
        AppHelper.removeKey("fake_icon_label");
        AppIconManager.instance = null;
    }

    @Test
    public void aChosenIconSwitchesTheLauncherAliasAndStaysTheCurrentIcon() {
        Application app = RuntimeEnvironment.getApplication();
        CamouflageActivity screen = Robolectric.buildActivity(CamouflageActivity.class,
                new Intent(app, CamouflageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without a measure and layout pass, here at 480×1600, the list has no attached holders
        // and findViewHolderForAdapterPosition returns null.
        screen.mViewBinding.rvIcon.measure(0, 0);
        screen.mViewBinding.rvIcon.layout(0, 0, 480, 1600);

        // rows: Calculator title, default, calculator2, calculator3, Browser title, browser1, ...
        screen.mViewBinding.rvIcon.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("browser1", screen.selectedIcon.name);
        screen.mViewBinding.tvSave.performClick();
        SetIconDialog dialog = (SetIconDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.binding.setButton.performClick();
        // Six seconds of main-looper time let the dialog's delayed work finish before the
        // component states are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        PackageManager pm = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, SPLASH + ".browser1")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, SPLASH)));
        // the next start still knows which icon is on the launcher
        AppIconManager.instance = null;
        // With the cached instance dropped, getInstance builds a new manager, which still reports
        // browser1 as the current alias.
        assertEquals("browser1", AppIconManager.getInstance().getCurrentAlias().name);
    }
}
