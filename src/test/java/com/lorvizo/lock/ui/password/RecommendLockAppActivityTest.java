/*
 * Drives the first-run lock-app picker under Robolectric. setUp installs one launcher app named
 * Mail; the test reaches the screen through the router, taps the Mail row and confirms, then
 * expects that single package in the database and a jump to the lock home screen. setUp and
 * tearDown both call LockTestSupport.release, so each test starts and ends with that shared
 * support state cleared.
 */
package com.lorvizo.lock.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.database.db.HiderDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.global.MainApplication;
import com.lorvizo.lock.LockTestSupport;
import app.router.Router;
import app.storage2.HiddenFolderInfo;

/** The first-run "choose apps to lock" screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RecommendLockAppActivityTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing comes before installing, so the row lookup below finds the one launcher app
        // this test adds.
        LockTestSupport.release();
        LockTestSupport.installLauncherApp(app, "com.example.mail", "Mail");
    }

    @After
    public void tearDown() {
        LockTestSupport.release();
    }

    @Test
    public void choosingAnAppAndConfirmingStoresItAsLocked() throws Exception {
        // The router navigation only records the start intent in the shadow application. The
        // activity is then built from that same intent, so it gets whatever the route put into it.
        Router.build("recommendApp").navigate(app, -1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecommendLockAppActivity activity = Robolectric.buildActivity(RecommendLockAppActivity.class, started)
                .setup().get();
        // the app list loads in the background, then the screen shows it
        RecyclerView list = activity.mViewBinding.appListView;
        View row = null;
        // The loop makes up to 200 tries, 20 ms apart, so about 4 s in all, because the list fills
        // only after a background load. Each pass drains the main looper so posted results land.
        // It then measures and lays out the RecyclerView at 1080x1920, because the list has no
        // child rows until it is laid out.
        for (int i = 0; i < 200 && row == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            row = findRow(list, "Mail");
        }
        assertNotNull("the Mail row", row);

        // The tap on the row must reveal the confirm button. That is checked before the click that
        // is expected to save the choice.
        row.performClick();
        assertEquals(View.VISIBLE, activity.mViewBinding.confirmButton.getVisibility());
        activity.mViewBinding.confirmButton.performClick();

        List<String> locked = new ArrayList<>();
        // The save also finishes later, so the database is polled the same way. The loop stops at
        // the first non-empty read, and that one read fills the list compared below.
        for (int i = 0; i < 200 && locked.isEmpty(); i++) {
            Thread.sleep(20);
            for (HiddenFolderInfo row2 : HiderDatabase.getInstance(app).intruderInfoDao().getAll()) {
                locked.add(row2.folderName);
            }
        }
        assertEquals(java.util.Collections.singletonList("com.example.mail"), locked);
        // After saving, the next activity the picker starts must be the lock home screen, and the
        // picker itself must be finishing.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        assertEquals("com.lorvizo.lock.ui.home.LockHomeActivity", home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Only the RecyclerView's current children are scanned, so only rows already laid out count. A
     * row matches when its app_category text equals the name exactly. The method returns null when
     * there is no such row yet, which keeps the polling loop going.
     */
    private static View findRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView text = child.findViewById(veldaren.calculatorvault.photovault.hider.R.id.app_category);
            if (text != null && name.contentEquals(text.getText())) {
                return child;
            }
        }
        return null;
    }
}
