/*
 * Keeps lazily created ad controllers keyed by slot name: banner controllers in nativeAds and
 * full-screen loader managers in fullAds. It also keeps two lazily created FullAdManager
 * instances, one for the splash screen and one for regular pages. Pages ask loadNativeAd or
 * preloadAd for a slot. tryShowFullAd runs a chain of gates (space password, activity state, scene
 * enablement, loaded ad, visibility, rate-us prompt) before showing the regular manager's loaded
 * interstitial, and it reports most refusals as 129 through the callback. onSplashLifecycle and
 * onOpenAdLifecycle drive the splash and app-open controllers from activity lifecycle events and
 * share the splashShowing flag, while releaseAll and release tear the caches down.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.lorvizo.bases.router.provider.SettingProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ads.LanguageNativeAd;
import ads.splash.AdLoadController;
import ads.splash.AppOpenSplashController;
import ads.splash.CallbackRunnable;
import ads.splash.SplashAdController;
import ads.splash.SplashRetryTask;
import ads2.AdLoaderManager;
import ads2.BannerAdController;
import ads2.CombineAdLoaderManager;
import ads2.FallbackBannerAdController;
import ads2.FullAdManager;
import ads2.FullAdSlot;
import ads2.NativeAdSlot;
import app.adconfig.AdConfig;
import app.ads.bridge.DartMessenger;
import app.ads.bridge.FlutterBridge;
import app.ads.callback.PremiumManager;
import app.ads2.BannerAd;
import app.ads2.BannerAdLoader;
import app.ads2.BaseAd;
import app.ads2.InterstitialAd;
import app.ads2.NativeAdLoader;
import app.ads4.AdListener;
import app.assets.DiagnosticsHelper;
import app.banner.SplashLifecycle;
import app.global.AppStateManager;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.hider.HiderConfig;
import app.net.http.AdEventListener;
import app.registry.ServiceRegistry;
import hooks.ErrorHooks;
import util.PinyinHelper;
import ui.sheet.AdCloseCallback;

/**
 * Caches one ad controller per slot name and routes splash and app-open lifecycle events to the
 * full-screen managers. Used as a process-wide singleton through Holder.
 */
public class AdManager {
    /**
     * Lazy holder: INSTANCE is built on the first access of Holder, with null options, which the
     * constructor does not read.
     */
    public static final class Holder {
        public static final AdManager INSTANCE = new AdManager(null);
    }

    public boolean adInitialized;
    /**
     * Created by getSplashAd and dropped on splash ON_DESTROY, so the next splash gets a fresh
     * controller.
     */
    public SplashAdController splashAd;
    /**
     * Created on the first onOpenAdLifecycle call and nulled on its ON_DESTROY.
     */
    public AppOpenSplashController openAdTimer;
    public boolean loaded;
    public SplashLifecycle openAd;
    public boolean paused;
    public boolean loading;

    /**
     * One banner controller per slot name; an entry is made once by loadNativeAd and reused until
     * releaseAll clears the map.
     */
    public final HashMap<String, BannerAdController> nativeAds;
    /**
     * One full-screen loader manager per slot name, filled by getFullAd and emptied by releaseAll.
     */
    public final HashMap<String, AdLoaderManager> fullAds;

    /**
     * The banner controllers by slot name, for pages that look theirs up: the same map as
     * nativeAds.
     */
    public final HashMap<String, BannerAdController> loaders;

    /** Set while a full-screen ad is on screen (FullAdManager's callback). */
    public boolean fullAdShowing;

    /** Set while an app-open ad is on screen (its full-screen callback). */
    public boolean openAdShowing;

    /**
     * options is not read. Both maps start empty, and loaders aliases nativeAds, so a put or clear
     * on either is seen through the other.
     */
    public AdManager(AdManagerOptions options) {
        nativeAds = new HashMap<>();
        loaders = nativeAds;
        fullAds = new HashMap<>(12);
        adInitialized = false;
        paused = false;
        loading = false;
    }

    /**
     * Regular and splash full-screen managers, created on demand by getFullAdManagerOf and
     * released and nulled by release().
     */
    public FullAdManager fullAdManager;
    public FullAdManager splashFullAdManager;

    /**
     * True only for a non-null activity that is neither destroyed nor finishing; showRewardAd uses
     * it as its first gate.
     */
    public static boolean isActivityAlive(Activity activity) {
        return null != activity && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * All three must hold: the Play Store flag is set, the user is not premium, and AdConfig
     * reports ads enabled for this context.
     */
    public static boolean canShowAd(Context context) {
        boolean ok = MainApplication.fromPlayStore && !PremiumManager.INSTANCE.isPremiumUser() && AdConfig.isAdEnabled(context);
        return ok;
    }

    /**
     * Either a premium subscription or the ads-disabled preference counts; unlike canShowAd, there
     * is no store or config check.
     */
    public static boolean isVipUser(Context context) {
        return PremiumManager.INSTANCE.isPremiumUser() || PinyinHelper.isAdsDisabled(context);
    }

    /**
     * context is not used. The result depends only on one Flutter page value compared against a
     * decoded constant, and it is false only when the two are equal.
     */
    public static boolean isTestChannel(Context context) {
        Map<String, String> values = FlutterBridge.INSTANCE.getPageValues();
        String channel = values.get(ErrorHooks.decode("FGwrZRxhC2xl", "testflag"));
        return !kotlin.jvm.internal.Intrinsics.areEqual(ErrorHooks.decode("WQ==", "testflag"), channel);
    }

    public static boolean isNewUser() {
        if (DiagnosticsHelper.isDebugMode()) {
            // Debug builds read a debug override, falling back to the stored newUserEnterHome flag
            // with default true; other builds ask HiderConfig.
            return AppHelper.getBoolean("debug_new_user", AppHelper.getBoolean("newUserEnterHome", true));
        } else {
            return HiderConfig.isNewUserEnterHome();
        }
    }

    /**
     * Reuses the cached controller for adSlot or creates one. Only "NewUserHomeNativeBanner" gets
     * a plain BannerAdController; every other name gets a FallbackBannerAdController built with
     * the activity of the first call for that slot.
     */
    public void loadNativeAd(Activity activity, boolean show, boolean nextTry, String adSlot, AdListener<BaseAd> callback) {
        BannerAdController adLoader = nativeAds.get(adSlot);
        if (adLoader == null) {
            switch (adSlot) {
                case "NewUserHomeNativeBanner":
                    adLoader = new BannerAdController(adSlot);
                    break;
                default:
                    adLoader = new FallbackBannerAdController(activity, adSlot);
                    break;
            }

            nativeAds.put(adSlot, adLoader);
        }
        // Replaces the listener of any earlier caller, so the last page to ask for a slot receives
        // its events; clearNativeAd nulls it when that page leaves.
        adLoader.listener = callback;
        adLoader.load(activity, show, nextTry);
    }

    public void preloadAd(Activity activity, boolean sendMsg, boolean immediately, String adSlot, AdListener<BaseAd> callback) {
        // Goes through the singleton rather than this, and gets or creates the slot's manager
        // before setting its listener and blocked flag.
        AdLoaderManager wrapper = Holder.INSTANCE.getFullAd(adSlot);
        wrapper.listener = callback;
        wrapper.blocked = immediately;

        // With sendMsg, Dart gets "resume@" followed by the manager's name. Otherwise the manager
        // is registered in FlutterBridge.callbacks under adSlot, and Dart gets the bare slot name.
        // Nothing is sent when no messenger is attached.
        if (sendMsg) {
            DartMessenger messenger = FlutterBridge.messenger;
            if (messenger != null) {
                messenger.sendMsgToDart(new StringBuilder("resume@").append(wrapper.name).toString());
            }
        } else {
            ErrorHooks.decode("GGV5", "testflag");
            ErrorHooks.decode("H2kHdBduDHI=", "testflag");
            // This registration is what clearFullAd removes later.
            FlutterBridge.callbacks.put(adSlot, wrapper);
            DartMessenger messenger = FlutterBridge.messenger;
            if (messenger != null) {
                messenger.sendMsgToDart(adSlot);
            }
        }
    }

    /**
     * Full gate run: check=false, so scene enablement is tested, and immediately=false, so a show
     * is requested when nothing is loaded.
     */
    public void showFullAd(Activity activity, int sceneId, boolean needCheckRateUs, AdCloseCallback callback) {
        tryShowFullAd(activity, false, false, sceneId, needCheckRateUs, callback);
    }

    /**
     * Gates run in order, and each refusal calls back with 129 and stops. check=true only probes:
     * it skips the scene test and returns silently once an ad is loaded. immediately=true
     * suppresses the show request made when nothing is loaded.
     */
    public void tryShowFullAd(Activity activity, boolean check, boolean immediately, int scene, boolean needCheckRateUs, AdCloseCallback callback) {
        HiderConfig hiderConfig = HiderConfig.SingletonHolder.INSTANCE;
        // Space scenes 6, 5 and 2 show no ad while the space password is not valid
        if ((!hiderConfig.isSpacePasswordValid() && (6 == scene
                || 5 == scene
                || 2 == scene)
        )) {
            if (callback != null) {
                callback.onResult(129);
            }

            return;
        }

        // A null or destroyed activity is refused; a finishing one is not caught here, unlike in
        // isActivityAlive.
        if (activity == null || activity.isDestroyed()) {
            if (callback != null) {
                callback.onResult(129);
            }

            return;
        }

        // Always the regular, non-splash manager, created on first use.
        FullAdManager FullAdManager = getFullAdManager();
        if (!check) {
            // The scene check gets true as its third argument when the space password is not
            // valid.
            if (!FullAdManager.isSceneEnabled(activity, scene, !hiderConfig.isSpacePasswordValid())) {
                if (callback != null) {
                    callback.onResult(129);
                }
                return;
            }
        }
        // Nothing loaded: 129 is reported first, then, unless immediately, the manager is asked to
        // show for this scene.
        if (!FullAdManager.isCurrentLoaded()) {
            if (callback != null) {
                callback.onResult(129);
            }
            if (!immediately) {
                FullAdManager.show(activity, scene);
            }
            return;
        }

        // Probe mode ends here with no callback, meaning an ad is loaded.
        if (check) {
            return;
        }

        // Scene 19 is exempt from the visibility test: for it iupdate is 0, so the ad may show
        // while the app is not visible. Other scenes are refused when the app is not visible, but
        // only if a callback was given.
        int iupdate = 19 == scene ? 0 : 1;
        if (iupdate != 0 && callback != null && !AppStateManager.instance.isVisible) {
            if (callback != null) {
                callback.onResult(129);
            }

            return;
        }

        // An invalid space password turns off the rate-us check, so the ad may show even when a
        // rate-us prompt is due.
        needCheckRateUs = !hiderConfig.isSpacePasswordValid() ? false : needCheckRateUs;
        if (needCheckRateUs) {
            SettingProvider provider = ServiceRegistry.get(SettingProvider.class);
            // A pending rate-us prompt takes precedence over the ad.
            if (provider != null && provider.displayRateUsNeedShow()) {
                if (callback != null) {
                    callback.onResult(129);
                }
                return;
            }
        }

        FullAdSlot jfullAdSlot;
        // Re-checked after the gates; the scene is recorded on the manager before the loaded slot
        // is taken.
        if (FullAdManager.isCurrentLoaded()) {
            FullAdManager.currentScene = scene;
            jfullAdSlot = FullAdManager.getLoadedSlot();
        } else {
            jfullAdSlot = null;
        }
        if (jfullAdSlot != null) {
            // Installed on the manager before the show so its events reach this caller. A show
            // reports 32, a close reports 64 and detaches the listener, and a click asks the lock
            // live data to skip its next lock.
            FullAdManager.adCallback = new AdListener<FullAdSlot>() {
                @Override
                public boolean onAdLoadSuccess(FullAdSlot slot) {
                    return false;
                }

                @Override
                public void onAdLoadFail() {
                }

                @Override
                public void onAdStartLoad() {
                }

                @Override
                public void onAdShow(BaseAd ad) {
                }

                @Override
                public void onAdShow() {
                    dismissDialog(callback, 32);
                }

                @Override
                public void onAdClick(BaseAd ad) {
                }

                @Override
                public void onAdClick() {
                    AppStateManager.instance.getLockLiveData().skipNextLock();
                }

                @Override
                public void onAdClose() {
                    dismissDialog(callback, 64);
                    // Clearing the callback keeps a later ad's events from reaching this caller.
                    getFullAdManager().adCallback = null;
                }

                @Override
                public void onAdDisable() {
                }
            };
            InterstitialAd interstitialAd = jfullAdSlot.adLoader;
            if (interstitialAd != null) {
                interstitialAd.showInterstitial(activity);
            }
        }
    }

    /**
     * Null-safe forward of a result code: 32 on show, 64 on close.
     */
    private static void dismissDialog(AdCloseCallback callback, int i) {

        if (null != callback) {
            callback.onResult(i);
        }
    }

    /**
     * Shows the regular manager's loaded interstitial when the scene is enabled (password flag
     * false), wrapping the listener in an AdEventListener tagged with i2, and returns true.
     * Otherwise it falls back to the new-user guide ad with i2 as its scene and returns false. A
     * dead activity returns false with no fallback.
     */
    public boolean showRewardAd(Activity activity, int sceneId, int i2, final AdListener<FullAdSlot> adEventListener) {
        if (!isActivityAlive(activity)) return false;

        FullAdManager fullAdManager = getFullAdManager();
        FullAdSlot fullAdSlot = fullAdManager.getLoadedSlot();
        if (null != fullAdSlot && fullAdManager.isSceneEnabled(activity, sceneId, false)) {
            AdEventListener ad = new AdEventListener(i2);
            ad.listener = adEventListener;

            // Set before the show so the wrapped listener sees the ad's events.
            fullAdManager.adCallback = ad;


            InterstitialAd interstitialAd = fullAdSlot.adLoader;
            if (interstitialAd != null) {
                interstitialAd.showInterstitial(activity);
            }
            fullAdManager.refreshInterval();

            return true;
        } else {
            showNewUserGuideAd(activity, i2);
            return false;
        }
    }

    public void release() {
        // Needs the application context; without it nothing is released, not even the two
        // managers.
        Context context = MainApplication.appContext;
        if (null == context) return;

        releaseAll(context);

        // After all slots are cleared, both managers are released and nulled, so the next
        // getFullAdManagerOf builds new ones.
        if (fullAdManager != null) fullAdManager.release();
        fullAdManager = null;

        if (splashFullAdManager != null) splashFullAdManager.release();
        splashFullAdManager = null;
    }

    /**
     * Detaches and destroys the open-ad slot's native loader, then drops the slot;
     * getOpenAdManager will create a new one. The listener and loader callback are nulled before
     * destroyAd.
     */
    public void releaseOpenAdManager(Context context) {
        NativeAdSlot openAdManager = this.openAdManager;

        if (null != openAdManager) {
            openAdManager.nativeMode = false;
            LanguageNativeAd loader = openAdManager.loader;
            if (null != loader) {
                openAdManager.listener = null;
                loader.callback = null;

                loader.destroyAd(context);
            }
        }

        this.openAdManager = null;
    }

    /**
     * Order: the open-ad slot, then each banner controller, then each full loader manager; both
     * maps end empty. Null values in nativeAds are skipped.
     */
    public final void releaseAll(Context context) {
        releaseOpenAdManager(context);

        if (nativeAds.size() > 0) {
            Iterator<BannerAdController> iterator = nativeAds.values().iterator();
            while (iterator.hasNext()) {
                BannerAdController adLoaderWrapper = iterator.next();
                if (null == adLoaderWrapper) continue;

                // The primary ad is destroyed through the method of its matching subtype; a BaseAd
                // of any other type only loses its callback.
                BaseAd adLoader = adLoaderWrapper.primaryAd;
                if (null != adLoader) {
                    adLoader.callback = null;

                    if (adLoader instanceof BannerAdLoader) {
                        ((BannerAdLoader) adLoader).destroy(context);
                    } else if (adLoader instanceof NativeAdLoader) {
                        ((NativeAdLoader) adLoader).destroyAd(context);
                    } else if (adLoader instanceof BannerAd) {
                        ((BannerAd) adLoader).destroy(context);
                    }
                }

                // Hands the backup ad to refreshAd and drops the page listener before the map is
                // cleared.
                adLoaderWrapper.refreshAd(context, adLoaderWrapper.backupAd);
                adLoaderWrapper.listener = null;
            }
            nativeAds.clear();
        }

        // Runs even when nativeAds was empty; every full loader manager is destroyed with the same
        // context before the map is cleared.
        Iterator<AdLoaderManager> iterator = fullAds.values().iterator();
        while (iterator.hasNext()) {
            AdLoaderManager adLoaderManager = iterator.next();
            adLoaderManager.destroy(context);
        }
        fullAds.clear();
    }

    /**
     * Builds and caches one manager per kind, and the splash one is constructed with true. Both
     * stay until release().
     */
    public FullAdManager getFullAdManagerOf(boolean splash) {
        if (splash) {
            if (null == splashFullAdManager) {
                splashFullAdManager = new FullAdManager(true);
            }
            return splashFullAdManager;
        } else {
            if (null == fullAdManager) {
                fullAdManager = new FullAdManager();
            }
            return fullAdManager;
        }
    }

    public FullAdManager getFullAdManager() {
        return getFullAdManagerOf(false);
    }

    public NativeAdSlot openAdManager;

    /**
     * Created lazily; releaseOpenAdManager nulls it so the next call makes a fresh one.
     */
    public NativeAdSlot getOpenAdManager() {
        if (openAdManager == null) {
            openAdManager = new NativeAdSlot();
        }

        return openAdManager;
    }

    /**
     * Each unknown name gets a CombineAdLoaderManager that stays cached, so repeated calls for one
     * name return the same instance until releaseAll.
     */
    public AdLoaderManager getFullAd(String name) {
        AdLoaderManager manager = fullAds.get(name);
        if (manager == null) {
            manager = new CombineAdLoaderManager(name);
            fullAds.put(name, manager);
        }
        return manager;
    }

    public void showNewUserGuideAd(Activity activity, int sceneId) {
        if (activity == null) return;

        // Shows the "NewUserGuideFullAd" slot on the regular manager for the given scene.
        getFullAdManager().showAd(activity, "NewUserGuideFullAd", sceneId, false);
    }

    /**
     * Set when a lifecycle handler defers to an ad that is already showing or in state 64. Both
     * handlers share it, and each ON_CREATE clears it first.
     */
    public boolean splashShowing = false;

    public SplashAdController getSplashAd() {
        if (null == splashAd) this.splashAd = new SplashAdController();
        return splashAd;
    }

    /**
     * Only detaches the listener; the controller and its ad stay cached for reuse.
     */
    public void clearNativeAd(String combine) {
        BannerAdController adWrapper = nativeAds.get(combine);
        if (adWrapper != null) {
            adWrapper.listener = null;
        }
    }

    /**
     * Drops the manager's listener and activity reference and removes the FlutterBridge
     * registration made by preloadAd; the manager itself stays in fullAds.
     */
    public void clearFullAd(String name) {
        AdLoaderManager manager = fullAds.get(name);
        if (manager != null) {
            manager.listener = null;
            manager.activity = null;
        }

        ErrorHooks.decode("GGV5", "testflag");
        FlutterBridge.callbacks.remove(name);
    }

    /**
     * On ON_CREATE with init, a splash ad already showing takes the controller as its callback and
     * the flow stops there. While splashShowing, later events are swallowed; only ON_DESTROY
     * detaches the callback and drops the controller. Otherwise the controller sees the event,
     * ON_CREATE starts "SplashFull" on scene 1, and ON_DESTROY resets everything.
     */
    public void onSplashLifecycle(Activity activity, Lifecycle.Event event, boolean init) {
        SplashAdController splashAdController = getSplashAd();

        if (Lifecycle.Event.ON_CREATE == event) {
            splashShowing = false;

            if (init) {
                FullAdManager fullAdManager = Holder.INSTANCE.getFullAdManagerOf(true);
                if (fullAdManager.isShowing()) {
                    fullAdManager.adCallback = splashAdController;
                    splashShowing = true;
                } else if (fullAdManager.state == 64) {
                    splashShowing = true;

                    splashAdController.cancelPending();
                    splashAdController.handler.postDelayed(new SplashRetryTask(splashAdController), 500L);
                    return;
                }
            }

            // Reached with splashShowing only from the showing branch, so the event is not passed
            // to the controller.
            if (splashShowing) return;
        } else if (splashShowing) {
            // splashShowing is left set here; only the next ON_CREATE clears it.
            if (Lifecycle.Event.ON_DESTROY == event) {
                getFullAdManagerOf(true).adCallback = null;

                splashAd = null;
            }
            return;
        }

        splashAdController.onLifecycleEvent(activity, event);
        if (Lifecycle.Event.ON_CREATE == event) {
            FullAdManager fullAdManager = getFullAdManagerOf(true);

            // The callback is set before showAd, so the controller receives the splash ad's events
            // from the start.
            fullAdManager.adCallback = splashAdController;
            fullAdManager.showAd(activity, "SplashFull", 1, true);
        }

        if (Lifecycle.Event.ON_DESTROY == event) {
            getFullAdManagerOf(true).adCallback = null;

            splashAd = null;
            splashShowing = false;
        }
    }

    /**
     * Drives the app-open controller from lifecycle events, checking the regular manager rather
     * than the splash one. An ON_CREATE with init while that manager is showing or in state 64
     * returns before the controller is touched; every other event runs through it.
     */
    public void onOpenAdLifecycle(Activity activity, Lifecycle.Event event, boolean init) {
        if (null == openAdTimer) {
            openAdTimer = new AppOpenSplashController();
        }

        if (Lifecycle.Event.ON_CREATE == event) {
            splashShowing = false;

            if (init) {
                AdManager manager = Holder.INSTANCE;
                if (manager.getFullAdManager().isShowing()) {
                    splashShowing = true;
                    return;
                } else if (manager.getFullAdManager().state == 64) {
                    splashShowing = true;
                    return;
                }
            }
        }

        AppOpenSplashController controller = openAdTimer;
        boolean skipLoad = init && splashShowing;
        controller.activity = activity;
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!skipLoad) {
                Context applicationContext = activity.getApplicationContext();
                // Short delay in ms comes from a debug setting or remote config, default 500. For
                // example, a config of "800" gives 800, an empty string keeps 500, and a
                // non-numeric value throws and is caught, keeping 500.
                int shortTime = 500;
                try {
                    if (DiagnosticsHelper.isDebugMode()) {
                        shortTime = AppHelper.getInt("open_debug_short_time", 500);
                    } else {
                        String value = AdConfig.getConfigString(applicationContext, "splash_openad_short_time", String.valueOf(500));
                        if (!TextUtils.isEmpty(value)) {
                            shortTime = Integer.parseInt(value);
                        }
                    }
                } catch (Exception e) {
                    // keep the default on a bad config value
                }
                controller.shortTime = shortTime;
                Context appContext = activity.getApplicationContext();
                // Long timeout comes from the same kinds of sources, with default 20000 ms.
                int longTime = 20000;
                try {
                    if (DiagnosticsHelper.isDebugMode()) {
                        longTime = AppHelper.getInt("open_debug_long_time", 20000);
                    } else {
                        String value = AdConfig.getConfigString(appContext, "splash_openad_long_time", String.valueOf(20000));
                        if (!TextUtils.isEmpty(value)) {
                            longTime = Integer.parseInt(value);
                        }
                    }
                } catch (Exception e) {
                    // keep the default on a bad config value
                }
                controller.longTime = longTime;
                // Message 2 fires after the short delay only when that delay is positive; message
                // 4 always fires after the long timeout. With shortTime 0, no message 2 is sent,
                // and a loaded ad is shown at once below.
                int shortDelay = controller.shortTime;
                if (shortDelay > 0) {
                    controller.handler.sendEmptyMessageDelayed(2, shortDelay);
                }
                controller.handler.sendEmptyMessageDelayed(4, controller.longTime);
                controller.timeoutReached = false;
                AdManager manager = Holder.INSTANCE;
                AdLoadController loadController = controller.adController;
                loadController.listener = controller;
                loadController.activity = activity;
                // Scene 17 on the splash manager decides whether the app-open ad may show. When it
                // may not, the load controller gets state 8, retry is off, pending messages are
                // cancelled and the controller state is set to 4.
                boolean enabled = manager.getFullAdManagerOf(true).isSceneEnabled(activity, 17, false);
                loadController.showWhenReady = enabled;
                if (!enabled) {
                    loadController.state = 8;
                }
                controller.retryEnabled = enabled;
                if (enabled) {
                    AdLoadController adLoad = controller.adController;
                    // With a loaded slot on the regular manager, the ad is shown now if shortTime
                    // is 0 or less; otherwise it is stored and marked state 4 for a later show.
                    boolean showNow = controller.shortTime <= 0;
                    int result;
                    if (adLoad.showWhenReady) {
                        FullAdManager fullAdManager = manager.getFullAdManager();
                        FullAdSlot slot = fullAdManager.getLoadedSlot();
                        if (slot != null) {
                            fullAdManager.adCallback = adLoad.adCallback;
                            InterstitialAd interstitialAd = slot.adLoader;
                            adLoad.ad = interstitialAd;
                            if (showNow) {
                                if (interstitialAd != null) {
                                    interstitialAd.showInterstitial(activity);
                                }
                            } else {
                                adLoad.state = 4;
                            }
                            result = 1;
                        } else {
                            result = 0;
                        }
                    } else {
                        result = 0;
                    }
                    // result is only ever 0 or 1 here, so message 8 is sent on every enabled path.
                    if (result < 2) {
                        controller.handler.sendEmptyMessage(8);
                    }
                } else {
                    controller.cancelPending();
                    controller.setState(4);
                }
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            controller.paused = false;
            // Acts only on a resume after the first one, with no message 2 or 8 pending, and when
            // the state live data is absent, empty, or not at state 5.
            if (controller.resumed && activity != null && !controller.handler.hasMessages(2) && !controller.handler.hasMessages(8)) {
                LiveData<?> stateLiveData = controller.stateLiveData;
                if (stateLiveData == null || stateLiveData.getValue() == null || controller.stateLiveData.getValue().state != 5) {
                    // Without retry, the controller checks its ad. With retry, state 4 (an ad held
                    // back) schedules message 16 after 500 ms, and a failed load or a reached
                    // timeout triggers the check.
                    if (!controller.retryEnabled) {
                        controller.checkAd(false);
                    } else {
                        AdLoadController adLoad = controller.adController;
                        int state = adLoad.state;
                        if (state > 0 && state == 4) {
                            controller.handler.sendEmptyMessageDelayed(16, 500L);
                        } else if (adLoad.isFailed()) {
                            controller.checkAd(false);
                        } else if (controller.timeoutReached) {
                            controller.checkAd(false);
                        }
                    }
                }
            }
            controller.resumed = true;
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            controller.paused = true;
            // Pausing cancels pending messages 16 and 32.
            controller.handler.removeMessages(16);
            controller.handler.removeMessages(32);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // ON_DESTROY resets the load controller, cancels pending messages and drops the
            // activity references.
            controller.paused = false;
            controller.stateLiveData = null;
            AdLoadController adLoad = controller.adController;
            adLoad.activity = null;
            adLoad.listener = null;
            adLoad.showWhenReady = false;
            adLoad.state = 0;
            adLoad.ad = null;
            controller.cancelPending();
            controller.activity = null;
        }

        if (Lifecycle.Event.ON_RESUME == event) {
            if (splashShowing) {
                // On resume after deferring to an ad in state 64, pending work is replaced by a
                // CallbackRunnable posted after 200 ms.
                if (Holder.INSTANCE.getFullAdManager().state == 64) {
                    openAdTimer.cancelPending();
                    openAdTimer.handler.postDelayed(new CallbackRunnable(openAdTimer), 200L);
                }
            }
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            // Detaches the regular manager's callback and drops the controller, so the next
            // ON_CREATE builds a new one.
            getFullAdManager().adCallback = null;

            openAdTimer = null;
            splashShowing = false;
        }
    }

    /**
     * A premium (or ad-free) user sees no ads; see isVipUser.
     */
    public static boolean isPremium(Context context) {
        return isVipUser(context);
    }

    /**
     * Full ads are blocked after a failed or disabled request of the regular manager, until
     * another request changes its state.
     */
    public static boolean isFullAdBlocked() {
        return Holder.INSTANCE.getFullAdManager().isLoadBlocked();
    }

    /**
     * The regular full-ad manager, through which pages preload and check their full ad.
     */
    public FullAdManager getFullAdLoader() {
        return getFullAdManager();
    }

    /**
     * Same as showFullAd: every check runs, and a show is asked for when nothing is loaded.
     */
    public void show(Activity activity, int sceneId, boolean needCheckRateUs, AdCloseCallback callback) {
        showFullAd(activity, sceneId, needCheckRateUs, callback);
    }

    /**
     * The full form of tryShowFullAd under the name pages call.
     */
    public void showFullAd(Activity activity, boolean check, boolean immediately, int scene, boolean needCheckRateUs, AdCloseCallback callback) {
        tryShowFullAd(activity, check, immediately, scene, needCheckRateUs, callback);
    }

    /**
     * Loads (or shows from cache) the banner of the given slot names; see loadNativeAd.
     */
    public void loadBanner(Activity activity, boolean show, boolean nextTry, String adSlot, AdListener<BaseAd> callback) {
        loadNativeAd(activity, show, nextTry, adSlot, callback);
    }

    /**
     * Loads (or shows from cache) the native banner of the given slot; see loadNativeAd.
     */
    public void loadNativeBanner(Activity activity, boolean show, boolean nextTry, String adSlot, AdListener<BaseAd> callback) {
        loadNativeAd(activity, show, nextTry, adSlot, callback);
    }

    /**
     * A page going away detaches its listener from the slot's banner; the controller stays
     * cached for the next page.
     */
    public void destroyBanner(String adSlot) {
        clearNativeAd(adSlot);
    }
}
