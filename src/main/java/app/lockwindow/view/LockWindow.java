/*
 * Shows the lock screen for one locked app, either as an overlay added through WindowManager or,
 * when built from an Activity context, without adding anything to WindowManager. show() reinflates
 * the binding if releaseResources() dropped it and refreshes fingerprint availability. It then
 * configures the container and its LockScreenController for pattern or PIN input, attaches the
 * overlay, and either starts fingerprint at once or runs the logo intro animation. Unlock results
 * come back through onUnlockSuccess and onUnlockFailed and are passed on to lockListener. hide()
 * cancels intro animators and removes the overlay, and delayHandler supplies the LockAppActivity
 * fallback.
 */
package app.lockwindow.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.router.provider.SettingProvider;
import com.lorvizo.lock.databinding.LockNewWindowAppBinding;
import com.lorvizo.lock.ui.intruder.helper.IntruderHelperImpl;
import com.lorvizo.lock.ui.lockwindow.component.LinearLockContainerComponent;
import com.lorvizo.lock.ui.lockwindow.fingerprint.LockFingerprintActivity;
import com.lorvizo.lock.ui.lockwindow.windows.LockAppActivity;
import com.lorvizo.lock.widge.BackConstraintLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.gesture.core.GestureViewManager;
import com.talvelor.gesture.view.textview.GestureChangeTextView;

import app.adconfig.AdConfig;
import app.animation.AnimatorFactory;
import app.animation.FingerprintHelper;
import app.appinfo.AppItem;
import app.detail.GalleryUtils;
import app.lock.LockSettings;
import app.window.WindowAttachListener;
import app.appinfo.AppItem;
import app.assets.DiagnosticsHelper;
import debugconfig.DebugConfig;
import lockmode.GestureMode;
import phone.PhoneInfo;
import app.config.SettingsStore;
import rom.RomInfo;
import taskdispatch.LockBannerAdHelper;
import locale.LocaleHelper;
import util.log.LogHelper;
import fingerprint.FingerprintConfig;
import res.ResourceUtils;
import trace.CoverCache;
import eventbus.EventBusHolder;
import crash.CrashReporter;
import lock.screen.HideViewsRunnable;
import lock.screen.LockIconProvider;
import lock.screen.LockLifecycle;
import lock.screen.LockScreenCallback;
import lock.screen.LockScreenController;
import lock.screen.PatternBindingListener;
import lock.screen.PatternStateListener;
import lock.screen.PincodeBindingListener;
import lock.screen.UnlockAnimationListener;

import java.util.ArrayList;
import java.util.List;

public class LockWindow extends
        FloatWindow implements WindowAttachListener, BackConstraintLayout.BackActionListener, LockLifecycle {

    /**
     * Created in show() each time the fingerprint setting turns on, and passed to the availability
     * check.
     */
    public FingerprintConfig fingerprintConfig;

    public boolean fingerprintEnabled;
    /**
     * Setting value seen by the last show(); fingerprintEnabled is recomputed only when the
     * setting differs from it, so with the setting left on, availability is checked once and then
     * reused.
     */
    public boolean lastFingerprintEnabled;
    /**
     * Reset to 0 by each show(), raised by onUnlockFailed(), and handed to the intruder helper by
     * hide().
     */
    public int failedAttempts;
    public AppItem appInfo;
    /**
     * When set, startFingerprintVerify() starts no fingerprint check and, if a prompt was asked
     * for, shows a toast instead.
     */
    public boolean customLock = false;
    /**
     * True for an Activity context: show() then adds nothing to WindowManager, and hide() stops
     * after cancelling animators while attachedFlag is set.
     */
    public boolean fromActivity = false;
    /** Set once the window has had input focus (BackConstraintLayout). */
    public boolean focusGained;
    public IntruderHelperImpl intruderHelper;

    /**
     * Main-thread handler for deferred fingerprint starts and for the HideViewsRunnable after the
     * intro.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LockWindow(Context context, int overlayType) {
        super(context, overlayType);
        // With an Activity context the window counts as attached from the start, so
        // isWindowAttached() returns true without asking the view.
        if (context instanceof Activity) {
            fromActivity = true;
            attachedFlag = true;
        }
        initBinding();
    }

    /**
     * Inflates the layout without a parent and points the container and a new LockScreenController
     * at the same binding; view is set to the root so the inherited addView and removal act on it.
     * Called again by show() after releaseResources() set binding to null.
     */
    public final void initBinding() {
        binding = LockNewWindowAppBinding
                .inflate(LayoutInflater.from(context), null, false);
        LinearLockContainerComponent container = binding.lockLyContainer;
        container.binding = binding;
        LockScreenController controller = new LockScreenController();
        controller.binding = binding;
        container.gestureHelper = controller;
        view = binding.rootView;
        // Immersive-sticky flags hide the navigation bar and lay content out behind the system
        // bars; a swipe reveals them only briefly.
        binding.rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Starts fingerprint verification, either on this window or through the event holder.
     */
    public void startFingerprintOrLock()
    {
        // Three cases: with fingerprint on, startFingerprintVerify(false) runs without a prompt;
        // with it off on an overlay, the event holder is still called with false; with it off in
        // an Activity, nothing happens.
        if (fingerprintEnabled) {
            CoverCache coverCache = CoverCache.getInstance();
            coverCache.ensureBuffer();
            ((StringBuilder) coverCache.buffer).append("LockWindow cfs").append(";\n");
            // Posted rather than called directly, so the check starts only after the current
            // main-thread message finishes.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startFingerprintVerify(false);
                }
            });
        } else if (!fromActivity) {
            EventBusHolder.getInstance().startFingerprint(context,false);
        }
    }


    public void hide() {
        try {
            // Pending fallback messages are removed first, so message 11 cannot reopen
            // LockAppActivity after the window is hidden.
            this.delayHandler.removeCallbacksAndMessages(null);
            CoverCache startCache = CoverCache.getInstance();
            startCache.ensureBuffer();
            ((StringBuilder) startCache.buffer).append("LockWindow hide start").append(";\n");
            if (this.animatorHolder != null) {
                List<Animator> animators = this.animatorHolder.animators;
                if (animators != null && animators.size() > 0) {
                    // Cancelling the intro set ends it, and its listener adds the next animators,
                    // so a copy is walked.
                    for (Animator animator : new ArrayList<>(this.animatorHolder.animators)) {
                        if (animator != null && animator.isRunning()) {
                            animator.cancel();
                        }
                    }
                }
            }
            // An Activity-hosted window that is still marked attached stops here: its view is not
            // removed and the intruder helper is not called.
            if (this.fromActivity && this.attachedFlag) {
                return;
            }

            // The intruder helper exists only after a failed unlock; it gets the locked app and
            // the failure count of this showing.
            if (this.intruderHelper != null) {
                this.intruderHelper.closeCameraView();
                this.intruderHelper.handleAskIntruder(this.appInfo, this.failedAttempts);
            }

            LiveEventBus.get("finishActivityEvent").post(1);
            LockBannerAdHelper bannerAdHelper = LockBannerAdHelper.getInstance();
            Object bannerContainer = bannerAdHelper.container;
            // The banner views are removed and the helper's reference is cleared, so a later
            // show() sets it to that window's own container.
            if ((ViewGroup) bannerContainer != null) {
                ((ViewGroup) bannerContainer).removeAllViews();
            }
            bannerAdHelper.container = null;
            CoverCache removeCache = CoverCache.getInstance();
            removeCache.ensureBuffer();
            ((StringBuilder) removeCache.buffer).append("LockWindow hide removeParentViewToWindows").append(";\n");
            if (this.windowManager != null && this.view != null) {
                // removeViewImmediate detaches the view synchronously, so it is gone when hide()
                // returns; attachedFlag is cleared only after that succeeds.
                this.windowManager.removeViewImmediate(this.view);
            }
            this.attachedFlag = false;
            CoverCache endCache = CoverCache.getInstance();
            endCache.ensureBuffer();
            ((StringBuilder) endCache.buffer).append("LockWindow hide end").append(";\n");
        } catch (Exception e) {
            // If any step throws, the rest is skipped, so attachedFlag can stay true; the error is
            // reported and logged, never rethrown.
            e.printStackTrace();
            try {
                CrashReporter.getInstance().recordException(e);
            } catch (Exception crashException) {
                // ignored
            }
            CoverCache.getInstance().log("LockWindow hide Exception " + e.getMessage());
        }
    }


    /**
     * Callers must pass a non-null appInfo, since its folderName is read by the final log entry.
     * Each call replaces context, appInfo and overlayType and resets failedAttempts, so state from
     * an earlier showing does not carry over.
     */
    public void show(Context context, AppItem appInfo, int overlayType) {
        if (binding == null) {
            initBinding();
        }
        CoverCache.getInstance().flush();
        if (context instanceof LockAppActivity) {
            CoverCache showCache = CoverCache.getInstance();
            showCache.ensureBuffer();
            ((StringBuilder) showCache.buffer).append("LockWindow show AC").append(";\n");
        } else {
            CoverCache.getInstance().log("LockWindow show" + hashCode());
        }
        this.context = LocaleHelper.applySavedLocale(context);
        this.appInfo = appInfo;
        this.overlayType = overlayType;
        failedAttempts = 0;
        CoverCache paramsCache = CoverCache.getInstance();
        paramsCache.ensureBuffer();
        ((StringBuilder) paramsCache.buffer).append("LockWindow check params").append(";\n");
        if (binding == null) {
            CoverCache nullCache = CoverCache.getInstance();
            nullCache.ensureBuffer();
            ((StringBuilder) nullCache.buffer).append("LockWindow view is null").append(";\n");
            CoverCache.getInstance().dumpState();
        }

        // Listeners are set on every show because the binding may have been reinflated since the
        // last one.
        binding.rootView.setBackActionListener(this);
        binding.rootView.setViewLifecycle(this);
        binding.lockLyContainer.setUnLockSuccessCallback(this);
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        boolean settingEnabled = lockSettings.fingerprintEnabled;
        // Example: with the setting on and the last value false, the checker is created and
        // availability tested; the next show with the setting still on skips both and keeps the
        // earlier result. Turning the setting off sets fingerprintEnabled to false without a
        // check.
        if (lastFingerprintEnabled != settingEnabled) {
            lastFingerprintEnabled = settingEnabled;
            if (settingEnabled) {
                fingerprintConfig = FingerprintHelper.createFingerprintChecker(this.context);
                fingerprintEnabled = FingerprintHelper.isFingerprintAvailable(this.context, fingerprintConfig);
            } else {
                fingerprintEnabled = false;
            }
        }

        boolean isRightToLeft = LocaleHelper.isRightToLeft();
        int currentDirection = binding.rootView.getLayoutDirection();

        if (isRightToLeft) {
            // RTL language (Arabic, Hebrew, etc.)
            if (currentDirection == View.LAYOUT_DIRECTION_LTR) {
                // Change layout direction to RTL
                binding.rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            // LTR language (English, French, Spanish, etc.)
            if (currentDirection == View.LAYOUT_DIRECTION_RTL) {
                // Change layout direction to LTR
                binding.rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }

        LinearLockContainerComponent container = binding.lockLyContainer;
        int lockOverlayType = this.overlayType;
        boolean showFingerprint = this.fingerprintEnabled;
        AppItem lockedApp = this.appInfo;
        // Container setup runs only when initBinding() has linked the container and its
        // controller.
        if (container.binding != null) {
            LockScreenController controller = container.gestureHelper;
            if (controller != null) {
                GestureViewManager manager = controller.gestureManager;
                if (manager != null) {
                    boolean showTrack = !lockSettings.hideUnlockPath;
                    GestureViewManager.ViewState config = manager.state;
                    // stealthMode ends equal to hideUnlockPath: with hideUnlockPath true,
                    // showTrack is false, matches stealthMode false, and stealthMode becomes true.
                    // Only differing values are written before refresh().
                    if (config.stealthMode == showTrack) {
                        config.stealthMode = !showTrack;
                    }
                    boolean hapticFeedback = lockSettings.inputVibration;
                    if (config.hapticFeedback != hapticFeedback) {
                        config.hapticFeedback = hapticFeedback;
                    }
                    manager.refresh();
                }
                // 1: number lock, 2: lock style 1, 0: otherwise
                int lockMode = lockSettings.passwordType == 1 ? 1 : 0;
                // Traced: passwordType 1 gives 1; otherwise lockStyle 1 gives 2, and anything else
                // gives 0.
                if (lockMode <= 0) {
                    if (lockSettings.lockStyle == 1) {
                        lockMode = 2;
                    } else {
                        lockMode = 0;
                    }
                }
                // The input views and gesture manager are rebuilt only when the mode changes; with
                // the same mode as before, the controller keeps its earlier fingerprintEnabled
                // value and tip texts.
                if (container.lockMode != lockMode) {
                    container.lockMode = lockMode;
                    LockScreenController screenController = container.gestureHelper;
                    screenController.lockType = lockMode;
                    screenController.fingerprintEnabled = showFingerprint;
                    if (screenController.hasWindowBinding()) {
                        screenController.retryCount = ResourceUtils.getDimen(R.dimen.dp_12);
                        screenController.failCount = ResourceUtils.getDimen(R.dimen.dp_16);
                        boolean patternLock = screenController.isPatternLock();
                        if (patternLock) {
                            // Each stub is inflated at most once; its inflate listener receives
                            // the controller, and the check below continues only if the matching
                            // binding field is set afterwards.
                            if (screenController.patternBinding == null) {
                                screenController.binding.lockPattern.setOnInflateListener(new PatternBindingListener(screenController));
                                screenController.binding.lockPattern.inflate();
                            }
                        } else if (screenController.pincodeBinding == null) {
                            screenController.binding.lockPincode.setOnInflateListener(new PincodeBindingListener(screenController));
                            screenController.binding.lockPincode.inflate();
                        }
                        if (patternLock ? screenController.patternBinding != null : screenController.pincodeBinding != null) {
                            GestureChangeTextView tipView;
                            // With fingerprint, the PIN tips go to errorTip and actionTip is left
                            // for the fingerprint text set below; without it, actionTip carries
                            // them.
                            if (screenController.fingerprintEnabled) {
                                tipView = screenController.binding.lockRlContainerTop.errorTip;
                            } else {
                                tipView = screenController.binding.lockRlContainerTop.actionTip;
                            }
                            GestureViewManager.Builder builder = new GestureViewManager.Builder();
                            boolean hapticFeedback = lockSettings.inputVibration;
                            GestureViewManager.ViewState builderConfig = builder.state;
                            builderConfig.hapticFeedback = hapticFeedback;
                            builderConfig.stealthMode = lockSettings.hideUnlockPath;
                            builderConfig.mode = GestureMode.UNLOCK;
                            // Only the pattern mode registers all three tip and pattern views and
                            // a state listener; the PIN mode registers the chosen tip, the
                            // indicator and the PIN view.
                            if (patternLock) {
                                builder.addView(4, screenController.patternBinding.patternLockView);
                                builder.addView(1, screenController.binding.lockRlContainerTop.actionTip);
                                builder.addView(2, screenController.binding.lockRlContainerTop.errorTip);
                                builder.setStateListener(new PatternStateListener(screenController.fingerprintEnabled));
                            } else {
                                builderConfig.hapticFeedback = hapticFeedback;
                                builder.addView(2, tipView);
                                builder.addView(16, screenController.binding.lockRlContainerTop.indicator);
                                builder.addView(8, screenController.pincodeBinding.pinCodeView);
                            }
                            screenController.gestureManager = builder.build();
                            if (screenController.hasWindowBinding()) {
                                int normalText;
                                int errorText;
                                // Four text pairs: pattern or PIN, each with or without
                                // fingerprint. With fingerprint the error text is 0 and only
                                // actionTip gets the normal text; without it, tipView gets both
                                // texts and the error color.
                                if (patternLock) {
                                    if (!screenController.fingerprintEnabled) {
                                        normalText = 2131755182;
                                        errorText = 2131755294;
                                    } else {
                                        normalText = 2131755912;
                                        errorText = 0;
                                    }
                                } else if (!screenController.fingerprintEnabled) {
                                    normalText = 2131755195;
                                    errorText = 2131755295;
                                } else {
                                    normalText = 2131755913;
                                    errorText = 0;
                                }
                                if (screenController.fingerprintEnabled) {
                                    screenController.binding.lockRlContainerTop.actionTip.setText(normalText);
                                } else {
                                    tipView.setNormalText(normalText);
                                    tipView.setConfirmErrorText(errorText);
                                    tipView.setErrorColor(R.color.cF24137);
                                }
                            }
                            GestureViewManager builtManager = screenController.gestureManager;
                            // The controller becomes the listener of the new manager before
                            // refresh() applies the state.
                            builtManager.state.listener = screenController;
                            builtManager.refresh();
                        }
                    }
                }
                container.switchMode(lockOverlayType, showFingerprint);
                if (showFingerprint) {
                    // When fingerprint is enabled but both fingerprint icons are hidden after
                    // switchMode, the event is logged with the ROM name and device model;
                    // otherwise a fingerprint-shown event is logged.
                    if (container.binding.fingerprintIcon.getVisibility() != View.VISIBLE
                            && container.binding.lockRlContainerTop.fingerprintIconLeft.getVisibility() != View.VISIBLE) {
                        GalleryUtils.logAction("third_unlock",
                                TextUtils.concat("support_finger_notshow", "_", RomInfo.getInstance().getName(), "_",
                                        PhoneInfo.getModel()).toString());
                    } else {
                        GalleryUtils.logAction("third_unlock", "unlock_finger_show");
                    }
                }
                // disableIconLogo also skips the intro animation further down.
                if (!lockSettings.disableIconLogo) {
                    container.binding.ivCloseLockFlag.setOnClickListener(container.clickListener);
                    container.setIconClickable(true);
                } else {
                    container.setIconClickable(false);
                }
                AppItem currentApp = container.lockConfig;
                // The app icon is loaded only when the locked package differs from the last one;
                // lockConfig is updated before the lookup, so a failed lookup leaves the old
                // drawable under the new package name.
                if (currentApp == null || !currentApp.folderName.equals(lockedApp.folderName)) {
                    container.lockConfig = lockedApp;
                    try {
                        PackageManager packageManager = container.getContext().getPackageManager();
                        String packageName = container.lockConfig.folderName;
                        container.binding.lockRlContainerTop.appIcon.setImageDrawable(packageManager.getApplicationIcon(packageName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The indicator is shown only in mode 1.
                container.binding.lockRlContainerTop.indicator.setVisibility(container.lockMode == 1 ? View.VISIBLE : View.GONE);
                // Guarded by hasOnClickListeners, so the click listeners are attached once and not
                // replaced on later shows.
                if (showFingerprint && !container.binding.fingerprintIcon.hasOnClickListeners()) {
                    container.binding.fingerprintIcon.setOnClickListener(container.clickListener);
                    container.binding.lockRlContainerTop.fingerprintIconLeft.setOnClickListener(container.clickListener);
                }
                if (showFingerprint) {
                    container.binding.fingerprintTipPopGuide.setText(2131755247);
                    container.binding.lockRlContainerTop.fingerprintTipPopGuideH.setText(2131755247);
                }
            }
        }

        binding.lockLyContainer.updateIconVisibility(false);
        // Cleared for each showing; delayHandler ignores message 11 while it is true.
        this.cancelled = false;
        // The fallback is also skipped once the new showing gains window focus.
        this.focusGained = false;
        if (!this.fromActivity) {
            LockFingerprintActivity.pendingFinish = false;
            // Fallback example: with a wait of 500 ms, the first layout of the root removes this
            // one-shot listener and sends message 11 500 ms later, which does nothing if focus was
            // gained by then. A wait of 0 or less schedules no fallback.
            long TRANSITION_TIME_SETTING = AdConfig.getWaitWindowFocusTime(this.context);
            if (TRANSITION_TIME_SETTING > 0) {
                this.binding.rootView.addOnLayoutChangeListener(
                        new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View view, int left, int top, int right, int bottom, int bottom1, int i2, int i3, int i4) {
                                binding.rootView.removeOnLayoutChangeListener(this);
                                delayHandler.sendEmptyMessageDelayed(11, AdConfig.getWaitWindowFocusTime(LockWindow.this.context));
                            }
                        });
            }
            try {
                if (this.view != null) {
                    // attachedFlag is set right after addView so isWindowAttached() reports true
                    // before the view itself reports attached. If adding or registering throws,
                    // show() returns here and the rest is skipped, including onCancel, the banner
                    // container and the intro.
                    this.windowManager.addView(this.view, this.layoutParams);
                    this.attachedFlag = true;
                }
                EventBusHolder eventBusHolder = EventBusHolder.getInstance();
                eventBusHolder.register(this);

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // lockListener hears onCancel on each showing that gets this far.
        if (lockListener != null) {
            lockListener.onCancel();
        }

        LockBannerAdHelper.getInstance().container = binding.bottomAdContainer;
        // The intro is skipped when disableIconLogo is set; otherwise a config list of SDK
        // versions decides.
        boolean disableAnimator = LockSettings.Holder.INSTANCE.disableIconLogo;
        if (!disableAnimator) {
            Context windowContext = this.context;
            String disableConfig;
            // Debug mode reads the list from DebugConfig, otherwise AdConfig is read with an empty
            // default, which keeps the animation on.
            if (DiagnosticsHelper.isDebugMode()) {
                disableConfig = DebugConfig.getValue("debug_disable_animator");
            } else {
                disableConfig = AdConfig.getConfigString(windowContext, "disable_lock_animator", "");
            }
            if (TextUtils.isEmpty(disableConfig)) {
                disableAnimator = false;
            } else {
                // comma-separated list of SDK versions on which the animation is skipped
                ArrayList<String> sdkList = new ArrayList<>();
                try {
                    if (!TextUtils.isEmpty(disableConfig)) {
                        if (disableConfig.contains(",")) {
                            String[] parts = disableConfig.split(",");
                            if (parts != null) {
                                for (int i = 0; i < parts.length; i++) {
                                    if (parts[i] != null && !TextUtils.isEmpty(parts[i].trim())) {
                                        sdkList.add(parts[i].trim());
                                    }
                                }
                            }
                        } else {
                            // A single value is added without trimming, so only an exact match
                            // counts.
                            sdkList.add(disableConfig);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Example: "28, 29" gives [28, 29], so SDK 29 skips the intro while SDK 30 plays
                // it.
                disableAnimator = sdkList.contains(String.valueOf(Build.VERSION.SDK_INT));
            }
        }
        if (disableAnimator) {
            // Without the intro, the fingerprint check starts at once.
            startFingerprintOrLock();
        } else {
            LockIconProvider iconProvider = new LockIconProvider();
            // hide() cancels the running animators through this holder; a new list is made for
            // each show.
            animatorHolder = iconProvider;
            Context windowContext = this.context;
            LockNewWindowAppBinding windowBinding = this.binding;
            boolean showFingerprintIcon = this.fingerprintEnabled;
            iconProvider.animators = new ArrayList<>();
            iconProvider.binding = windowBinding;
            // Intro views start transparent, and the fingerprint icon does too when it is shown.
            windowBinding.lockLyContainer.setAlpha(0.0F);
            windowBinding.bottomAdContainer.setAlpha(0.0F);
            windowBinding.hiderIcon.setAlpha(0.0F);
            if (showFingerprintIcon) {
                windowBinding.fingerprintIcon.setAlpha(0.0F);
            }
            windowBinding.hiderIcon.setImageResource(iconProvider.getLogoRes(true));
            windowBinding.smallLogoIcon.setImageResource(iconProvider.getLogoRes(false));
            windowBinding.lockSlogan.setText(windowContext.getString(2131755054));
            windowBinding.lockSlogan.setAlpha(0.0F);
            windowBinding.smallLogoIcon.setVisibility(View.GONE);
            windowBinding.iconBottom.setVisibility(View.GONE);
            windowBinding.ivCloseLockFlag.setVisibility(View.GONE);
            // first run uses 750ms, later runs shorten by 100ms down to the configured minimum
            if (LockIconProvider.animDuration == 0) {
                LockIconProvider.animDuration = 750;
            } else {
                int minDuration = 350;
                try {
                    minDuration = Integer.parseInt(DiagnosticsHelper.isDebugMode()
                            ? DebugConfig.getValueOrDefault("lockAnimatorTime", String.valueOf(350))
                            : SettingsStore.getString("logo_alpha_in_min_time", String.valueOf(350)));
                } catch (Exception e) {
                    // keep the default minimum
                }
                // Example with the default minimum 350: 750 on the first show, then 650, 550, 450,
                // 350 and 350 after that; a configured minimum of 500 gives 750, 650, 550, 500.
                // animDuration is static, so the sequence is shared by every window.
                int duration = LockIconProvider.animDuration;
                if (duration <= minDuration) {
                    LockIconProvider.animDuration = minDuration;
                } else {
                    duration -= 100;
                    LockIconProvider.animDuration = duration;
                    if (duration <= minDuration) {
                        LockIconProvider.animDuration = minDuration;
                    }
                }
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(AnimatorFactory.fadeAnimator(windowBinding.hiderIcon, false, 200L, null),
                    AnimatorFactory.fadeAnimator(windowBinding.lockSlogan, false, 200L, null));
            // setDuration on the set overrides the 200 ms of both fades, so each lasts
            // animDuration.
            set.setDuration(LockIconProvider.animDuration);
            set.addListener(new UnlockAnimationListener(iconProvider, showFingerprintIcon, this));
            iconProvider.animators.add(set);
            set.start();
            System.currentTimeMillis();
            Handler mainHandler = this.handler;
            if (mainHandler != null) {
                // Runs 50 ms after the set should end, for example 700 ms for a 650 ms intro.
                mainHandler.postDelayed(new HideViewsRunnable(set, windowBinding, showFingerprintIcon),
                        LockIconProvider.animDuration + 50);
            }
        }
        // Logged for every showing that reaches here, with the system country and the locked
        // package.
        GalleryUtils.logAction("third_unlock", TextUtils.concat("unlock_show", "_", LocaleHelper.getSystemLocale().getCountry(), "_", this.appInfo.folderName).toString());

    }

    /**
     * Set only when the intro runs; hide() walks its animators list.
     */
    public LockIconProvider animatorHolder;

    /**
     * Attach and detach need no work here; attachment is tracked through attachedFlag.
     */
    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    /**
     * Message 11 is the fallback scheduled in show(). It is ignored once cancelled is set or the
     * context or app is cleared. pendingFinish is set after the Activity starts, and hide() then
     * removes the overlay. An overlay that gained window focus meanwhile is shown, so it stays.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 11 && !cancelled && !focusGained && context != null && appInfo != null) {
                Intent intent = new Intent(context, LockAppActivity.class);
                // NEW_TASK is required to start an Activity from a context that may not be an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("intent_app_info", appInfo);
                context.startActivity(intent);
                LockFingerprintActivity.pendingFinish = true;
                hide();
                LogHelper.logMessage("LockAppWindow.compensateLock: " + appInfo.folderName);
            }
        }
    };

    /**
     * When showPrompt is true, the notice is shown first. An Activity host asks over LiveEventBus;
     * an overlay asks the event holder, passing the current fingerprintEnabled.
     */
    public void startFingerprintVerify(boolean showPrompt) {
        CoverCache coverCache = CoverCache.getInstance();
        coverCache.ensureBuffer();
        ((StringBuilder) coverCache.buffer).append("LockWindow sfv").append(";\n");
        if (!customLock) {
            if (showPrompt)
                binding.lockLyContainer.setNoticeVisible(true);
            if (fromActivity) {
                LiveEventBus.get("eventStartFinger").post("");
            } else {
                EventBusHolder.getInstance().startFingerprint(context, fingerprintEnabled);
            }
        } else if (showPrompt) {
            binding.lockLyContainer.showToast(true, 2131755245);
        }
    }

    @Override
    public void onUnlockFailed() {
        // Example: the third failure raises failedAttempts to 3 and makes the container's icons
        // visible; show() resets them with updateIconVisibility(false).
        failedAttempts++;
        if (intruderHelper == null)
            intruderHelper = new IntruderHelperImpl();
        if (intruderHelper.isEnableIntruder()) {
            if (!intruderHelper.isAddCameraView()) {
                // A 2 x 2 px camera view is added to the bottom container once; the camera is
                // opened if it is closed, and each failure takes a picture with its attempt number
                // passed.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        2, 2);
                intruderHelper.addCameraView(appInfo, binding.bottomContainer, lp);
            }
            if (intruderHelper.isAddCameraView() && !intruderHelper.getCameraView().isOpened()) {
                intruderHelper.openCamera();
            }
            intruderHelper.takePicture(failedAttempts);
        }
        if (failedAttempts >= 3) {
            binding.lockLyContainer.updateIconVisibility(true);
        }
        // lockListener is told via onReset after every failure.
        if (lockListener != null)
            lockListener.onReset();
    }

    @Override
    public void onUnlockSuccess() {
        // The setting provider's timing is triggered before lockListener.onVerified receives the
        // unlocked app.
        SettingProvider settingProvider = GalleryUtils.getSettingProvider();
        if (settingProvider != null) {
            settingProvider.triggerTiming2();
        }
        CoverCache coverCache = CoverCache.getInstance();
        coverCache.ensureBuffer();
        ((StringBuilder) coverCache.buffer).append("LockWindow unlock  success").append(";\n");

        if (lockListener != null)
            lockListener.onVerified(appInfo);
    }

    /**
     * Releases the binding, listeners and intruder camera.
     */
    public void releaseResources() {
        try {
            CoverCache coverCache = CoverCache.getInstance();
            coverCache.ensureBuffer();
            ((StringBuilder) coverCache.buffer).append("LockWindow clearAll").append(";\n");
            EventBusHolder eventBusHolder = EventBusHolder.getInstance();
            // The event holder's references are cleared first, so it no longer holds this window
            // or its listener.
            eventBusHolder.lockWindow = null;
            eventBusHolder.listener = null;
            EventBusHolder.pending = null;
            // Pending fallbacks are dropped, and binding is set to null so the next show()
            // reinflates the layout and replaces view.
            this.delayHandler.removeCallbacksAndMessages(null);
            if (binding != null) {
                binding.lockLyContainer.release();
            }
            if (intruderHelper != null) {
                intruderHelper.closeCameraView();
                intruderHelper.onDestroy(null);
            }
            lockListener = null;
            binding = null;
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Receives onCancel when a show starts, onReset after each failure and onVerified on success;
     * set to null by releaseResources().
     */
    public LockScreenCallback lockListener;
    public LockNewWindowAppBinding binding;
    public boolean cancelled = false;
}
