/*
 * Tests the app-lock home screen with a launcher app, Mail, installed in setUp. Both tests open
 * LockHomeActivity through the home route, building it from the intent the router records as
 * started. One waits for Mail's row, taps it and polls the database until the app is stored as
 * locked. The other reads the permission dialog's rows and grants the missing access through
 * grantThroughRow. It then checks that the dialog closes and a start_timer service intent follows.
 */
package com.lorvizo.lock.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.ui.dialog.ApplyPermissionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.appinfo.CategoryItem;
import app.global.MainApplication;
import com.lorvizo.lock.LockTestSupport;
import app.router.Router;
import app.storage2.HiddenFolderInfo;
import veldaren.calculatorvault.photovault.hider.R;

/** The app-lock home: the app list with its lock toggles, and the permission dialog it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LockHomeActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Release comes first so the Mail install lands on a cleared state.
        LockTestSupport.release();
        LockTestSupport.installLauncherApp(app, "com.example.mail", "Mail");
    }

    @After
    public void tearDown() {
        LockTestSupport.release();
    }

    @Test
    public void tappingAnAppsLockStoresItAsLocked() throws Exception {
        // Navigation only records the intent; Robolectric builds the activity from it.
        Router.build("home").navigate(app, -1);
        LockHomeActivity home = Robolectric.buildActivity(LockHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View decor = home.getWindow().getDecorView();
        // the tap guard drops taps in the first 500 ms of uptime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = null;
        // Polls up to 200 times at 20 ms, about four seconds, because the app list is not ready at
        // once; each pass idles the main looper and lays the decor out at 1080 by 1920 so the
        // RecyclerView binds its rows.
        for (int i = 0; i < 200 && row == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            row = findRow(decor, "Mail");
        }
        assertNotNull("the Mail row", row);
        row.performClick();

        List<String> locked = new ArrayList<>();
        // Storing the lock is not immediate either; the loop stops at the first non-empty read, so
        // locked holds one pass over the table and any duplicate would fail the assertion.
        for (int i = 0; i < 200 && locked.isEmpty(); i++) {
            Thread.sleep(20);
            for (HiddenFolderInfo stored : HiderDatabase.getInstance(app).intruderInfoDao().getAll()) {
                locked.add(stored.folderName);
            }
        }
        assertEquals(Collections.singletonList("com.example.mail"), locked);
    }

    @Test
    public void thePermissionDialogClosesOnceTheAccessesAreGrantedAndStartsTheLockTimer() throws Exception {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Usage access is granted before the activity opens, so the dialog should list only the
        // two accesses still missing.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        Router.build("home").navigate(app, -1);
        ActivityController<LockHomeActivity> home = Robolectric.buildActivity(LockHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Two seconds gives the dialog time to show; the latest dialog is taken to be the
        // permission dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApplyPermissionDialog dialog = (ApplyPermissionDialog) ShadowDialog.getLatestDialog();
        List<Integer> listed = new ArrayList<>();
        for (Object item : dialog.adapter.items) {
            listed.add(((CategoryItem) item).titleResId);
        }
        // Compared in order: the overlay row first, then the background activity start row.
        assertEquals("usage access is granted, so not listed", Arrays.asList(R.string.permission_overlay_title,
                R.string.permission_backgroud_activity_start_title), listed);

        // stock Android has no vendor background pop-up op: usage access and overlay are all it grants
        grantThroughRow(home, dialog, 0, () -> ShadowSettings.setCanDrawOverlays(true));
        // Row 0 is the overlay row listed above; granting it is enough for the dialog to close.
        assertFalse(dialog.isShowing());
        Intent timer = null;
        // Polls for the started service intent for up to about four seconds.
        for (int i = 0; i < 200 && timer == null; i++) {
            Thread.sleep(20);
            timer = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the lock timer starts", timer);
        assertEquals("start_timer", timer.getAction());
    }

    /** Taps a permission row, grants the access in the settings page it opens, and comes back. */
    private void grantThroughRow(ActivityController<LockHomeActivity> home, ApplyPermissionDialog dialog,
                                 int row, Runnable grant) {
        // Lays the list out at full width and at most 1920 tall so its rows exist as children and
        // the row index maps to a child.
        RecyclerView list = dialog.binding.permissionList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        // Pausing stands for the settings page covering the home screen while the access is
        // granted.
        home.pause();
        grant.run();
        // the dialog polls the access while the settings page is in front
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Back on the home screen; the final idle lets the dialog react to the resume.
        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for an app's row: a group that is a direct child of a RecyclerView and
     * directly holds an app_name text equal to name. The first match in child order is returned,
     * or null if there is none, so the same name deeper inside a row does not match.
     */
    private static View findRow(View view, String name) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            TextView text = group.findViewById(R.id.app_name);
            if (text != null && text.getParent() == group && group.getParent() instanceof RecyclerView
                    && name.contentEquals(text.getText())) {
                return group;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRow(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
