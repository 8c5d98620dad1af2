/*
 * Checks how LockService reacts to the foreground app it reads from usage events. Each test
 * creates the service, grants usage access and the overlay permission, and points the shared
 * LockSettings at the shadow UsageStatsManager. comesToFront then adds a foreground event and runs
 * one TopAppTimerTask poll directly, so no real timer is involved. Mail is marked locked through
 * lockMail, and results are read from service.floatWindow and from the activities the application
 * records as started. LockTestSupport.release clears the process-wide settings and database before
 * and after each test.
 */
package com.lorvizo.lock.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;

import com.lorvizo.database.db.HiderDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import app.appinfo.AppItem;
import app.global.MainApplication;
import com.lorvizo.lock.LockTestSupport;
import app.lock.LockSettings;
import app.lockwindow.view.LockWindow;
import app.storage2.HiddenFolderInfo;
import com.lorvizo.lock.ui.lockwindow.windows.LockAppActivity;

/** The lock service watching the foreground app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LockServiceTest {
    private Application app;
    private LockService service;
    /**
     * Timestamp of the last event added; comesToFront keeps every later event strictly after it.
     */
    private long eventTime;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears state an earlier test in the same process may have left.
        LockTestSupport.release();
        service = Robolectric.buildService(LockService.class).create().get();
        // usage access and the overlay permission, granted after start-up so no real timer runs
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // The poll reads usage through the manager held in the settings singleton, so the shadowed
        // one is stored there.
        LockSettings.Holder.INSTANCE.usageStatsManager = app.getSystemService(UsageStatsManager.class);
    }

    @After
    public void tearDown() {
        // Stops any timer the service started so it does not run on into the next test.
        service.stopTopAppTimer();
        LockTestSupport.release();
    }

    /** Runs the poll once; the main thread then handles what it posted up to the lock being shown. */
    private void comesToFront(String packageName) {
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        // Stamped one second before now, but never earlier than one millisecond after the previous
        // event: two calls in the same millisecond T get T-1000 and then T-999, so Notes then Mail
        // stay in order.
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName).setClass(packageName + ".Main")
                .setTimeStamp(eventTime = Math.max(eventTime + 1, System.currentTimeMillis() - 1000))
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        // Runs a single poll on the test thread in place of the timer.
        service.new TopAppTimerTask().run();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Stops as soon as the lock window exists and is attached, leaving later tasks such as the
        // focus fallback unrun; it also stops when the queue empties, as when no lock is due.
        while (!main.isIdle() && (service.floatWindow == null || !service.floatWindow.isWindowAttached())) {
            main.runOneTask();
        }
    }

    private void lockMail() {
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = "com.example.mail";
        // Installed with an icon so the service can load the app for its lock window.
        shadowOf(app.getPackageManager()).installPackage(mail);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.mail", new ColorDrawable());
        HiddenFolderInfo locked = new HiddenFolderInfo();
        locked.folderName = "com.example.mail";
        // A HiddenFolderInfo row whose folderName is the package is what marks the app as locked
        // in these tests.
        HiderDatabase.getInstance(app).intruderInfoDao().insert(locked);
    }

    @Test
    public void aLockedAppComingToTheFrontGetsTheLockOverlay() {
        lockMail();
        // Notes has no such row, so no window appears.
        comesToFront("com.example.notes");
        assertNull(service.floatWindow);

        comesToFront("com.example.mail");
        assertNotNull("the lock window", service.floatWindow);
        // the system gives the shown overlay focus, so its activity fallback stays off
        service.floatWindow.binding.rootView.dispatchWindowFocusChanged(true);
        // Idles a full second, the wait after which the next test sees the activity fallback, to
        // show that focus prevents it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.floatWindow.isWindowAttached());
        assertEquals("com.example.mail", service.floatWindow.appInfo.folderName);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anOverlayThatNeverGetsFocusHandsOverToTheLockActivity() {
        lockMail();
        comesToFront("com.example.mail");
        LockWindow window = service.floatWindow;
        // No focus is dispatched here, so within that second the service starts LockAppActivity
        // instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LockAppActivity.class.getName(), next.getComponent().getClassName());
        // The activity gets the same app under intent_app_info, and the unfocused overlay is
        // detached.
        AppItem shown = next.getParcelableExtra("intent_app_info");
        assertEquals("com.example.mail", shown.folderName);
        assertFalse(window.isWindowAttached());
    }

    @Test
    public void withARelockTimeAnUnlockedAppStaysOpenUntilTheTimeHasPassed() throws Exception {
        // Lock mode 1 is the relock-time mode the test name refers to.
        LockSettings.Holder.INSTANCE.lockMode = 1;
        lockMail();
        comesToFront("com.example.mail");
        // A successful unlock clears floatWindow.
        service.floatWindow.onUnlockSuccess();
        assertNull(service.floatWindow);

        // Notes, then Mail again, well within a second of the unlock.
        comesToFront("com.example.notes");
        comesToFront("com.example.mail");
        assertNull("back within a second: still unlocked", service.floatWindow);

        // A real sleep rather than looper idling; 1100 ms is just past the one-second window the
        // previous assertion relies on.
        Thread.sleep(1100);
        comesToFront("com.example.notes");
        comesToFront("com.example.mail");
        assertNotNull("back after the relock time: locked again", service.floatWindow);
    }
}
