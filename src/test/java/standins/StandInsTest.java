package standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.fingerprints.service.FingerprintManager;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.callback.PremiumManager;
import billing.BillingHelper;
import billing.SkuDetailsQuery;
import com.lorvizo.bases.router.provider.SettingProvider;
import premium.SkuDetailsCallback;

/**
 * The stand-ins of stubs/ for services that aren't served: Google sign-in and its token, remote
 * config, analytics, billing, Samsung Pass and the vendor fingerprint service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInsTest {
    private static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";
    private static final String ACCOUNT = "someone@example.com";

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        BillingHelper.setPurchasedForTest("veldaren.calculatorvault.photovault.hider.removeads", false);
        PremiumManager.settingProvider = null;
        PremiumManager.activityRef = null;
    }

    private void setAccountSetting(String name) {
        context.getSharedPreferences(SignInHubActivity.SETTINGS_FILE, Context.MODE_PRIVATE).edit()
                .putString(SignInHubActivity.SETTING_ACCOUNT_NAME, name).commit();
    }

    /** Opens the sign-in intent the way the system would and returns the finished screen. */
    private ShadowActivity answer(Intent signInIntent) {
        ActivityController<SignInHubActivity> controller =
                Robolectric.buildActivity(SignInHubActivity.class, signInIntent).create();
        SignInHubActivity screen = controller.get();
        assertTrue(screen.isFinishing());
        return shadowOf(screen);
    }

    private Intent signInIntent(Activity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DRIVE_FILE))
                .build();
        return GoogleSignIn.getClient(activity, options).getSignInIntent();
    }

    @Test
    public void signInWithoutAccountSettingIsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        assertNull(GoogleSignIn.getLastSignedInAccount(context));

        ShadowActivity screen = answer(signInIntent(activity));

        assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
        Status status = screen.getResultIntent().getParcelableExtra("googleSignInStatus");
        assertEquals(12501, status.getStatusCode());
        assertNull(screen.getResultIntent().getParcelableExtra("googleSignInAccount"));
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
    }

    @Test
    public void signInAnswersWithTheAccountOfTheSettingAndGivesItATokenUntilSignOut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        setAccountSetting(ACCOUNT);

        ShadowActivity screen = answer(signInIntent(activity));

        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        GoogleSignInAccount answered = screen.getResultIntent().getParcelableExtra("googleSignInAccount");
        assertEquals(ACCOUNT, answered.getEmail());
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        assertEquals(ACCOUNT, signedIn.getEmail());
        assertEquals(ACCOUNT, signedIn.getAccount().name);
        assertTrue(GoogleSignIn.hasPermissions(signedIn, new Scope(DRIVE_FILE)));
        assertFalse(GoogleSignIn.hasPermissions(signedIn, new Scope("https://www.googleapis.com/auth/drive")));

        String token = GoogleAuthUtil.getToken(context, ACCOUNT, "oauth2:" + DRIVE_FILE);
        String encoded = token.substring("local.".length());
        assertEquals(ACCOUNT, new String(Base64.decode(encoded, Base64.URL_SAFE), StandardCharsets.UTF_8));

        try {
            GoogleAuthUtil.getToken(context, "other@example.com", "oauth2:" + DRIVE_FILE);
            fail("token for an account that is not signed in");
        } catch (UserRecoverableAuthException e) {
            fail("wrong kind of failure");
        } catch (GoogleAuthException expected) {
            assertEquals("BadUsername", expected.getMessage());
        }

        Task<Void> signOut = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        assertTrue(signOut.isSuccessful());
        assertNull(GoogleSignIn.getLastSignedInAccount(context));
        try {
            GoogleAuthUtil.getToken(context, ACCOUNT, "oauth2:" + DRIVE_FILE);
            fail("token after sign-out");
        } catch (GoogleAuthException expected) {
            assertEquals("BadUsername", expected.getMessage());
        }
    }

    @Test
    public void missingScopeIsRecoverableThroughThePermissionRequest() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        setAccountSetting(ACCOUNT);
        answer(GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).getSignInIntent());
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        assertFalse(GoogleSignIn.hasPermissions(signedIn, new Scope(DRIVE_FILE)));

        Intent recovery = null;
        try {
            GoogleAuthUtil.getToken(context, ACCOUNT, "oauth2:" + DRIVE_FILE);
            fail("token without the scope");
        } catch (UserRecoverableAuthException expected) {
            recovery = expected.getIntent();
        }
        assertEquals(Activity.RESULT_OK, answer(recovery).getResultCode());
        assertTrue(GoogleAuthUtil.getToken(context, ACCOUNT, "oauth2:" + DRIVE_FILE).startsWith("local."));

        // requestPermissions asks for the account's own consent: another account in the setting
        // cancels it.
        GoogleSignIn.requestPermissions(activity, 101, GoogleSignIn.getLastSignedInAccount(context),
                new Scope("https://www.googleapis.com/auth/drive"));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        setAccountSetting("other@example.com");
        assertEquals(Activity.RESULT_CANCELED, answer(request.intent).getResultCode());
        assertEquals(ACCOUNT, GoogleSignIn.getLastSignedInAccount(context).getEmail());
    }

    @Test
    public void remoteConfigGivesTheDefaultsAndFetchesNothingNew() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigValue unset = config.getValue("never_set");
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_STATIC, unset.getSource());
        assertEquals("", unset.asString());

        Map<String, Object> defaults = new HashMap<>();
        defaults.put("cloud_storage_limit_size", 52428800L);
        assertTrue(config.setDefaultsAsync(defaults).isSuccessful());
        Task<Boolean> fetch = config.fetchAndActivate();
        assertTrue(fetch.isSuccessful());
        assertFalse(fetch.getResult());

        FirebaseRemoteConfigValue value = config.getValue("cloud_storage_limit_size");
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT, value.getSource());
        assertEquals("52428800", value.asString());
    }

    @Test
    public void analyticsEventsGoToTheLog() {
        Bundle params = new Bundle();
        params.putString("currency", "USD");
        FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", params);

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged |= item.msg.contains("Total_Ads_Revenue_001") && item.msg.contains("currency=USD");
        }
        assertTrue(logged);
    }

    @Test
    public void billingAnswersUnpaidUnlessATestMarksAPurchase() {
        assertFalse(PremiumManager.isPremiumUser());
        MutableLiveData<String> purchases = new MutableLiveData<>();
        PremiumManager.INSTANCE.queryPurchases(purchases);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", purchases.getValue());

        BillingHelper.setPurchasedForTest("veldaren.calculatorvault.photovault.hider.removeads", true);
        assertTrue(PremiumManager.isPremiumUser());
        PremiumManager.INSTANCE.queryPurchases(purchases);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("veldaren.calculatorvault.photovault.hider.removeads", purchases.getValue());
    }

    @Test
    public void purchaseFlowEndsAsNotPurchasedWithTheCantPurchaseNotice() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        List<Object[]> notices = new ArrayList<>();
        PremiumManager.settingProvider = (SettingProvider) Proxy.newProxyInstance(
                SettingProvider.class.getClassLoader(), new Class<?>[]{SettingProvider.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showCanNotPurchase")) {
                        notices.add(args);
                    }
                    return null;
                });
        PremiumManager.activityRef = new WeakReference<>(activity);
        PremiumManager.purchaseCompleted = false;

        BillingHelper helper = BillingHelper.getInstance();
        helper.connect(context, "querySkuDetails");
        helper.execute(context, new SkuDetailsQuery(helper,
                Collections.singletonList("veldaren.calculatorvault.photovault.hider.removeads"), "inapp",
                context, new SkuDetailsCallback()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BillingHelper.BILLING_UNAVAILABLE, helper.getResponseCode());
        assertFalse(PremiumManager.purchaseCompleted);
        assertFalse(PremiumManager.isPremiumUser());
        assertEquals(1, notices.size());
        assertEquals(activity, notices.get(0)[0]);
        assertEquals(false, notices.get(0)[1]);
    }

    @Test
    public void samsungPassAndVendorFingerprintServiceAreNotAvailable() {
        try {
            new Spass().initialize(context);
            fail("Samsung Pass initialized");
        } catch (SsdkUnsupportedException expected) {
            assertEquals(SsdkUnsupportedException.VENDOR_NOT_SUPPORTED, expected.getType());
        }
        assertNull(FingerprintManager.open());
    }
}
