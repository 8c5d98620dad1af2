/*
 * Exercises the decoy password settings screen from both ends: adding a decoy through the
 * calculator it launches, and deleting one from its list. setUp stores 1234 as the main password
 * and points shared storage at a temporary folder. tearDown destroys the screen and drops the
 * HiderDatabase singleton, so each test starts with an empty database. The screen loads and saves
 * passwords on its own executors, so every step that changes data is followed by settle before the
 * list is laid out and read.
 */
package com.lorvizo.business.setting.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorvizo.business.setting.databinding.SettingItemFakePasswordBinding;
import com.lorvizo.calculator.password.ac.CalculatorPasswordTest;
import com.lorvizo.calculator.password.ac.PasswordOrCalculatorActivity;
import com.lorvizo.database.db.HiderDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.global.MainApplication;
import app.helper.AppHelper;
import app.storage2.TextHolder;
import veldaren.calculatorvault.photovault.hider.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class FakePasswordTest {
    private Application app;
    /**
     * Set by open and destroyed in tearDown.
     */
    private ActivityController<FakePasswordActivity> controller;

    @Rule
    public TemporaryFolder sharedStorage = new TemporaryFolder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(sharedStorage.getRoot().toPath());
        ShadowEnvironment.addExternalDir(sharedStorage.getRoot().getPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // The main password, which a decoy entry must not match.
        AppHelper.putString("userPassword", "1234");
    }

    @After
    public void tearDown() {
        // the screen's event observers live on the app-wide bus
        controller.destroy();
        AppHelper.removeKey("userPassword");
        // The database singleton outlives the test's application, so it is closed and cleared for
        // the next test.
        if (HiderDatabase.instance != null) {
            HiderDatabase.instance.close();
            HiderDatabase.instance = null;
        }
    }

    /** The screen as the settings row starts it. */
    private FakePasswordActivity open() {
        FakePasswordActivity.start(app);
        // The screen is built from the very intent that start sent, so it gets the same extras as
        // when it is opened from the settings row.
        controller = Robolectric.buildActivity(FakePasswordActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return controller.get();
    }

    private static void settle(FakePasswordActivity screen) throws InterruptedException {
        // Shuts down each executor the screen registered and waits up to ten seconds for its
        // queued tasks; an executor still busy after that fails the test. Idling the main looper
        // afterwards delivers the results those tasks posted back.
        for (int i = 0; i < screen.bindAsyncTask().executors.size(); i++) {
            screen.bindAsyncTask().executors.valueAt(i).shutdown();
            assertTrue(screen.bindAsyncTask().executors.valueAt(i).awaitTermination(10, TimeUnit.SECONDS));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDecoyPasswordAddedOnTheCalculatorIsStoredAndListed() throws Exception {
        FakePasswordActivity screen = open();
        settle(screen);
        // The list gets view holders only after a measure and layout pass.
        screen.mViewBinding.rvPin.measure(0, 0);
        screen.mViewBinding.rvPin.layout(0, 0, 480, 800);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Position 0 is the row that opens the calculator to add a decoy; the stored passwords
        // follow from position 1.
        screen.mViewBinding.rvPin.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The calculator is started with calcStart 96, the value this screen passes when adding a
        // decoy.
        assertEquals(96, started.getIntExtra("calStart", 0));
        PasswordOrCalculatorActivity calculator = CalculatorPasswordTest.behindSignatureCheck(PasswordOrCalculatorActivity.class, started);

        // the main password can't be a decoy
        CalculatorPasswordTest.type(calculator, "1234=");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        // Entering the main password as a decoy is refused with the fake-space error toast.
        assertEquals(app.getString(R.string.cal_password_equals_error_fake_space), toast.getText().toString());
        // After the refusal, 5678 is typed with "=" twice, and the calculator then finishes.
        CalculatorPasswordTest.type(calculator, "DDDD5678=5678=");
        assertTrue(calculator.isFinishing());

        settle(screen);
        // Only the new decoy is stored; the refused 1234 was never saved.
        assertEquals(Collections.singletonList("5678"), HiderDatabase.getInstance(app).lockAppInfoDao().getAllPasswords());
        screen.mViewBinding.rvPin.measure(0, 0);
        screen.mViewBinding.rvPin.layout(0, 0, 480, 800);
        TextView row = SettingItemFakePasswordBinding.bind(screen.mViewBinding.rvPin.findViewHolderForAdapterPosition(1).itemView).passwordText;
        assertTrue(row.getText().toString().endsWith("5678"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDeletedDecoyPasswordLeavesTheDatabaseAndTheList() throws Exception {
        // Two decoys are stored before the screen opens, so the list shows 5678 at position 1 and
        // 2468 after it.
        HiderDatabase.getInstance(app).lockAppInfoDao().insert(new TextHolder("5678"));
        HiderDatabase.getInstance(app).lockAppInfoDao().insert(new TextHolder("2468"));
        FakePasswordActivity screen = open();
        settle(screen);
        screen.mViewBinding.rvPin.measure(0, 0);
        screen.mViewBinding.rvPin.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Deleting the row at position 1, which holds 5678, first asks for confirmation in a
        // dialog.
        SettingItemFakePasswordBinding.bind(screen.mViewBinding.rvPin.findViewHolderForAdapterPosition(1).itemView).deleteIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm).performClick();
        settle(screen);

        assertEquals(Collections.singletonList("2468"), HiderDatabase.getInstance(app).lockAppInfoDao().getAllPasswords());
        screen.mViewBinding.rvPin.measure(0, 0);
        screen.mViewBinding.rvPin.layout(0, 0, 480, 800);
        // Two rows remain: the add row at position 0 and the one decoy left.
        assertEquals(2, screen.adapter.getItemCount());
        TextView row = SettingItemFakePasswordBinding.bind(screen.mViewBinding.rvPin.findViewHolderForAdapterPosition(1).itemView).passwordText;
        assertTrue(row.getText().toString().endsWith("2468"));
    }
}
