package app.lockwindow.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.serve.LockService;
import com.lorvizo.lock.ui.password.LockSetPasswordActivity;
import com.lorvizo.lock.ui.password.RecommendLockAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.appinfo.AppItem;
import app.gesture.PinCodeView;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.router.Router;

/** Unlocking a locked app with the PIN chosen in the set-password flow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LockWindowTest {

    @After
    public void tearDown() {
        LockSettings settings = LockSettings.Holder.INSTANCE;
        settings.lockedApps = null;
        settings.passwordType = 0;
        settings.deviceId = null;
        settings.unlockAppCounts = 0;
        settings.setIntruderDetail("");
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
        shadowOf(Looper.getMainLooper()).idle();
        PinCodeView setPad = findPad(setPassword.getWindow().getDecorView());
        assertNotNull("the PIN keypad", setPad);
        type(setPad, "1204");
        type(setPad, "1204");
        assertEquals("1204", AppHelper.getString("pin_code"));
        assertEquals(RecommendLockAppActivity.class.getName(),
                shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());

        LockService service = showLock(app);
        LockWindow window = service.floatWindow;
        PinCodeView lockPad = window.binding.lockLyContainer.gestureHelper.pincodeBinding.pinCodeView;

        type(lockPad, "4321");
        assertEquals(1, window.failedAttempts);
        assertTrue(window.isWindowAttached());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        type(lockPad, "1204");
        assertFalse(window.isWindowAttached());
        assertNull(service.floatWindow);
        assertEquals(1, LockSettings.Holder.INSTANCE.unlockAppCounts);
    }

    /** The lock service shows the lock over the locked app in front, as its handler does. */
    private static LockService showLock(Application app) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.mail", new ColorDrawable());
        LockService service = Robolectric.buildService(LockService.class).create().get();
        LockSettings.Holder.INSTANCE.lockedApps = new ArrayList<>(Collections.singletonList(new AppItem("com.example.mail")));
        service.currentPackage = "com.example.mail";
        service.postShowLock();
        // other tasks may be queued first; run them until the lock is shown
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (!main.isIdle() && service.floatWindow == null) {
            main.runOneTask();
        }
        service.floatWindow.binding.rootView.dispatchWindowFocusChanged(true);
        return service;
    }

    @Test
    public void threeWrongPinsBeforeUnlockingLeaveTheIntruderSelfieOffer() {
        Application app = RuntimeEnvironment.getApplication();
        LockSettings.Holder.INSTANCE.setPasswordType(1);
        LockSettings.Holder.INSTANCE.deviceId = "1234";
        LockService service = showLock(app);
        PinCodeView lockPad = service.floatWindow.binding.lockLyContainer.gestureHelper.pincodeBinding.pinCodeView;
        for (int i = 0; i < 3; i++) {
            type(lockPad, "0000");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("", LockSettings.Holder.INSTANCE.intruderDetail);
        type(lockPad, "1234");
        assertNull(service.floatWindow);
        assertTrue(LockSettings.Holder.INSTANCE.intruderDetail.startsWith("com.example.mail:"));
    }

    private static void type(PinCodeView pad, String digits) {
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                View key = pad.getChildAt(i);
                if (key instanceof TextView && String.valueOf(digit).contentEquals(((TextView) key).getText())) {
                    key.performClick();
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static PinCodeView findPad(View view) {
        if (view instanceof PinCodeView && view.isShown()) {
            return (PinCodeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PinCodeView found = findPad(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

