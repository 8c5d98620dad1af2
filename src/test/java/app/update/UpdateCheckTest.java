/*
 * Tests the update check end to end against a local server, whose address setUp writes into the
 * app's cleared preferences. For a start-up check, start() runs UpdateChecker.checkUpdate on a
 * bare activity, and the check starts a DownloadService that the test runs by hand. The test then
 * waits until the service has stored "updateinfoCode"; a second start reads that stored result and
 * decides whether to show the dialog. The settings test installs the store package and hands the
 * app-update library a fake manager through the factory shadow, then taps the update row and waits
 * for the upgrade dialog.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.update.dialog.CustomUpgradeGuideDialog;
import com.lorvizo.business.setting.settings.SettingsActivity;
import com.lorvizo.business.setting.settings.SettingsScreenTest;
import com.lorvizo.gallery.VaultTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.config.SettingsStore;
import app.global.MainApplication;
import com.dordanix.core.service.DownloadService;
import update.server.LocalUpdateServer;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The update check against the update server's stand-in: the check the splash makes at start
 * (the splash itself stops at its native-library gate, so its call is made as it makes it) and
 * the update row of the settings screen, whose upgrade dialog reads the plan file of the offered
 * version. Play's in-app update manager is a host: the library's FakeAppUpdateManager stands in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class, shadows = UpdateCheckTest.PlayUpdateHost.class,
        instrumentedPackages = "com.google.android.play.core.appupdate")
public class UpdateCheckTest {
    /**
     * The version code the check reports; releases of 1213 are newer, and 1212 is equal and so not
     * newer.
     */
    private static final int APP_VERSION = 1212;

    /** Play's update manager on this device: a fake one, answering what the test sets. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayUpdateHost {
        /**
         * Static because shadow methods are static; the settings test assigns it before the
         * settings screen asks the factory for a manager.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return manager;
        }
    }

    /**
     * JUnit makes one instance per test method, so each test has its own server, started in setUp
     * and stopped in tearDown.
     */
    private final LocalUpdateServer server = new LocalUpdateServer();
    private Application app;
    private ActivityController<SettingsActivity> settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start();
        // the app's preferences file is held process-wide (prefs.Prefs): start from a new install
        SettingsStore.getPrefs(app).edit().clear()
                .putString("update_server_url", server.getUrl())
                .putString("upgrade_plan_url", server.getPlanUrl())
                .apply();
    }

    @After
    public void tearDown() {
        // Only the settings test opens the screen, so the other tests have nothing to destroy.
        if (settings != null) {
            settings.destroy();
        }
        server.stop();
    }

    /**
     * Builds a release for this app's package; the dialog assertions read back its version name,
     * its "What's new" text and its two-item list.
     */
    private LocalUpdateServer.Release release(int versionCode, String versionName) {
        return new LocalUpdateServer.Release(app.getPackageName(), versionCode, versionName, "What's new",
                Arrays.asList("Faster import", "Fixes"), "A", "https://store.example/app");
    }

    /** One start of the app: the splash's update check, as SplashActivity.onCreate calls it. */
    private AppCompatActivity start() {
        AppCompatActivity splash = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpdateChecker.UpdateConfig config = new UpdateChecker.UpdateConfig();
        config.serverUrl = "https://config.appvendor.example/hider";
        config.appVersionCode = APP_VERSION;
        UpdateChecker.checkUpdate(splash, config);
        // Runs the posted work, so the service start made by the check is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** The system runs the service the check started, which asks the server. */
    private void runStartedDownloadService() throws InterruptedException {
        // Robolectric records a started service without running it; this pops that intent and
        // checks it targets DownloadService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // Runs the service as the system would: onCreate, then onStartCommand with flags 0 and
        // start id 1.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        // With "" as the default, a missing key also counts as not yet stored, so the wait ends
        // only once the service has written a result.
        VaultTestBase.waitFor(() -> !SettingsStore.getPrefs(app).getString("updateinfoCode", "").isEmpty());
    }

    @Test
    public void aNewerReleaseIsOfferedOnTheNextStart() throws Exception {
        server.publish(release(1213, "1.2.1.3"));
        start();
        runStartedDownloadService();
        // The first request carried the app's version code as its "version" parameter, "1212".
        assertEquals(String.valueOf(APP_VERSION), server.getQueries().get(0).get("version"));

        // The second start acts on what the first one stored.
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppCommonDialog);
        assertTrue(dialog.isShowing());
        assertEquals("1.2.1.3", ((TextView) dialog.findViewById(R.id.common_dialog_title)).getText().toString());
        // The content is the release's list of changes joined by newlines.
        assertEquals("Faster import\nFixes", ((TextView) dialog.findViewById(R.id.common_dialog_content)).getText().toString());
    }

    @Test
    public void noDialogWhenTheReleaseIsNotNewer() throws Exception {
        // An equal version code, 1212 against 1212, must not offer an update.
        server.publish(release(APP_VERSION, "1.2.1.2"));
        start();
        runStartedDownloadService();

        start();
        // No dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theSettingsUpdateRowOpensTheUpgradeDialogOfTheRelease() throws Exception {
        server.publish(release(1213, "1.2.1.3"));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Makes the store app's package appear installed.
        shadowOf(app.getPackageManager()).installPackage(store);
        PlayUpdateHost.manager = new FakeAppUpdateManager(app);
        // The fake manager reports an update with version code 1213, matching the published
        // release.
        PlayUpdateHost.manager.setUpdateAvailable(1213);

        settings = SettingsScreenTest.openSettings();
        SettingsScreenTest.tapRow(settings.get(), R.string.main_update);
        // The dialog appears only after the plan is fetched, so the test polls for it.
        VaultTestBase.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomUpgradeGuideDialog);

        CustomUpgradeGuideDialog dialog = (CustomUpgradeGuideDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.2.1.3", dialog.binding.tvTitle.getText().toString());
        assertEquals("What's new", dialog.binding.tvGuideA.getText().toString());
        // Two items, from the release's two-line list.
        assertEquals(2, dialog.binding.rcvUpdateListA.getAdapter().getItemCount());
    }
}
