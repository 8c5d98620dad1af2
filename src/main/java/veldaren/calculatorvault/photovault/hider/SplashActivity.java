/*
 * Runs the launch screen. onCreate can stop early in four cases: skipping all startup work,
 * finishing when brought to front, waiting for the decoder, or warning about low free storage.
 * Otherwise it starts update, ad and consent setup, then takes one of three paths. A guided
 * new-user flow is driven by LoopSplashController. A returning premium user is sent straight on.
 * Every other case gets an ad-driven flow through a shared SplashLifecycle whose LiveData
 * SplashObserver watches. Later lifecycle callbacks forward events to whichever controller was
 * made, steered by flags fixed in onCreate, and navigateNext ends the splash.
 */
package veldaren.calculatorvault.photovault.hider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adinit.InitListener;
import app.ads3.AdManager;
import app.ads3.NoOpInvoker;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import app.dispatch2.ResultMapper;
import app.dispatch2.UpgradeManager2;
import app.auth.GoogleAuthFacade;
import app.ads.callback.PremiumManager;
import app.cloud3.MediaFolderCache;
import kotlin.jvm.internal.Intrinsics;
import config.AppComponents;
import app.consent.ConsentInfoUpdateListener;
import app.consent.ConsentManager;
import consent.ConsentSuccessListener;
import app.consent.SessionListener;
import com.google.android.ump.ConsentRequestParameters;
import app.global.AppStateManager;
import app.global.MainApplication;
import app.global.PrivateFolderObserver;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineScope;
import app.detail.GalleryUtils;
import app.security.PermissionManager;
import app.assets.DiagnosticsHelper;
import app.lifecycle.Disposable;
import app.hider.HiderConfig;
import hooks.ErrorHooks;
import app.common.AppIconManager;
import icon.BitmapUtils;
import app.ads.bridge.InterstitialAdListener;
import locale.LocaleHelper;
import util.log.LogHelper;
import navigation.NavigateRunnable;
import app.helper.AppHelper;
import app.rate.RateDialog;
import app.pelratro.PelraTroHelper;
import app.recents.BarHeightUtils;
import app.recents.ExcludeFromRecentsCoroutine;
import app.registry.ServiceRegistry;
import res.ResourceUtils;
import app.router.Router;
import detail.support.PlaybackState;
import detail.support.SessionCleaner;
import app.config.SettingsStore;
import app.shortcut.ShortcutHelper;
import app.splash.SplashAdTimer;
import ads.splash.AppOpenSplashController;
import ads.splash.LoopSplashController;
import ads.splash.SplashAdController;
import app.banner.SplashLifecycle;
import app.banner.SplashStateObserver;
import splashtasks.ActivityInitTask;
import splashtasks.SplashObserver;
import splashtasks.StoragePermissionTask;
import storage.StoragePermissions;
import app.update.UpdateChecker;
import app.update2.UpgradeTracker;

import com.airbnb.lottie.LottieAnimationView;
import com.dordanix.decode.Decoder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;
import com.lorvizo.bases.component.dialog.LowMemoryNoticeDialog;
import com.lorvizo.bases.router.provider.GalleryProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.utils.task.SmartAsyncTask;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Copied from MainApplication.safeMode in attachBaseContext, so it is set before onCreate
     * runs. It is also forced to true when the activity is brought to front, which makes the other
     * lifecycle callbacks return early.
     */
    public boolean skipStartup = false;
    /**
     * True only for new users on API levels 30 and 31 whose lowercased manufacturer matches one of
     * five listed names. When true, pause, resume and focus handling switch from handleState calls
     * to attach calls.
     */
    public boolean isSpecialOem = false;
    /**
     * Set in onCreate when the launch intent carries an int extra equal to 2. It sends
     * navigateNext to the recovery route and skips the upgrade, storage and preference setup.
     */
    public boolean isRecoveryLaunch = false;
    /**
     * Read once from AdManager.isNewUser() at the start of onCreate; every later branch uses this
     * cached value.
     */
    public boolean isNewUser;
    /**
     * Assigned only on the ad-driven branch of onCreate. It stays null on the guided and premium
     * paths, so the lifecycle callbacks skip their controller calls there.
     */
    public SplashLifecycle flowController;
    /**
     * Created only on the guided new-user branch, which feeds it lifecycle events by hand;
     * onDestroy clears it after super.onDestroy().
     */
    public LoopSplashController lifecycleObserver;
    /**
     * Non-null means the activity was recreated. It becomes SplashLifecycle.showOnCreate and
     * triggers handleState(1) for new users.
     */
    public Bundle savedState;
    public LottieAnimationView iconView;

    /**
     * Static helper. It starts the lock service only when the space password is empty. It runs the
     * system-file comparison and recover tasks only when fromPlayStore is true and fileCheckMode
     * is false. A provider that ServiceRegistry returns as null is skipped.
     */
    public static void startBackgroundServices(SplashActivity activity, boolean fromPlayStore,
                                               boolean fileCheckMode) {
        if (HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordEmpty()) {
            LockProvider lockProvider = ServiceRegistry.get(LockProvider.class);
            if (lockProvider != null) {
                lockProvider.startLockService(null);
            }
        }
        if (!fileCheckMode && fromPlayStore) {
            GalleryProvider GalleryProvider = ServiceRegistry.get(GalleryProvider.class);
            if (GalleryProvider != null) {
                GalleryProvider.startCompareSystemFileService();
                GalleryProvider.checkAndRunAllRecoverTasks();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the safe-mode decision is already known
        // there. In safe mode the saved locale is not applied to the base context.
        this.skipStartup = MainApplication.safeMode;
        if (this.skipStartup) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LocaleHelper.applySavedLocale(newBase));
        }
    }

    /**
     * Finishes the splash. New users first get a SplashAdTimer report. A recovery launch routes to
     * its decoded destination and finishes. Any other launch sets the config flags, then routes to
     * language selection or self-unlock. When delayed is true, finish() is not called here; a
     * NavigateRunnable is posted to the main looper instead.
     */
    public final void navigateNext(boolean delayed) {
        if (isNewUser) {
            SplashAdTimer.getInstance().report();
        }
        if (isRecoveryLaunch) {
            Objects.requireNonNull(AdManager.Holder.INSTANCE);
            Router.build(ErrorHooks.decode("Jm4dbgF0CGwCTgh0D2MKQQR0WHZbdHk=", "testflag")).navigate(this, -1);
            finish();
        } else {
            HiderConfig hiderConfig = HiderConfig.SingletonHolder.INSTANCE;
            // Written on every non-recovery exit, before either route is opened.
            hiderConfig.hasFingerprint = true;
            hiderConfig.hasAutoLock = false;
            // TextUtils.isEmpty treats null and "" alike, so a space password that was never set
            // also leads to chooseLanguage.
            if (TextUtils.isEmpty(hiderConfig.getSpacePassword())) {
                Router.build("chooseLanguage").navigate(this, -1);
            } else {
                GalleryUtils.openSelfUnlock(this, 8);
            }
            if (delayed) {
                new Handler(Looper.getMainLooper()).post(new NavigateRunnable(this));
            } else {
                finish();
            }
        }
    }

    /**
     * Chooses the RTL or LTR layout. It raises the progress view by the bar height and swaps the
     * disguise icon into the Lottie animation. onCreate calls it on the decoder-not-ready,
     * low-storage and full-init paths.
     */
    public final void setupLayout() {
        if (LocaleHelper.isRightToLeft()) {
            setContentView(R.layout.activity_splash_new_rtl);
        } else {
            setContentView(R.layout.activity_splash_new);
        }
        // Bar height from BarHeightUtils becomes the progress view's bottom margin. For example, a
        // 48 px bar puts the progress view 48 px above the bottom edge.
        int barHeight = BarHeightUtils.getBarHeight(this);
        View progressView = findViewById(R.id.progress);
        iconView = (LottieAnimationView) findViewById(R.id.icon);
        if (progressView != null) {
            ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
            // Only margin-capable layout params can take a bottom margin; with any other type the
            // progress view is left as laid out.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = barHeight;
                progressView.setLayoutParams(layoutParams);
            }
        }
        if (iconView != null) {
            // Maps the fake icon label to a drawable. For example, "browser2" gives ic_browser_b.
            // Any unmatched label, including null (TextUtils.equals handles null), falls back to
            // base_hider_icon_strok.
            String fakeIcon = AppIconManager.getInstance().getFakeIconLabel();
            int iconResId = 0;
            if (TextUtils.equals(fakeIcon, "calculator2")) {
                iconResId = R.mipmap.ic_calculator_b;
            } else if (TextUtils.equals(fakeIcon, "calculator3")) {
                iconResId = R.mipmap.ic_calculator_g;
            } else if (TextUtils.equals(fakeIcon, "browser1")) {
                iconResId = R.mipmap.ic_browser_o;
            } else if (TextUtils.equals(fakeIcon, "browser2")) {
                iconResId = R.mipmap.ic_browser_b;
            } else if (TextUtils.equals(fakeIcon, "browser3")) {
                iconResId = R.mipmap.ic_browser_g;
            } else {
                iconResId = R.drawable.base_hider_icon_strok;
            }
            if (iconResId != 0) {
                LottieAnimationView animationView = iconView;
                // iconResId is reassigned above, so an effectively-final copy is needed for the
                // anonymous listener to capture it.
                final int resId = iconResId;
                LottieOnCompositionLoadedListener listener = new LottieOnCompositionLoadedListener() {
                    @Override
                    public void onCompositionLoaded(LottieComposition composition) {
                        try {
                            // Once the composition is loaded, the image asset with the decoded id
                            // is replaced by the chosen drawable rendered as a 144×144 bitmap. Any
                            // exception is swallowed, so the splash continues without the swap.
                            iconView.updateBitmap(ErrorHooks.decode("Gm0VZxdfMA==", "testflag"),
                                    BitmapUtils.toBitmap(ResourceUtils.getDrawable(resId), 144, 144));
                        } catch (Exception e) {
                        }
                    }
                };
                // Apply right away if the composition is already loaded, then keep listening
                animationView.addLottieOnCompositionLoadedListener(listener);
            }
        }
    }

    /**
     * Order matters. Window and user-state preparation run before super.onCreate. After it, the
     * activity either exits early (brought to front, safe mode, decoder not ready, low storage) or
     * goes through full initialization. MediaFolderCache.cancelled is set to true here and reset
     * to false on each non-safe-mode exit.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogHelper.logMessage(ErrorHooks.decode("IHAYYQFoKGMaaRFpEnlPIBR0UHJ0",  "testflag"));
        if (!this.skipStartup) {
            this.savedState = savedInstanceState;
            // Marks the media folder cache as cancelled for the duration of startup. Every exit
            // path below that follows a non-skipped start sets it back to false.
            MediaFolderCache.getInstance().cancelled = true;
            this.isNewUser = AdManager.isNewUser();
            // Window flags are applied only to a live activity; a finishing or destroyed one keeps
            // its current window.
            if (!isFinishing() && !isDestroyed()) {
                View decorView = getWindow().getDecorView();
                int uiFlags = decorView.getSystemUiVisibility();
                // The flags are ORed into the current visibility, so bits already set stay set.
                // IMMERSIVE_STICKY lets swiped-in bars hide again on their own.
                uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                // Display cutout mode exists from API 28. Short-edges mode lets the full-screen
                // splash draw into a notch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    getWindow().setAttributes(layoutParams);
                }
                decorView.setSystemUiVisibility(uiFlags);
            }
            // Returning users skip the guide. Both setup flags are cleared, and PelraTroHelper is
            // removed from the app state listeners if it had registered.
            if (!this.isNewUser) {
                AppHelper.putBoolean("needSetQuestion", false);
                AppHelper.putBoolean("needWelcome", false);
                PelraTroHelper holder = PelraTroHelper.InstanceHolder.INSTANCE;
                if (holder.registered) {
                    AppStateManager.instance.listeners.remove(holder);
                }
            }
        }
        super.onCreate(savedInstanceState);
        // When the task was merely brought to front, the splash finishes at once. Setting
        // skipStartup makes onPause, onStop, onDestroy and focus changes return early, so they
        // never reach controllers that were not created.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (!this.skipStartup) {
                MediaFolderCache.getInstance().cancelled = false;
            }
            this.skipStartup = true;
            finish();
        } else if (this.skipStartup) {
            RateDialog.showRateDialog(this);
            return;
        } else {
            // While Decoder is not ready, the rate dialog and layout are shown, the cache is
            // released, and initialization stops.
            boolean decoderReady = Decoder.ready;
            if (!decoderReady) {
                RateDialog.showRateDialog(this);
            }
            if (!decoderReady) {
                setupLayout();
                MediaFolderCache.getInstance().cancelled = false;
                return;
            }
            // Starts at 1, so if StatFs throws, the check below compares 1 MB against the minimum.
            // Free space is available blocks × block size / 1024 / 1024. For example, 25,600
            // blocks × 4096 bytes = 100.0 MB, which becomes 100. A negative result falls back to
            // getFreeBytes, and a result that is not positive becomes 1.
            int freeMemMb = 1;
            StatFs statFs;
            try {
                statFs = new StatFs(Environment.getDataDirectory().getPath());
                long blockSize = statFs.getBlockSizeLong();
                float totalMem = (statFs.getAvailableBlocksLong()
                        * blockSize) / 1024.0F / 1024.0F;
                if (totalMem < 0) {
                    totalMem = (float) statFs.getFreeBytes() / 1024.0F / 1024.0F;
                }
                if (totalMem > 0) {
                    freeMemMb = (int) totalMem;
                } else {
                    freeMemMb = (int) 1;
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // The minimum is 100 MB by default. It is read from SettingsStore key min_req_data_mem
            // when the application context exists.
            int minMemMb = 100;
            if (MainApplication.appContext != null) {
                String minMemMbKey = "min_req_data_mem";
                minMemMb = SettingsStore.getInt(MainApplication.appContext, minMemMbKey, 100);
            }
            // The comparison is strict, so exactly 100 free against a minimum of 100 passes. Below
            // the minimum, the layout and a dialog with both numbers are shown, and startup goes
            // no further.
            if (freeMemMb < minMemMb) {
                setupLayout();
                new LowMemoryNoticeDialog(this, freeMemMb, minMemMb).show();
                MediaFolderCache.getInstance().cancelled = false;
                return;
            }
            // getIntExtra returns 0 when the extra is absent, so only an explicit value of 2 marks
            // a recovery launch.
            this.isRecoveryLaunch =
                2 == getIntent().getIntExtra(ErrorHooks.decode("Bm4dbgF0CGwCUw9vFHQMdXQ=",  "testflag"), 0);
            SplashAdTimer timer = SplashAdTimer.getInstance();
            // The timer runs only for new users outside recovery. When it runs, every field is
            // reset and loadStart is stamped now, so onStop and onStart can add up the time spent
            // stopped.
            timer.started = this.isNewUser && !this.isRecoveryLaunch;
            SplashAdTimer timer2 = SplashAdTimer.getInstance();
            if (timer2.started) {
                timer2.loadStart = System.currentTimeMillis();
                timer2.startTime = 0;
                timer2.pausedTime = 0;
                timer2.source = "";
                timer2.status = "";
                timer2.grade = "";
            }
            // The API range is R (30) inclusive to S_V2 (32) exclusive, so only levels 30 and 31
            // qualify. The manufacturer string is lowercased before the five comparisons.
            this.isSpecialOem = (this.isNewUser) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) && ((Build.MANUFACTURER.toLowerCase().equals("oppo")) || (Build.MANUFACTURER.toLowerCase().equals("vivo")) || (Build.MANUFACTURER.toLowerCase().equals("realme")) || (Build.MANUFACTURER.toLowerCase().equals("oneplus")) || (Build.MANUFACTURER.toLowerCase().equals("meizu")));

            // Holds a fixed server address and version code 1212, the same value stored as the
            // migration version at the end of onCreate.
            UpdateChecker.UpdateConfig config = new UpdateChecker.UpdateConfig();
            config.serverUrl = "https://config.appvendor.example/hider";
            config.appVersionCode = 1212;
            try {
                // 初始化 UpdateChecker
                UpdateChecker.checkUpdate(this, config);

                // Ads start inside the outer try. If checkUpdate throws, MobileAds.initialize is
                // skipped. ErrorHooks.install runs only while UpdateChecker.checking is true.
                Objects.requireNonNull(AdManager.Holder.INSTANCE);
                NoOpInvoker callback = NoOpInvoker.INSTANCE;
                try {
                    if (UpdateChecker.checking) {
                        ErrorHooks.install(this);
                    }
                    MobileAds.initialize(this, new InitListener(callback));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {}
            // 初始化 GDPR 管理器
            ConsentManager instance = ConsentManager.getInstance();
            // Lazily creates the shared session listener. The catch block below casts it to
            // SessionCleaner, so this field must hold a SessionCleaner.
            if (PlaybackState.sessionListener == null) {
                PlaybackState.sessionListener = new SessionCleaner();
            }
            SessionListener sessionListener = PlaybackState.sessionListener;
            Objects.requireNonNull(instance);
            Context appContext = getApplicationContext();
            // The callback is stored on the manager before the request, so the success and failure
            // listeners can report through it.
            instance.callback = sessionListener;
            try {
                DiagnosticsHelper.getInstance().logDebug("ConsentManager init...");
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                builder.setTagForUnderAgeOfConsent(false);
                ConsentRequestParameters gdprConfig = builder.build();
                instance.consentInformation = UserMessagingPlatform.getConsentInformation(appContext);
                // requestConsentInfoUpdate runs asynchronously. ConsentSuccessListener and
                // ConsentInfoUpdateListener each get the manager, the application context and the
                // session listener.
                instance.consentInformation.requestConsentInfoUpdate(this, gdprConfig,
                        new ConsentSuccessListener(instance, appContext, sessionListener),
                        new ConsentInfoUpdateListener(instance, appContext, sessionListener));
            } catch (Throwable th2) {
                // Any throwable is logged, then clearSession gets "init exception " plus the
                // message. For example, the message "x" gives "init exception x", and a null
                // message gives "init exception null", because StringBuilder appends null as text.
                DiagnosticsHelper.getInstance().logException(th2);
                if (sessionListener != null) {
                    String reason = "init exception ";
                    String errorMessage = th2.getMessage();
                    SessionCleaner sessionCleaner =
                            (SessionCleaner) sessionListener;
                    String sessionKey = new StringBuilder().append(reason).append(errorMessage)
                    .toString();
                    sessionCleaner.clearSession(sessionKey);// 傳字串給 clearSession
                }
            }
            LogHelper.logMessage(ErrorHooks.decode("IHAYYQFoKGMaaRFpEnlPbAhhVSBTZA==",  "testflag"));
            // Analytics only. Returning users log splash_show_old. New users without a password
            // log guide events, split by MainApplication.fromPlayStore.
            if (!this.isNewUser) {
                GalleryUtils.logAction("splash_page", "splash_show_old");
            } else {
                if (TextUtils.isEmpty(AppHelper.getStringOrDefault("userPassword", ""))) {
                    GalleryUtils.logAction("guide_new", ErrorHooks.decode("AHAYYQFoNnMGbxAx",  "testflag"));
                    if (MainApplication.fromPlayStore) {
                        GalleryUtils.logAction("guide_new", ErrorHooks.decode("AHAYYQFoNnMGbxAyOTE=", "testflag"));
                    } else {
                        GalleryUtils.logAction("guide_new", ErrorHooks.decode("AHAYYQFoNnMGbxAyOTI=", "testflag"));
                    }
                }
                Boolean needSetQ = AppHelper.getBoolean("needSetQuestion", true);
                Boolean needWelcome = AppHelper.getBoolean("needWelcome", true);
                // Each branch launches ExcludeFromRecentsCoroutine on the IO dispatcher in
                // GlobalScope, so it can outlive this activity. The flag is true only when both
                // setup steps are already done. The task id and context are captured on the main
                // thread before launch.
                if (!needSetQ && !needWelcome) {
                    try {
                        int taskId = getTaskId();
                        Context appContext3 = getApplicationContext();
                        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE,
                                Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> { new ExcludeFromRecentsCoroutine(scope, appContext3, taskId, true).invokeSuspend(); return kotlin.Unit.INSTANCE; });
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        int taskId = getTaskId();
                        Context appContext4 = getApplicationContext();
                        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE,
                                Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> { new ExcludeFromRecentsCoroutine(scope, appContext4, taskId, false).invokeSuspend(); return kotlin.Unit.INSTANCE; });
                    } catch (Exception e) {
                    }
                }
            }
            // Reached on every full-init path, so the layout exists before any controller below
            // starts.
            setupLayout();
            boolean premiumFlag;
            // The guided flow runs only for a new user with a password outside recovery.
            // splashType is 12 while the security question is pending, 1026 while the welcome is
            // pending, and 15 otherwise. It receives ON_CREATE by hand because it is not
            // registered as a lifecycle observer.
            if (!this.isRecoveryLaunch
                    && !TextUtils.isEmpty(AppHelper.getStringOrDefault("userPassword", ""))
                    && this.isNewUser) {
                this.lifecycleObserver = new LoopSplashController();
                String guideSteps = "guide_new";
                if (AppHelper.getBoolean("needSetQuestion", true)) {
                    this.lifecycleObserver.splashType = 12;
                } else if (AppHelper.getBoolean("needWelcome", true)) {
                    this.lifecycleObserver.splashType = 1026;
                    // Registration here pairs with the removal at the top of onCreate for
                    // returning users.
                    PelraTroHelper.InstanceHolder.INSTANCE.register();
                } else {
                    this.lifecycleObserver.splashType = 15;
                }
                GalleryUtils.logAction(guideSteps, ErrorHooks.decode("AHAYYQFoNnMGbxAzOWcaaQNl", "testflag"));
                this.lifecycleObserver.onLifecycleEvent(this, Lifecycle.Event.ON_CREATE);
                premiumFlag = false;
            } else if (!this.isNewUser && PremiumManager.INSTANCE.isPremiumUser()) {
                premiumFlag = true;
            } else {
                // The ad-driven path. SplashLifecycle lives on the AdManager singleton, is created
                // on first use and is reused by later splash instances. flowController points at
                // it so the lifecycle callbacks can drive it.
                AdManager manager = AdManager.Holder.INSTANCE;
                SplashLifecycle flow = manager.openAd;
                if (flow == null) {
                    flow = new SplashLifecycle();
                    manager.openAd = flow;
                }
                flowController = flow;
                boolean isRecovery = this.isRecoveryLaunch;
                boolean isSpecial = this.isSpecialOem;
                boolean isNewUser = this.isNewUser;
                boolean isSavedInstance = this.savedState != null;
                String manufacturer = PermissionManager.getInstance().manufacturer;
                boolean isVivo = TextUtils.equals("vivo", manufacturer);
                // Copies the launch state into the flow. initialized is the recovery flag,
                // controllerEnabled is the new-user flag, started is the special-OEM flag, and
                // showOnCreate records whether the activity was recreated.
                flow.activity = this;
                flow.initialized = isRecovery;
                flow.controllerEnabled = isNewUser;
                flow.started = isSpecial;
                flow.showOnCreate = isSavedInstance;
                LiveData adLiveData;
                if (isNewUser) {
                    // For new users, the splash ad controller's loadRequested mirrors the
                    // special-OEM flag. Its retry delay is 2500 ms when that flag and isVivo are
                    // both true, 1000 ms with the flag alone, and 500 ms otherwise.
                    SplashAdController splashController = manager.getSplashAd();
                    splashController.loadRequested = flow.started;
                    if (splashController.loadRequested) {
                        SplashAdController.retryDelayMs = isVivo ? 2500 : 1000;
                    } else {
                        SplashAdController.retryDelayMs = 500;
                    }
                    Objects.requireNonNull(InterstitialAdListener.Companion);
                    String tag = ErrorHooks.decode("EnAdThd3", "testflag");
                    InterstitialAdListener.Companion.setListener(flow);
                    // A recreated activity sends state 1 before the message observer is attached.
                    if (isSavedInstance) {
                        flow.handleState(1);
                    }
                    // A new MutableLiveData is made each time. observeForever ties it to no
                    // lifecycle, and queryPurchases is handed this LiveData to publish purchase
                    // messages to the observer.
                    flow.messageLiveData = new MutableLiveData<>();
                    flow.messageLiveData.observeForever(new SplashStateObserver(flow, isSavedInstance));
                    PremiumManager buyManager = PremiumManager.INSTANCE;
                    buyManager.queryPurchases(flow.messageLiveData);
                    // stateLiveData is created lazily, so an existing one keeps its last value for
                    // the observer attached below.
                    if (splashController.stateLiveData == null) {
                        splashController.stateLiveData = new MutableLiveData<>();
                    }
                    adLiveData = splashController.stateLiveData;
                } else {
                    // Returning non-premium users use the lazily created AppOpenSplashController.
                    // flow.activity was set to this above, so onOpenAdLifecycle receives ON_CREATE
                    // with showOnCreate.
                    if (manager.openAdTimer == null) {
                        manager.openAdTimer = new AppOpenSplashController();
                    }
                    AppOpenSplashController openController = manager.openAdTimer;
                    if (openController.stateLiveData == null) {
                        openController.stateLiveData = new MutableLiveData<>();
                    }
                    adLiveData = openController.stateLiveData;
                    Activity flowActivity = flow.activity;
                    if (flowActivity != null) {
                        manager.onOpenAdLifecycle(flowActivity, Lifecycle.Event.ON_CREATE, flow.showOnCreate);
                    }
                }
                // observe is bound to this activity's lifecycle, so SplashObserver stops receiving
                // once the activity is destroyed.
                adLiveData.observe(this, new SplashObserver(this));
                premiumFlag = false;
            }
            // For non-recovery launches: create the upgrade tracker's Disposable (disposed in
            // onDestroy), check for updates, start folder watching and the storage task, migrate
            // preferences, and start provider background work.
            if (!this.isRecoveryLaunch) {
                UpgradeTracker tracker = UpgradeTracker.Holder.INSTANCE;
                tracker.disposable = new Disposable();
                AppComponents module = AppComponents.getInstance();
                CoroutineScope scope = (CoroutineScope) tracker.disposable.scope;
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(scope, "scope");
                Context context = getApplicationContext();
                new UpgradeManager2().checkForUpdate(context, new ResultMapper(scope, this));
                boolean storagePermission = StoragePermissions.hasStoragePermission();
                // The null check keeps a single PrivateFolderObserver per process. It is created
                // only once storage permission is granted.
                if (storagePermission && AppStateManager.sharedListener == null) {
                    AppStateManager.sharedListener = new PrivateFolderObserver();
                    AppStateManager.sharedListener.startWatching();
                    AppStateManager.instance.listeners.add(AppStateManager.sharedListener);
                }
                SmartAsyncTask.create().execute(new StoragePermissionTask(this,
                        storagePermission));
                // The decoded keys are treated as opaque. One key is removed. If a flag that reads
                // true when absent is set, that key is rewritten as true, a counter is raised from
                // 0 to 1, and four booleans are set to false.
                AppHelper.removeKey(ErrorHooks.decode("HW8AaRFlNmUDYQ5s", "testflag"));
                if (AppHelper.getBoolean(ErrorHooks.decode("HWUDVQFlG0UAdAJyLm8CZQ==", "testflag"), true)) {
                    AppHelper.putBoolean(ErrorHooks.decode("HW8AaRFlNmUDYQ5s", "testflag"), true);
                    if (AppHelper.getInt(ErrorHooks.decode("HW8AaRFlNnEbZRR0D29u", "testflag"), 0) == 0) {
                        AppHelper.putInt(ErrorHooks.decode("HW8AaRFlNnEbZRR0D29u", "testflag"), 1);
                    }
                    String key = ErrorHooks.decode("AGUAdBtuDl8GYRRfCGUYMQ==", "testflag");
                    Boolean value = false;
                    AppHelper.putBoolean(key, value);
                    AppHelper.putBoolean(ErrorHooks.decode("AGUAdBtuDl8aaRdfFGUedQJzRV9UZT50AXJl", "testflag"), value);
                    AppHelper.putBoolean(ErrorHooks.decode("AGUAdBtuDl8aaRdfFWMdZQJubnNaby10", "testflag"), value);
                    AppHelper.putBoolean(ErrorHooks.decode("AGgbdzFsBnUKQgZjDXUfRgthZw==", "testflag"), value);
                } else {
                    // Reads the stored migration version. The block runs only when that version is
                    // non-zero and below 1212. For example, 1100 runs it, while 0 (never stored)
                    // or 1212 skips it.
                    int migVer = AppHelper.getInt(ErrorHooks.decode("EnAEVhdyGmkBbiRvAmU=", "testflag"), 0);
                    if (!(migVer == 0 || migVer >= 1212)) {
                        Boolean boolVal = true;
                        // Each read uses true as its default and then writes true. A missing key
                        // becomes an explicit true, and an existing false stays false.
                        if (AppHelper.getBoolean(ErrorHooks.decode("AGUAdBtuDl8aaRdfFWMdZQJubnNaby10", "testflag"), boolVal)) {
                            AppHelper.putBoolean(ErrorHooks.decode("AGUAdBtuDl8aaRdfFWMdZQJubnNaby10", "testflag"), true);
                            AppHelper.putBoolean(ErrorHooks.decode("AGUAdBtuDl8GYRRfCGUYMQ==", "testflag"), true);
                        }
                        if (TextUtils.isEmpty(AppHelper.getStringOrDefault(ErrorHooks.decode("BnMRcjdtCGls", "testflag"), ""))) {
                            AppHelper.putBoolean(ErrorHooks.decode("HW8AaRFlNmUDYQ5s", "testflag"), true);
                        }
                        if (AppHelper.getInt(ErrorHooks.decode("HW8AaRFlNnEbZRR0D29u", "testflag"), 0) == 0) {
                            AppHelper.putInt(ErrorHooks.decode("HW8AaRFlNnEbZRR0D29u", "testflag"), 1);
                        }
                        if (AppHelper.getBoolean(ErrorHooks.decode("AGUAdBtuDl8GYRRfCGUYMQ==", "testflag"), boolVal)) {
                            AppHelper.putBoolean(ErrorHooks.decode("AGUAdBtuDl8GYRRfCGUYMQ==", "testflag"), true);
                        }
                        if (AppHelper.getBoolean(ErrorHooks.decode("AGUAdBtuDl8aaRdfFGUedQJzRV9UZT50AXJl", "testflag"), boolVal)) {
                            AppHelper.putBoolean(ErrorHooks.decode("AGUAdBtuDl8aaRdfFGUedQJzRV9UZT50AXJl", "testflag"), true);
                        }
                        if (AppHelper.getBoolean(ErrorHooks.decode("AGgbdzFsBnUKQgZjDXUfRgthZw==", "testflag"), boolVal)) {
                            AppHelper.putBoolean(ErrorHooks.decode("AGgbdzFsBnUKQgZjDXUfRgthZw==", "testflag"), true);
                        }
                        // The timestamp is written only when unset (0), so an existing value
                        // survives.
                        if (AppHelper.getLong(ErrorHooks.decode("FWkYZS1oAGQKZQlfEmkCZQ==", "testflag"), 0L) == 0L) {
                            AppHelper.putLong(ErrorHooks.decode("FWkYZS1oAGQKZQlfEmkCZQ==", "testflag"), System.currentTimeMillis());
                        }
                    }
                }
                // Each provider from ServiceRegistry is null-checked, so an unregistered provider
                // simply skips its work.
                LockProvider lockService = ServiceRegistry.get(LockProvider.class);
                if (lockService != null) {
                    lockService.startBackgroundTask(this);
                    lockService.asyncGetCameraPackage();
                }
                GalleryProvider GalleryService = ServiceRegistry.get(GalleryProvider.class);
                if (GalleryService != null) {
                    GalleryService.prepareRecommendApps();
                }
                try {
                    // Launcher shortcuts exist from API 25 (N_MR1), and refreshing is also gated
                    // on MainApplication.enabledFlag. Exceptions are ignored so startup continues.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && MainApplication.enabledFlag) {
                        ShortcutHelper.refreshUninstallShortcut(this);
                    }
                } catch (Exception e) {
                }
            } else {
                // A recovery launch runs only ActivityInitTask in the background.
                SmartAsyncTask.create().execute(new ActivityInitTask(this));
            }
            final GoogleAuthFacade googleAuthManager = GoogleAuthFacade.instance;
            final GoogleAuthFacade googleAuthManager2 = GoogleAuthFacade.instance;

            // The web client id from resources becomes the Google sign-in server client id before
            // any sign-in can start.
            String clientId = getString(R.string.default_web_client_id);
            Objects.requireNonNull(googleAuthManager2);
            Intrinsics.checkNotNullParameter(clientId, "requestIdToken");
            googleAuthManager2.getDelegate().setServerClientId(clientId);
            // Releases the media folder cache marked cancelled at the start of onCreate.
            MediaFolderCache.getInstance().cancelled = false;
            // Storing 1212 makes the migration branch above skip on later launches.
            AppHelper.putInt(ErrorHooks.decode("EnAEVhdyGmkBbiRvAmU=", "testflag"), 1212);
            // Only the premium path sets this flag, and it leaves immediately without a delayed
            // finish.
            if (premiumFlag) {
                navigateNext(false);
            }
        }
    }

    /**
     * Skipped starts only call super. Otherwise the flow gets state 5, Lottie listeners and the
     * asset delegate are removed, and the guided controller gets ON_DESTROY. The upgrade
     * Disposable is disposed only when this was not a recovery launch, because only those launches
     * create it.
     */
    @Override
    public void onDestroy() {
        if (this.skipStartup) {
            super.onDestroy();
            return;
        }
        SplashLifecycle controller = this.flowController;
        if (controller != null) {
            controller.handleState(5);
        }
        if (iconView != null) {
            iconView.cancelAnimation();
            iconView.removeAllLottieOnCompositionLoadedListener();
            iconView.setImageAssetDelegate(null);
        }
        if (lifecycleObserver != null) {
            lifecycleObserver.onLifecycleEvent(this, Lifecycle.Event.ON_DESTROY);
        }
        if (!this.isRecoveryLaunch) {
            UpgradeTracker tracker = UpgradeTracker.Holder.INSTANCE;
            if (tracker.disposable != null) {
                tracker.disposable.dispose();
                tracker.disposable = null;
            }
        }
        super.onDestroy();
        lifecycleObserver = null;
    }

    /**
     * A special-OEM flow is attached with focus false, and any other flow gets state 3. The guided
     * controller always receives ON_PAUSE first.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.skipStartup) {
            return;
        }
        if (lifecycleObserver != null) {
            lifecycleObserver.onLifecycleEvent(this, Lifecycle.Event.ON_PAUSE);
        }
        SplashLifecycle flow = this.flowController;
        if (flow == null) {
            return;
        }
        if (this.isSpecialOem) {
            flow.attach(this, false);
        } else {
            flow.handleState(3);
        }
    }

    /**
     * Returning users and new users without special-OEM handling get state 2. Special-OEM new
     * users are driven by onWindowFocusChanged instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.skipStartup) {
            return;
        }
        SplashLifecycle controller = this.flowController;
        if (controller != null) {
            if (!this.isNewUser) {
                controller.handleState(2);
            } else if (!this.isSpecialOem) {
                controller.handleState(2);
            }
        }
        if (this.lifecycleObserver != null) {
            LoopSplashController observer = this.lifecycleObserver;
            observer.onLifecycleEvent(this, Lifecycle.Event.ON_RESUME);
        }
    }

    /**
     * Not gated by skipStartup. It adds the stopped interval to pausedTime. For example, startTime
     * 10,000 and now 13,500 add 3,500. Resetting startTime to 0 stops a second onStart from
     * counting it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        SplashAdTimer timer = SplashAdTimer.getInstance();
        if (timer.started && timer.startTime > 0) {
            long pauseDuration = System.currentTimeMillis() - timer.startTime;
            timer.pausedTime += pauseDuration;
            timer.startTime = 0;
        }
    }

    /**
     * Stamps when the activity stopped so onStart can measure the gap. The guided controller
     * receives ON_PAUSE rather than ON_STOP. State 3 is sent only when special-OEM handling is
     * off.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.skipStartup) {
            return;
        }
        SplashAdTimer timer = SplashAdTimer.getInstance();
        if (timer.started) {
            timer.startTime = System.currentTimeMillis();
        }
        if (lifecycleObserver != null) {
            lifecycleObserver.onLifecycleEvent(this, Lifecycle.Event.ON_PAUSE);
        }
        SplashLifecycle controller = flowController;
        if (controller == null) {
            return;
        }
        if (!isSpecialOem) {
            controller.handleState(3);
        }
    }

    /**
     * super is not called, so the back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Focus changes matter only for special-OEM flows, which receive attach with the current focus
     * instead of resume and pause states.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (this.skipStartup) {
            return;
        }
        if (this.isSpecialOem) {
            SplashLifecycle controller = this.flowController;
            if (controller != null) {
                controller.attach(this, hasFocus);
            }
        }
    }
}
