/*
 * Drives the set-password flow and then the lock window, linked through the LockSettings singleton
 * and the stored PIN. The set-password page is opened by route and rebuilt from the recorded
 * intent, and its pad is fed a code twice, as the entry and then the confirmation.
 * LockTestSupport.showLock then yields the LockService, whose floatWindow is the LockWindow under
 * test. Wrong entries must raise failedAttempts and leave the window attached; the right one
 * detaches it and clears floatWindow. Settings must be set before showLock, and tearDown resets
 * the singleton's fields and the database singleton between tests.
 */
package app.lockwindow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.LockTestSupport;
import com.lorvizo.lock.serve.LockService;
import com.lorvizo.lock.ui.password.LockSetPasswordActivity;
import com.lorvizo.lock.ui.password.RecommendLockAppActivity;
import com.talvelor.gesture.core.component.PatternViewComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.gesture.PinCodeView;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.router.Router;
import veldaren.calculatorvault.photovault.hider.R;

/** Unlocking a locked app with the PIN or pattern chosen in the set-password flow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LockWindowTest {

    @After
    public void tearDown() {
        // Resets every settings field the tests write, since the singleton outlives each test.
        LockSettings settings = LockSettings.Holder.INSTANCE;
        settings.lockedApps = null;
        settings.passwordType = 0;
        settings.lockPattern = null;
        settings.inputVibration = false;
        settings.deviceId = null;
        settings.unlockAppCounts = 0;
        settings.setIntruderDetail("");
        // Closes the database and drops the instance, so the next test opens a new one.
        if (HiderDatabase.instance != null) {
            HiderDatabase.instance.close();
            HiderDatabase.instance = null;
        }
    }

    @Test
    public void theLockTakesTheSavedPinAndCountsAWrongOne() {
        Application app = RuntimeEnvironment.getApplication();
        // the set-password flow: the PIN page, entered and confirmed
        Router.build("newSetPassword").navigate(app, -1);
        LockSetPasswordActivity setPassword = Robolectric.buildActivity(LockSetPasswordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Lets posted UI work run, because find only returns views that are shown.
        shadowOf(Looper.getMainLooper()).idle();
        PinCodeView setPad = find(setPassword.getWindow().getDecorView(), PinCodeView.class);
        assertNotNull("the PIN keypad", setPad);
        LockTestSupport.type(setPad, "1204");
        LockTestSupport.type(setPad, "1204");
        assertEquals("1204", AppHelper.getString("pin_code"));
        // A confirmed PIN moves the flow on to the recommend-apps screen.
        assertEquals(RecommendLockAppActivity.class.getName(),
                shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());

        LockService service = LockTestSupport.showLock(app);
        LockWindow window = service.floatWindow;
        PinCodeView lockPad = window.binding.lockLyContainer.gestureHelper.pincodeBinding.pinCodeView;

        // A PIN other than the saved one counts a failure, but the window stays attached.
        LockTestSupport.type(lockPad, "4321");
        assertEquals(1, window.failedAttempts);
        assertTrue(window.isWindowAttached());
        // After one second the intro has finished and the keypad's alpha has reached 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the keys show once the intro has played", 1f, window.binding.lockLyContainer.getAlpha(), 0f);

        // The saved PIN detaches the window, the service clears floatWindow, and the unlock count
        // goes from 0 to 1.
        LockTestSupport.type(lockPad, "1204");
        assertFalse(window.isWindowAttached());
        assertNull(service.floatWindow);
        assertEquals(1, LockSettings.Holder.INSTANCE.unlockAppCounts);
    }

    @Test
    public void aPatternSetOnThePatternPageUnlocksTheLockWithVibrationOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Precondition: tearDown leaves vibration off.
        assertFalse(LockSettings.Holder.INSTANCE.inputVibration);
        LockSetPasswordActivity setPassword = openPatternPage(app);
        PatternViewComponent setPad = find(setPassword.getWindow().getDecorView(), PatternViewComponent.class);
        assertNotNull("the pattern pad", setPad);
        // With dots numbered row by row, 0, 3, 6, 7 runs down the left column and then one step
        // right along the bottom row; it is drawn twice, as entry and confirmation.
        draw(setPad, 0, 3, 6, 7);
        draw(setPad, 0, 3, 6, 7);
        assertEquals(0, LockSettings.Holder.INSTANCE.passwordType);
        assertEquals(RecommendLockAppActivity.class.getName(),
                shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());

        LockService service = LockTestSupport.showLock(app);
        LockWindow window = service.floatWindow;
        PatternViewComponent lockPad = window.binding.lockLyContainer.gestureHelper.patternBinding.patternLockView;
        // 0, 1, 2, 5 runs along the top row and then down to the middle right, which is not the
        // saved pattern.
        draw(lockPad, 0, 1, 2, 5);
        assertEquals(1, window.failedAttempts);
        // Robolectric reports -1 when no haptic feedback was performed on the view.
        assertEquals("no vibration with the setting off", -1, shadowOf(lockPad).lastHapticFeedbackPerformed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        draw(lockPad, 0, 3, 6, 7);
        assertFalse(window.isWindowAttached());
        assertNull(service.floatWindow);
    }

    @Test
    public void aShortFirstPatternIsRefusedAndThePadTakesTheNextOne() {
        LockSetPasswordActivity setPassword = openPatternPage(RuntimeEnvironment.getApplication());
        PatternViewComponent setPad = find(setPassword.getWindow().getDecorView(), PatternViewComponent.class);
        // Three dots are not taken as a first entry, so the pad's pattern stays empty.
        draw(setPad, 0, 1, 2);
        assertTrue("three dots are no first entry", setPad.pattern.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 2, 5, 8, 7 runs down the right column and then left to the bottom middle; entering it
        // twice saves it.
        draw(setPad, 2, 5, 8, 7);
        draw(setPad, 2, 5, 8, 7);
        assertNotNull(LockSettings.Holder.INSTANCE.lockPattern);
        assertEquals(RecommendLockAppActivity.class.getName(),
                shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withVibrationOnThePatternPadVibratesAsItIsDrawn() {
        // Set on the singleton before the lock is shown; tearDown turns it off again.
        LockSettings.Holder.INSTANCE.inputVibration = true;
        LockWindow window = LockTestSupport.showLock(RuntimeEnvironment.getApplication()).floatWindow;
        PatternViewComponent lockPad = window.binding.lockLyContainer.gestureHelper.patternBinding.patternLockView;
        draw(lockPad, 0, 1, 2, 5);
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(lockPad).lastHapticFeedbackPerformed());
        assertEquals(1, window.failedAttempts);
    }

    @Test
    public void threeWrongPinsOfferThePasswordHintAndLeaveTheIntruderSelfieOffer() {
        Application app = RuntimeEnvironment.getApplication();
        // The test later unlocks with the same four digits it sets here as deviceId.
        LockSettings.Holder.INSTANCE.setPasswordType(1);
        LockSettings.Holder.INSTANCE.deviceId = "1234";
        LockService service = LockTestSupport.showLock(app);
        PinCodeView lockPad = service.floatWindow.binding.lockLyContainer.gestureHelper.pincodeBinding.pinCodeView;
        // Three wrong entries, one second apart.
        for (int i = 0; i < 3; i++) {
            LockTestSupport.type(lockPad, "0000");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Three failures alone record no intruder detail; it is filled only by the unlock below.
        assertEquals("", LockSettings.Holder.INSTANCE.intruderDetail);
        // after the intro the forgot-password hint is offered, and a tap shows how to reset
        LockWindow window = service.floatWindow;
        assertEquals(View.VISIBLE, window.binding.forgetPassword.getVisibility());
        window.binding.forgetPassword.performClick();
        TextView hint = window.binding.rootView.findViewById(R.id.notice_text);
        assertTrue(hint.isShown());
        assertEquals(app.getString(R.string.forget_password_toast, app.getString(R.string.intruder_forget)),
                hint.getText().toString());
        // The right code closes the window, and only now is the intruder detail written.
        LockTestSupport.type(lockPad, "1234");
        assertNull(service.floatWindow);
        // the app from the database carries no name: the offer names it by its installed label
        assertTrue(LockSettings.Holder.INSTANCE.intruderDetail.startsWith("com.example.mail:Mail:"));
    }

    /** The set-password flow's PIN page, which offers the pattern instead. */
    private static LockSetPasswordActivity openPatternPage(Application app) {
        // Opens the PIN page, then taps the change-type action; the second idle makes the pattern
        // pad shown before find looks for it.
        Router.build("newSetPassword").navigate(app, -1);
        LockSetPasswordActivity setPassword = Robolectric.buildActivity(LockSetPasswordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        setPassword.findViewById(R.id.action_change_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return setPassword;
    }

    /** Draws through the dots of a 3x3 pad, numbered row by row from 0, as a finger does. */
    private static void draw(PatternViewComponent pad, int... dots) {
        // A pad that was never laid out has zero width, so it is measured and laid out at 900 by
        // 900, giving 300-pixel cells.
        if (pad.getWidth() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            pad.layout(0, 0, 900, 900);
        }
        float cellWidth = pad.getWidth() / 3f;
        float cellHeight = pad.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The centre of a cell; for dot 5, column 5 % 3 = 2 and row 5 / 3 = 1, so with
            // 300-pixel cells x = 2.5 × 300 = 750 and y = 1.5 × 300 = 450.
            float x = (dots[i] % 3 + 0.5f) * cellWidth;
            float y = (dots[i] / 3 + 0.5f) * cellHeight;
            // All events share one down time; the first is a DOWN, the rest are MOVEs 1 ms apart,
            // and an UP at the last dot ends the gesture.
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Lets the work the gesture posted run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A matching view that is not shown is skipped, but its children are still searched, depth
        // first; the first shown match wins.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

