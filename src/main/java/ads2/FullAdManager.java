/*
 * Manages full-screen ads by scene. A show request first passes a per-scene switch and a minimum
 * interval since the last shown ad. It then takes a cached or newly made FullAdSlot by name,
 * attaches a new FullAdCallback to the slot's loader and starts loading. The callback events set
 * the shared state code: 2 when loading, 4 when loaded, 8 on failure, 16 while showing and 64 once
 * closed. showAd sets 128 when it refuses a request. The callback passes events on to adCallback
 * and logs them, and each shown ad calls refreshInterval, which restarts the interval window.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.loop.HandlerLoopListener;
import app.ads3.AdManager;
import app.assets.DiagnosticsHelper;
import app.helper.AppHelper;
import app.adconfig.AdConfig;
import app.detail.GalleryUtils;
import q6.ActivityCallback;
import app.splash.SplashAdTimer;
import app.callback.ShowCallback;
import app.ads4.AdListener;
import app.hider.HiderConfig;
import app.global.MainApplication;
import app.update2.UpgradeTracker;
import app.update2.HomeUpgradeChecker;
import app.ads.bridge.FlutterBridge;
import app.ads.bridge.AdLoader;
import app.banner.NullResult;
import app.banner.AnalyticsLogger;
import app.codec.StringCodec;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.collections.CollectionsKt;

public class FullAdManager implements HandlerLoopListener {
    /**
     * Created by refreshInterval with this manager as listener. onAdFailed and release stop it.
     */
    public LoopLifecycleHandler loopHandler;
    /**
     * isLoadBlocked reads 8 or 128 from this field and isShowing reads 16.
     */
    public int state;
    /**
     * Set to the current time by refreshInterval, which runs on every shown ad. A value of 0 means
     * no window has started, so canShow skips the interval check.
     */
    public long lastShowTime;
    /**
     * Scene of the latest accepted showAd. The callbacks read it for the log prefix and for the
     * close handling.
     */
    public int currentScene;
    /**
     * Compared against a difference of System.currentTimeMillis values in canShow. A value of 0 or
     * below turns the interval gate off.
     */
    public long intervalMillis;
    /**
     * Slot of the latest accepted request. Every callback acts on this slot, not on the slot whose
     * loader fired.
     */
    public FullAdSlot currentSlot;
    /**
     * Holds one FullAdSlot per slot name, created on first use and emptied by release.
     */
    public final Map<String, FullAdSlot> slots = new HashMap<>(16);
    /**
     * showAd clears this listener unless preserveListener is set, and release clears it too.
     */
    public AdListener<FullAdSlot> adCallback;
    /**
     * When true, a refused showAd sets the splash timer status to "close" and refreshInterval does
     * nothing.
     */
    public boolean enabled = false;

    public FullAdManager(boolean legacyMode) {
        this.enabled = legacyMode;
    }

    // Checks the debug or remote switch of the given scene; scenes without a switch are enabled.
    public boolean isSceneEnabled(Context context, int sceneId, boolean isFake) {
        // If AdManager refuses ads, every scene is off before any switch is read.
        if (!AdManager.canShowAd(context)) {
            return false;
        }
        boolean enabled = true;
        boolean result = false;

        // In debug mode each case reads a local boolean preference, which defaults to true.
        // Otherwise it reads a remote string in which only the exact, case-sensitive "YES" turns
        // the scene on. For example "NO" or "yes" gives false, while a missing or empty value
        // becomes "YES" and gives true. isFake picks different keys only for scenes 2, 5, 6, 13,
        // 14, 15, 16 and 18.
        switch (sceneId) {
            case 1:
                boolean defSplash = DiagnosticsHelper.isDebugMode();
                if (defSplash) {
                    result = AppHelper.getBoolean("full_splash_show", Boolean.valueOf(true));
                } else {
                    String res = AdConfig.getConfigString(context, "is_enable_new_splash_ad", "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result = "YES".equals(res);
                }
                enabled = result;
                break;

            case 2:
                boolean result2 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    StringBuilder keyBuilder = new StringBuilder("full_unhidden_show");
                    keyBuilder.append(!isFake ? "" : "fake");
                    result2 = AppHelper.getBoolean(keyBuilder.toString(), Boolean.valueOf(true));
                } else {
                    String keyRemote = isFake ? "is_enable_fake_unhidden_success_ad" : "is_enable_unhidden_success_ad";
                    String res = AdConfig.getConfigString(context, keyRemote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result2 = "YES".equals(res);
                }
                enabled = result2;
                break;

            case 19:
                boolean result3 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result3 = AppHelper.getBoolean("uninstallFullAd", Boolean.valueOf(true));
                } else {
                    String res = AdConfig.getConfigString(context, "is_enable_selfunlock_full_ad", "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result3 = "YES".equals(res);
                }
                enabled = result3;
                break;

            case 6:
                boolean result4 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    StringBuilder keyBuilder = new StringBuilder("full_import_show");
                    keyBuilder.append(!isFake ? "" : "fake");
                    result4 = AppHelper.getBoolean(keyBuilder.toString(), Boolean.valueOf(true));
                } else {
                    String keyRemote = isFake ? "is_enable_fake_import_full_ad" : "is_enable_import_full_ad";
                    String res = AdConfig.getConfigString(context, keyRemote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result4 = "YES".equals(res);
                }
                enabled = result4;
                break;

            case 10:
                boolean result5 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result5 = AppHelper.getBoolean("newUser_guide_full_splash_show", Boolean.valueOf(true));
                } else {
                    String res = AdConfig.getConfigString(context, "is_enable_guide_full_ad", "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result5 = "YES".equals(res);
                }
                enabled = result5;
                break;

            case 20:
                boolean result6 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result6 = AppHelper.getBoolean("questionLoading", Boolean.valueOf(true));
                } else {
                    String res = AdConfig.getConfigString(context, "is_enable_question_splash_full_ad", "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result6 = "YES".equals(res);
                }
                enabled = result6;
                break;

            case 12:
                boolean result7 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result7 = AppHelper.getBoolean("newUser_guide_question_splash_show", Boolean.valueOf(true));
                } else {
                    String res = AdConfig.getConfigString(context, "is_enable_gquestion_full_ad", "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result7 = "YES".equals(res);
                }
                enabled = result7;
                break;

            case 17:
                boolean result8 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result8 = AppHelper.getBoolean("splash_old_full_ad", Boolean.valueOf(true));
                } else {
                    String res = AdConfig.getConfigString(context, "is_enable_old_splash_ad", "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result8 = "YES".equals(res);
                }
                enabled = result8;
                break;

            case 11:
                boolean result9 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result9 = AppHelper.getBoolean("newUser_guide_loading_splash_show", Boolean.valueOf(true));
                } else {
                    String res = AdConfig.getConfigString(context, "is_enable_gloading_full_ad", "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result9 = "YES".equals(res);
                }
                enabled = result9;
                break;

            case 13:
                boolean result10 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    // Debug keys for scenes 13, 14, 15 and 16 add "_fake" when isFake is set,
                    // while scenes 2, 5, 6 and 18 add "fake" with no underscore.
                    result10 = AppHelper.getBoolean(new StringBuilder("detailBackAd").append(isFake ? "_fake" : "").toString(), Boolean.valueOf(true));
                } else {
                    String remote = isFake ? "is_enable_fakedetail_back_ad" : "is_enable_detail_back_ad";
                    String res = AdConfig.getConfigString(context, remote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result10 = "YES".equals(res);
                }
                enabled = result10;
                break;

            case 15:
                boolean result11 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result11 = AppHelper.getBoolean(new StringBuilder("videoBackAd").append(isFake ? "_fake" : "").toString(), Boolean.valueOf(true));
                } else {
                    String remote = isFake ? "is_enable_fakevideo_back_ad" : "is_enable_video_back_ad";
                    String res = AdConfig.getConfigString(context, remote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result11 = "YES".equals(res);
                }
                enabled = result11;
                break;

            case 18:
                boolean result12 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    StringBuilder keyBuilder = new StringBuilder("hiddenFileAd");
                    keyBuilder.append(!isFake ? "" : "fake");
                    result12 = AppHelper.getBoolean(keyBuilder.toString(), Boolean.valueOf(true));
                } else {
                    String remote = isFake ? "is_enable_f_hidden_file_b_ad" : "is_enable_hidden_file_b_ad";
                    String res = AdConfig.getConfigString(context, remote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result12 = "YES".equals(res);
                }
                enabled = result12;
                break;

            case 14:
                boolean result13 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result13 = AppHelper.getBoolean(new StringBuilder("videoPlayAd").append(isFake ? "_fake" : "").toString(), Boolean.valueOf(true));
                } else {
                    String remote = isFake ? "is_enable_fakevideo_play_ad" : "is_enable_video_play_ad";
                    String res = AdConfig.getConfigString(context, remote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result13 = "YES".equals(res);
                }
                enabled = result13;
                break;

            case 16:
                boolean result14 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    result14 = AppHelper.getBoolean(new StringBuilder("homeClickAd").append(isFake ? "_fake" : "").toString(), Boolean.valueOf(true));
                } else {
                    String remote = isFake ? "is_enable_fakehome_click_ad" : "is_enable_home_click_ad";
                    String res = AdConfig.getConfigString(context, remote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result14 = "YES".equals(res);
                }
                enabled = result14;
                break;

            case 5:
                boolean result15 = false;
                if (DiagnosticsHelper.isDebugMode()) {
                    StringBuilder keyBuilder = new StringBuilder("full_delete_show");
                    keyBuilder.append(!isFake ? "" : "fake");
                    result15 = AppHelper.getBoolean(keyBuilder.toString(), Boolean.valueOf(true));
                } else {
                    String remote = isFake ? "is_enable_fake_delete_full_ad" : "is_enable_delete_full_ad";
                    String res = AdConfig.getConfigString(context, remote, "YES");
                    if (TextUtils.isEmpty(res)) res = "YES";
                    result15 = "YES".equals(res);
                }
                enabled = result15;
                break;

            // Scene ids with no switch, such as 3 or 4, are always on here.
            default:
                enabled = true;
        }

        return enabled;
    }

    /**
     * True after a load failure (8) or after showAd refused a request (128).
     */
    public boolean isLoadBlocked() {
        return state == 8 || state == 128;
    }

    public boolean canShow(Context context, int sceneId, boolean isFake) {
        if (!isSceneEnabled(context, sceneId, isFake)) return false;
        // Scene 1 ignores the interval, so it can follow another ad at once.
        if (sceneId == 1) return true;

        // Other scenes stay blocked while the interval since the last shown ad has not passed.
        return !(intervalMillis > 0 && lastShowTime > 0 &&
                Math.abs(System.currentTimeMillis() - lastShowTime) <= intervalMillis);
    }

    public boolean show(Activity activity, int scene) {
        String slot;
        // Scene 19 always uses the self-unlock slot. Any other scene uses the global slot, or its
        // fake variant when real mode is off.
        if (scene == 19) {
            slot = "SelfUnlockFull";
        } else {
            slot = HiderConfig.SingletonHolder.INSTANCE.isRealMode() ? 
                "GlobalFullAd" : "FakeGlobalFullAd";
        }
        return showAd(activity, slot, scene, false);
    }

    public boolean showAd(Activity activity, String slotName, int scene, boolean preserveListener) {
        // The slot name alone decides isFake, so only "FakeGlobalFullAd" selects the fake
        // switches.
        if (!canShow(activity, scene, "FakeGlobalFullAd".equals(slotName))) {
            // A refusal sets state 128, so isLoadBlocked reports true until a later callback
            // changes it.
            state = 128;
            if (enabled) {
                SplashAdTimer.getInstance().status = "close";
            }
            if (adCallback != null) {
                adCallback.onAdDisable();
            }
            return false;
        }

        FullAdSlot existingLoader = currentSlot;
        // The check applies to the previous current slot, so a request for another slot is still
        // refused while that load runs.
        if (existingLoader != null && existingLoader.adLoader != null && existingLoader.adLoader.loading) {
            return false;
        }

        // An ad that is already loaded is neither replaced nor reloaded. The request returns false
        // and the listener is left as it was.
        if (isCurrentLoaded()) return false;

        AdManager.Holder.INSTANCE.getClass();
        currentScene = scene;

        // Without preserveListener, a listener set before this call gets no events from this load.
        if (!preserveListener) {
            adCallback = null;
        }

        FullAdSlot loader = slots.get(slotName);
        // Slots are created on first use and kept, so later requests reuse the same loader.
        if (loader == null) {
            loader = new FullAdSlot(slotName);
            slots.put(slotName, loader);
        }
        currentSlot = loader;

        // A new callback replaces any earlier one on this loader. It reads the manager's fields
        // when each event arrives.
        FullAdCallback listener = new FullAdCallback();

        if (loader.adLoader != null) {
            loader.adLoader.callback = listener;
            loader.adLoader.load(activity);
        }

        // True means a load was started, not that an ad was shown.
        return true;
    }

    public void release() {
        // Clears each loader's interstitial before dropping it. Slots made after this get new
        // loaders from the FullAdSlot constructor.
        for (FullAdSlot loader : slots.values()) {
            if (loader != null) {
                if (loader.adLoader != null) {
                    loader.adLoader.clearInterstitial();
                }
                loader.adLoader = null;
            }
        }
        slots.clear();
        if (loopHandler != null) loopHandler.stop();
        // With no current slot, isCurrentLoaded and getLoadedSlot report nothing until the next
        // accepted showAd.
        currentSlot = null;
        adCallback = null;
    }

    public boolean isCurrentLoaded() {
        return currentSlot != null && currentSlot.isLoaded();
    }

    /**
     * Returns null unless the current slot holds a loaded ad.
     */
    public FullAdSlot getLoadedSlot() {
        return (currentSlot != null && currentSlot.isLoaded()) ? currentSlot : null;
    }

    public boolean isShowing() {
        // State 16 lasts from onAdShown until onAdClosed sets 64 or another callback changes it.
        return state == 16;
    }

    /**
     * An ad of the current slot is loaded and not yet shown.
     */
    public boolean isReady() {
        return isCurrentLoaded();
    }

    /**
     * Asks for the scene's full ad to be loaded ahead of showing it; see show.
     */
    public boolean preload(Activity activity, int scene) {
        // The same gates as show apply, so this returns false when an ad is already loaded.
        return show(activity, scene);
    }

    /**
     * Same as preload.
     */
    public boolean load(Activity activity, int scene) {
        return preload(activity, scene);
    }

    public void refreshInterval() {
        // When the flag is set, intervals are never refreshed and lastShowTime stays as it was.
        if (enabled) return;

        Context context = MainApplication.appContext;
        long interval = 0;

        try {
            // The local int preference is used only in debug mode when "debug_g_n_f" is off.
            // Otherwise the remote value is parsed as a long.
            if (DiagnosticsHelper.isDebugMode() && !AppHelper.getBoolean("debug_g_n_f", Boolean.valueOf(false))) {
                interval = AppHelper.getInt("full_ad_interval", 0);
            } else {
                String raw = AdConfig.getConfigString(context, "next_full_load_interval_new", String.valueOf(0));
                if (!TextUtils.isEmpty(raw)) {
                    interval = Long.parseLong(raw);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        intervalMillis = interval;
        // The window starts now, so canShow measures from the most recent shown ad.
        lastShowTime = System.currentTimeMillis();

        if (loopHandler != null) {
            // The old handler is reset even when no new one is made below.
            loopHandler.reset();
        }
        if (intervalMillis <= 0) return;

        // Passes whole seconds by truncating: 30000 gives 30 and 1500 gives 1. The period is 1000.
        loopHandler = LoopLifecycleHandler.create((int) (intervalMillis / 1000), 1000, this);
        loopHandler.start();
    }

    /**
     * With this constructor the enabled flag keeps its default of false.
     */
    public FullAdManager() {
    }

    @Override
    public boolean handlerLoop(int remainingSeconds) {
        // The loop callbacks do nothing here. canShow enforces the interval from timestamps alone.
        return false;
    }

    @Override
    public void handlerLoopEnd() {
    }

    /**
     * An inner class, so it reads and writes the enclosing manager's fields directly.
     */
    public class FullAdCallback extends ShowCallback {
        @Override
        public void onAdFailed(String error) {
            // State 8 makes isLoadBlocked true until the next load event.
            state = 8;
            if (loopHandler != null) loopHandler.stop();

            if (adCallback != null) {
                adCallback.onAdLoadFail();
            }

            // Splash loads log their failure to analytics, while other slots only notify the
            // listener.
            if (currentSlot != null && currentSlot.isSplashFull()) {
                AnalyticsLogger.logEvent("SplashFull", false);
            }
        }

        @Override
        public void onAdLoaded(Context ctx) {
            state = 4;

            FullAdSlot slot = currentSlot;
            if (slot == null) return;

            // A splash load is only logged to analytics, and adCallback is not told of it.
            if (slot.isSplashFull()) {
                AnalyticsLogger.logEvent("SplashFull", true);
            } else if (adCallback != null && currentSlot != null && currentSlot.isLoaded()) {
                adCallback.onAdLoadSuccess(currentSlot);
            }
        }

        @Override
        public void onAdShown(boolean isVideo) {
            state = 16;
            // Marks a full ad as showing for the shared AdManager until onAdClosed clears it.
            AdManager.Holder.INSTANCE.fullAdShowing = true;

            if (currentSlot != null) {
                String prefix = currentSlot.getScenePrefix(currentScene);
                if (!TextUtils.isEmpty(prefix)) {
                    // Example: scene 2 logs "ad_full_show_unlock". Scenes with an empty prefix,
                    // such as 13, log nothing.
                    GalleryUtils.logAction("ad_full", TextUtils.concat(new CharSequence[]{"ad_full_show", "_", prefix}).toString());
                }

                if (currentSlot.isSplashFull()) {
                    Objects.requireNonNull(FlutterBridge.INSTANCE);
                    AdLoader bridgeLoader = FlutterBridge.adLoader;
                    if (bridgeLoader != null) {
                        // After a splash ad is shown, a native "SplashFull" load is requested
                        // through the bridge.
                        bridgeLoader.loadNative("SplashFull", true, NullResult.INSTANCE);
                    }
                }

                if (adCallback != null) {
                    adCallback.onAdShow();
                }

                // Restarts the interval from this show, so the next non-splash request waits
                // intervalMillis.
                refreshInterval();
            }
        }

        @Override
        public void onAdClicked() {
            if (currentSlot != null) {
                GalleryUtils.skipLockGpPage();
                String prefix = currentSlot.getScenePrefix(currentScene);

                if (!TextUtils.isEmpty(prefix)) {
                    // Example: scene 1 logs "ad_full_click_welcome".
                    GalleryUtils.logAction("ad_full", TextUtils.concat(new CharSequence[]{"ad_full_click", "_", prefix}).toString());
                }

                if (adCallback != null) {
                    adCallback.onAdClick();
                }
            }
        }

        @Override
        public void onAdClosed() {
            switch (currentScene) {
                // Closing an ad from scene 2, 5 or 6 lets the home upgrade checker resume its
                // deferred work.
                case 2, 5, 6:
                    HomeUpgradeChecker checker = UpgradeTracker.Holder.INSTANCE.homeChecker;
                    if (checker != null) {
                        checker.resumeDeferred();
                    }
                    break;
            }

            // State 64 clears isShowing. The shared showing flag is cleared as well.
            state = 64;
            AdManager.Holder.INSTANCE.fullAdShowing = false;

            if (currentSlot != null && currentSlot.isSplashFull()) {
                Objects.requireNonNull(FlutterBridge.INSTANCE);
                AdLoader bridgeLoader = FlutterBridge.adLoader;
                if (bridgeLoader != null) {
                    // Reports the closed splash ad over the bridge channel.
                    NullResult nullResult = NullResult.INSTANCE;
                    StringCodec.decode("B3kEZTNyZw==", "testflag");
                    StringCodec.decode("EGEYbBBhCms=", "testflag");
                    BinaryMessenger messenger = bridgeLoader.getClient();
                    // The channel name comes from StringCodec at run time. The receiving side
                    // listens on the same name.
                    String decoded = StringCodec.decode("F2UCLhRsHHQaZRUuFmkIZQhuH0ZedSt0EXIkcANBBGldbxpBFkMFbx1l", "testflag");
                    MessageCodec codec = AdLoader.Companion.getService();
                    new BasicMessageChannel<>(messenger, decoded, codec).send(CollectionsKt.listOf("SplashFull"), new ActivityCallback(nullResult, 7));
                }
            }

            // The listener hears of the close only after the state and the shared flag are
            // updated.
            if (adCallback != null) {
                adCallback.onAdClose();
            }
        }

        @Override
        public void onAdLoading(Context ctx) {
            // Set when a load starts. Neither isLoadBlocked nor isShowing matches this value.
            state = 2;
        }
    }
}
