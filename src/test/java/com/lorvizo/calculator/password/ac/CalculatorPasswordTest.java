/*
 * Tests the calculator PIN flows: setting the first PIN, unlocking into the real or the decoy
 * space, and changing the PIN from settings. Each test starts a route through GalleryUtils, takes
 * the recorded intent with nextStarted, and hands it to behindSignatureCheck. That method builds
 * the activity without its lifecycle, writes the page fields by reflection, inflates the binding,
 * runs initPageState and initListener, and waits for the background executors. type then clicks
 * keypad keys by their labels. The stored passwords, the HiderConfig flags and the HiderDatabase
 * singleton outlive a single test, so tearDown resets them.
 */
package com.lorvizo.calculator.password.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lorvizo.bases.utils.toast.LifecycleToastHelper;
import com.lorvizo.business.calculator.databinding.CalActivityPasswordCalBinding;
import com.lorvizo.calculator.password.view.CalViewGroup;
import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.base.activity.BaseActivity;
import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.lock.LockSettings;
import app.storage2.TextHolder;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The calculator password screens. Their onCreate runs the signing-certificate check, which halts
 * under Robolectric, so each screen is built from its route's intent and set up the way its
 * initCreate goes on after the check: binding, page state, keypad listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CalculatorPasswordTest {
    private Application app;

    @Rule
    public TemporaryFolder sharedStorage = new TemporaryFolder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // shared storage and the app's uid owning its package, as on a device (storage checks)
        ShadowEnvironment.setExternalStorageDirectory(sharedStorage.getRoot().toPath());
        ShadowEnvironment.addExternalDir(sharedStorage.getRoot().getPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
    }

    @After
    public void tearDown() throws InterruptedException {
        // Removes both passwords the tests write, so each test starts with no stored PIN unless it
        // puts one in.
        AppHelper.removeKey("userPassword");
        AppHelper.removeKey("appSpacePassword");
        // HiderConfig's singleton holds the password cache and the space and unlock flags that the
        // unlock flow sets; resetting them keeps one test's space out of the next.
        HiderConfig.SingletonHolder.INSTANCE.spacePasswordCache = null;
        HiderConfig.SingletonHolder.INSTANCE.spaceChanged = false;
        HiderConfig.SingletonHolder.INSTANCE.unlocked = false;
        // the first-start page refreshes the app list in the background: let it end before the
        // database closes (closing while it opens the database can hang)
        for (int i = 0; i < 200 && LockSettings.Holder.INSTANCE.refreshing; i++) {
            Thread.sleep(50);
        }
        // Closes and clears the static instance so the next getInstance opens a new database.
        if (HiderDatabase.instance != null) {
            HiderDatabase.instance.close();
            HiderDatabase.instance = null;
        }
    }

    /** The screen the route started, set up as its initCreate does after the signature check. */
    public static <T extends BaseActivity<CalActivityPasswordCalBinding>> T behindSignatureCheck(Class<T> type, Intent started) throws Exception {
        // Fails here if the route started a different class than the one about to be built.
        assertEquals(type.getName(), started.getComponent().getClassName());
        // get() only constructs the activity without calling onCreate, so the signature check
        // never runs; the steps below replay what initCreate does after it. The two extras are
        // read with a default of 0 and written into the private page fields.
        T screen = Robolectric.buildActivity(type, started).get();
        set(screen, "mPageMode", started.getIntExtra("calStart", 0));
        set(screen, "mPageFrom", started.getIntExtra("calStartFrom", 0));
        // Inflated from the activity's own inflater and set as content, so the keypad and hint
        // views exist before the listeners are wired.
        screen.mViewBinding = CalActivityPasswordCalBinding.inflate(screen.getLayoutInflater());
        screen.setContentView(screen.mViewBinding.getRoot());
        // Only PasswordOrCalculatorActivity gets a toast helper here; other screen types are built
        // without one.
        if (screen instanceof PasswordOrCalculatorActivity) {
            ((PasswordOrCalculatorActivity) screen).mToastHelper = new LifecycleToastHelper(screen);
        }
        // getDeclaredMethod looks only in the given class itself, so initPageState must be
        // declared there and not inherited; it is private, hence setAccessible.
        Method initPageState = type.getDeclaredMethod("initPageState");
        initPageState.setAccessible(true);
        initPageState.invoke(screen);
        screen.initListener();
        // the page state reads the stored decoy passwords in the background
        for (int i = 0; i < screen.bindAsyncTask().executors.size(); i++) {
            screen.bindAsyncTask().executors.valueAt(i).shutdown();
            assertTrue(screen.bindAsyncTask().executors.valueAt(i).awaitTermination(10, TimeUnit.SECONDS));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void set(Object screen, String name, int value) throws Exception {
        // getDeclaredField on the runtime class: the field must be declared on the concrete screen
        // class, or NoSuchFieldException is thrown.
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(screen, value);
    }

    /** Presses keys of the screen's calculator keypad by their labels; D is the DEL key. */
    public static void type(BaseActivity<CalActivityPasswordCalBinding> screen, String keys) {
        // The child at a label's index in the factory's labels array is clicked, which relies on
        // calLayout holding its buttons in that order. A character with no label gives index -1,
        // getChildAt(-1) returns null, and the click throws a NullPointerException.
        List<String> labels = Arrays.asList(new CalViewGroup.ButtonFactory(null).labels);
        for (char key : keys.toCharArray()) {
            // Each press is preceded by 400 ms of virtual time, so no two presses share a
            // timestamp and work the previous key posted within that time has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // For example, "DDDD5678=" presses DEL four times, then 5, 6, 7, 8 and the equals key.
            String label = key == 'D' ? "DEL" : String.valueOf(key);
            screen.mViewBinding.calculator.calLayout.getChildAt(labels.indexOf(label)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Pops one recorded intent per call and returns null when none is left, so each assertion
        // consumes what it checks.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPinTypedAndConfirmedOnTheCalculatorBecomesTheVaultPassword() throws Exception {
        // first start, after the language page
        GalleryUtils.openCalculatorFrom(app, 0, 8);
        PasswordOrCalculatorActivity screen = behindSignatureCheck(PasswordOrCalculatorActivity.class, nextStarted());

        // The first "1234=" only asks for confirmation: the hint changes and nothing is stored
        // yet. The second, identical entry stores 1234 as both the user and the space password,
        // opens the security-question screen with 11 as its source, and finishes the calculator.
        type(screen, "1234=");
        assertEquals(app.getString(R.string.cal_password_confirm_hint),
                screen.mViewBinding.calculator.editHint.getHint().toString());
        assertEquals("", AppHelper.getString("userPassword"));
        type(screen, "1234=");

        assertEquals("1234", AppHelper.getString("userPassword"));
        assertEquals("1234", AppHelper.getString("appSpacePassword"));
        assertTrue(HiderConfig.SingletonHolder.INSTANCE.isRealSpace());
        Intent next = nextStarted();
        assertEquals("com.lorvizo.business.setting.question.QuestionActivity", next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("setQuestionFrom", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCalculatorUnlockOpensTheSpaceOfTheTypedPasswordAndNothingOnAWrongOne() throws Exception {
        AppHelper.putString("userPassword", "1234");
        AppHelper.putString("appSpacePassword", "1234");
        // 1234 is both the user and the space password, and 5678 is stored in the database as a
        // second password; the page state reads it in the background.
        HiderDatabase.getInstance(app).lockAppInfoDao().insert(new TextHolder("5678"));

        GalleryUtils.openSelfUnlock(app, 8);
        SelfUnlockActivity screen = behindSignatureCheck(SelfUnlockActivity.class, nextStarted());
        // A wrong PIN starts nothing, keeps the screen open and leaves the space password
        // unchanged.
        type(screen, "9999=");
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
        assertEquals("1234", AppHelper.getString("appSpacePassword"));

        // A new screen is opened through the route for each attempt, since a successful unlock
        // finishes the previous one.
        GalleryUtils.openSelfUnlock(app, 8);
        screen = behindSignatureCheck(SelfUnlockActivity.class, nextStarted());
        type(screen, "1234=");
        // The real PIN opens the gallery home, marks the app unlocked and leaves spaceChanged
        // false.
        assertEquals("com.lorvizo.gallery.home.GalleryHomeActivity", nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(HiderConfig.SingletonHolder.INSTANCE.unlocked);
        assertFalse(HiderConfig.SingletonHolder.INSTANCE.spaceChanged);

        // the decoy password switches to its own space
        GalleryUtils.openSelfUnlock(app, 8);
        screen = behindSignatureCheck(SelfUnlockActivity.class, nextStarted());
        // The decoy PIN also opens the gallery home, but it sets spaceChanged, makes 5678 the
        // space password and leaves the real space.
        type(screen, "5678=");
        assertEquals("com.lorvizo.gallery.home.GalleryHomeActivity", nextStarted().getComponent().getClassName());
        assertTrue(HiderConfig.SingletonHolder.INSTANCE.spaceChanged);
        assertEquals("5678", AppHelper.getString("appSpacePassword"));
        assertFalse(HiderConfig.SingletonHolder.INSTANCE.isRealSpace());
    }

    private static String toastText() {
        // Reads the text of the latest toast's custom view; it throws a NullPointerException if no
        // toast was shown.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        return text.getText().toString();
    }

    @Test
    public void aNewPasswordFromSettingsMustDifferFromTheOthersAndBeConfirmedExactly() throws Exception {
        AppHelper.putString("userPassword", "1234");
        AppHelper.putString("appSpacePassword", "1234");
        HiderDatabase.getInstance(app).lockAppInfoDao().insert(new TextHolder("5678"));
        List<String> changed = new ArrayList<>();
        // observeForever needs no lifecycle owner, so each value posted on appPasswordChanged is
        // collected straight away.
        Observer<String> listener = changed::add;
        LiveEventBus.get("appPasswordChanged", String.class).observeForever(listener);

        GalleryUtils.openCalculator(app, 33);
        PasswordOrCalculatorActivity screen = behindSignatureCheck(PasswordOrCalculatorActivity.class, nextStarted());
        // 1234 equals the current space password, so it is refused with the space error; after
        // four DELs, 5678 equals the decoy and gets the plain equals error.
        type(screen, "1234=");
        assertEquals(app.getString(R.string.cal_password_equals_error_space), toastText());
        type(screen, "DDDD5678=");
        assertEquals(app.getString(R.string.cal_password_equals_error), toastText());
        // 2468 confirmed as 1357 is a mismatch: the confirm error shows and the stored password
        // stays 1234.
        type(screen, "DDDD2468=1357=");
        assertEquals(app.getString(R.string.cal_password_confirm_error), toastText());
        assertEquals("1234", AppHelper.getString("userPassword"));
        assertFalse(screen.isFinishing());

        // After the mismatch the first entry still stands, so typing 2468 again confirms it.
        type(screen, "DDDD2468=");
        assertEquals("2468", AppHelper.getString("userPassword"));
        assertEquals("2468", AppHelper.getString("appSpacePassword"));
        // the files of the old password's space move to the new one (SelfUnlockActivity listens)
        assertEquals(Collections.singletonList("1234"), changed);
        LiveEventBus.get("appPasswordChanged", String.class).removeObserver(listener);
        assertTrue(screen.isFinishing());
        // A change from settings only finishes the screen and starts nothing else.
        assertNull(nextStarted());
    }
}
