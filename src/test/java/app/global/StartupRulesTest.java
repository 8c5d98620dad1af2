/*
 * Checks four start-up rules against process-wide singletons: the Router turns a path into an
 * activity intent or a fragment, ServiceRegistry caches one provider per class, AppHelper's
 * key-value store survives being reopened, and AppStateManager relocks the app after a long enough
 * time in the background. Because routing, the registry, the store and the app-state counters are
 * all shared across tests, the relock test resets the counters itself and tearDown drops the
 * cached password.
 */
package app.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorvizo.bases.router.provider.DebugProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.business.setting.faq.FaqActivity;
import com.lorvizo.calculator.password.ac.PasswordOrCalculatorActivity;
import com.lorvizo.calculator.password.ac.SelfUnlockActivity;
import com.lorvizo.lock.ui.password.fragments.DebugLockFingerprintFragment;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.registry.ServiceRegistry;
import app.router.RouteRequest;
import app.router.Router;

/** The rules the application's start-up sets up: routes, shared providers, settings, the relock. */
@RunWith(RobolectricTestRunner.class)
public class StartupRulesTest {

    @After
    public void tearDown() {
        // the password cache is process-wide; the next test's fresh store has no password
        HiderConfig.SingletonHolder.INSTANCE.spacePasswordCache = null;
    }

    @Test
    public void routeOpensItsActivityWithTheExtrasAndFlagsAndCreatesItsFragment() {
        Application app = RuntimeEnvironment.getApplication();
        // The request's arguments bundle becomes the intent's extras (or the fragment's
        // arguments), and intentFlags are added to the intent.
        RouteRequest request = Router.build("native://calculator");
        request.arguments.putInt("calStart", 33);
        request.intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        request.navigate(app, -1);

        // Robolectric records started activities instead of launching them; this pops the oldest
        // one.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PasswordOrCalculatorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(33, started.getIntExtra("calStart", 0));
        // from the application context the new-task flag is added to the request's own
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());

        RouteRequest fragmentRequest = Router.build("fingerprint");
        fragmentRequest.arguments.putInt("params", 1);
        // Unlike navigate, navigation returns what the route created, here a new fragment carrying
        // the arguments bundle.
        Object fragment = fragmentRequest.navigation(app, -1);
        assertTrue(fragment instanceof DebugLockFingerprintFragment);
        assertEquals(1, ((DebugLockFingerprintFragment) fragment).getArguments().getInt("params"));
        // An unknown path yields null and throws nothing.
        assertNull(Router.build("noSuchRoute").navigate(app, -1));
    }

    @Test
    public void serviceRegistryGivesOneSharedProviderPerNameAndNullForAnUnknownOne() {
        LockProvider first = ServiceRegistry.get(LockProvider.class);
        assertNotNull(first);
        // The second lookup returns the very same instance, so the registry caches per class.
        assertSame(first, ServiceRegistry.get(LockProvider.class));
        // DebugProvider is in no route table
        assertNull(ServiceRegistry.get(DebugProvider.class));
    }

    @Test
    public void settingReadsBackAfterTheStoreIsReopened() {
        AppHelper.putString("userEmail", "someone@example.com");
        AppHelper.putInt("language_index", 4);
        // reopened as MainApplication opens it
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The reads below go through a new handle, so they must come from what was stored, not
        // from the old handle's memory.
        AppHelper.kv = MMKV.defaultMMKV();
        assertEquals("someone@example.com", AppHelper.getString("userEmail", null));
        assertEquals(4, AppHelper.getInt("language_index", 0));
    }

    /**
     * Background timing, traced: the first start locks; a 3 s absence is within the 8 s window the
     * assertion message names, so no lock; a 9 s absence exceeds it, so the lock opens again.
     */
    @Test
    public void returningAfterTheSkipWindowAsksForThePasswordAndWithinItDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        AppHelper.putString("userPassword", "1234");
        AppHelper.putString("appSpacePassword", "1234");
        // Forces the password to be read from the store written just above.
        HiderConfig.SingletonHolder.INSTANCE.spacePasswordCache = null;
        // process-wide state left by screens of earlier tests
        AppStateManager.instance.startedCount = 0;
        AppStateManager.instance.activityStack.clear();
        ActivityController<FaqActivity> faq = Robolectric.buildActivity(FaqActivity.class).setup();
        // Runs main-looper tasks posted within the next 20 ms, so a lock launch posted from the
        // lifecycle callbacks happens.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        // the first start of the app asks for the password
        assertLocked(app);

        faq.pause().stop();
        // Advances the paused clock 3 seconds while the only activity is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        faq.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        // null means nothing was started after assertLocked popped the first lock intent.
        assertNull("back within the 8 s window: no lock", shadowOf(app).getNextStartedActivity());

        faq.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.SECONDS);
        faq.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        assertLocked(app);
    }

    private static void assertLocked(Application app) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the calculator lock opens", started);
        assertEquals(SelfUnlockActivity.class.getName(), started.getComponent().getClassName());
        // A default of 0 makes a missing extra fail this check as well.
        assertEquals(0x50, started.getIntExtra("calStart", 0));
    }
}
