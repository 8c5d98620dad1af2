/*
 * Polls the shared FullAdManager on a fixed interval while a splash activity is open, then leaves
 * the splash by opening a guide screen, requesting a reward ad and finishing the activity. On
 * ON_CREATE, onLifecycleEvent reads a long and a short duration from config and turns them into a
 * tick count. It then starts a LoopLifecycleHandler that calls handlerLoop on each tick.
 * handlerLoopEnd is the exit path, reached from the loop handler, from message 16 and from
 * postCheck. It does nothing while the activity is paused or unset. The paused, created, loopEnded
 * and activity fields carry state between lifecycle events and the exit.
 */
package ads.splash;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.ads3.AdManager;
import app.adconfig.AdConfig;
import app.assets.DiagnosticsHelper;
import ads2.FullAdManager;
import app.loop.HandlerLoopListener;
import app.helper.AppHelper;

import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;

public class LoopSplashController implements HandlerLoopListener {
    public LoopLifecycleHandler loopHandler;
    public int loopCount;
    /**
     * Defaults to 0, which takes the openStartupGuide branch in handlerLoopEnd.
     */
    public int splashType = 0;
    public boolean paused = false;
    /**
     * True only from ON_CREATE to the next ON_RESUME, so the first resume after creation skips the
     * ad checks.
     */
    public boolean created = false;
    /**
     * Set even when the exit is skipped, so a later resume can try to leave again.
     */
    public boolean loopEnded = false;
    public Activity activity;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 16: handlerLoopEnd(); break;
                case 32: postCheck(false); break;
                default: break;
            }
        }
    };

    /**
     * Clears all messages first; with true, message 32 arrives 500 ms later and calls
     * postCheck(false), which runs handlerLoopEnd.
     */
    public final void postCheck(boolean depOnResume) {
        handler.removeCallbacksAndMessages(null);
        if (depOnResume) {
            handler.sendEmptyMessageDelayed(32, 500L);
        } else {
            handlerLoopEnd();
        }
    }

    public void onLifecycleEvent(Activity lifecycleOwner, Lifecycle.Event event) {
        // Updated on every event, so handlerLoopEnd always acts on the most recent activity.
        activity = lifecycleOwner;
        if (event == Lifecycle.Event.ON_CREATE) {
            created = true;
            AdManager adsManager = AdManager.Holder.INSTANCE;
            adsManager.showNewUserGuideAd(lifecycleOwner, 20);
            Context context = lifecycleOwner.getApplicationContext();
            String loopDelay = null;
            // Total wait in ms, 10000 by default: debug mode reads a local value, otherwise the
            // config string, and any parse error restores 10000.
            int loopDelayValue = 10000;
            try {
                String actionLongTimeConfig;
                if (DiagnosticsHelper.isDebugMode()) {
                    loopDelayValue = AppHelper.getInt("loading_debug_long_time", loopDelayValue);
                } else {
                    actionLongTimeConfig = "action_long_time_question";
                    loopDelay = String.valueOf(loopDelayValue);
                    loopDelay = AdConfig.getConfigString(context, actionLongTimeConfig, loopDelay);
                    if (!TextUtils.isEmpty(loopDelay)) {
                        loopDelayValue = Integer.parseInt(loopDelay);
                    }
                }
            } catch (Exception e) {
                loopDelayValue = 10000;
            }
            int loopInterval = 2000;
            Context pauseDelayConfig = lifecycleOwner.getApplicationContext();
            // Tick interval in ms, 2000 by default, read the same way with its own keys.
            int pauseDelayLong = 2000;
            try {
                if (DiagnosticsHelper.isDebugMode()) {
                    pauseDelayLong = AppHelper.getInt("loading_debug_short_time", pauseDelayLong);
                } else {
                    loopDelay = String.valueOf(pauseDelayLong);
                    loopDelay = AdConfig.getConfigString(pauseDelayConfig, "action_short_time_question", loopDelay);
                    if (!TextUtils.isEmpty(loopDelay)) {
                        pauseDelayLong = Integer.parseInt(loopDelay);
                    }
                }
            } catch (Exception e) {
                pauseDelayLong = 2000;
            }
            // Without a usable interval both values fall back to their defaults.
            int loopTotal = 10000;
            if (pauseDelayLong > 0) {
                loopInterval = pauseDelayLong;
                loopTotal = loopDelayValue;
            }
            // Example: 10000 / 2000 gives 5 ticks, 3000 / 2000 gives 1, and 1000 / 2000 gives 0,
            // which is clamped to 1. The check above keeps the divisor positive.
            int maxLoops = loopTotal / loopInterval;
            if (maxLoops <= 0) maxLoops = 1;
            loopCount = 0;
            loopHandler = LoopLifecycleHandler.create(maxLoops, loopInterval, this);
            loopHandler.start();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            paused = false;
            // On later resumes, a loaded ad ends the splash after 500 ms through message 16. A
            // blocked load or an already finished loop does the same through postCheck(true).
            if (!created) {
                AdManager adsManager = AdManager.Holder.INSTANCE;
                FullAdManager fullAdManager = adsManager.getFullAdManager();
                if (fullAdManager.isCurrentLoaded()) {
                    handler.sendEmptyMessageDelayed(16, 500L);
                } else if (fullAdManager.isLoadBlocked()) {
                    postCheck(true);
                } else if (loopEnded) {
                    postCheck(true);
                }
            }
            created = false;
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            paused = true;
            // Only the delayed exit messages are dropped, so the activity is not finished in the
            // background.
            handler.removeMessages(16);
            handler.removeMessages(32);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            paused = false;
            // Clears every message and resets the loop handler before dropping the activity
            // reference.
            handler.removeCallbacksAndMessages(null);
            if (loopHandler != null)
                loopHandler.reset();
            loopHandler = null;
            activity = null;
            activity = null;
        }
    }

    @Override
    public boolean handlerLoop(int count) {
        loopCount++;
        AdManager adsManager = AdManager.Holder.INSTANCE;
        FullAdManager fullAdManager = adsManager.getFullAdManager();
        return fullAdManager.isCurrentLoaded() || fullAdManager.isLoadBlocked();
    }

    @Override
    public void handlerLoopEnd() {
        loopEnded = true;
        if (activity == null) return;
        if (paused) return;

        int type = splashType;
        // Types 12, 0x402 and 15 open the self-unlock screen; any other type opens the startup
        // guide.
        if (12 == type ||
                (0x402 == type || 15 == type)) {
            GalleryUtils.openSelfUnlockFrom(activity, type);
        } else {
            GalleryUtils.openStartupGuide(activity, type);
        }
        AdManager adsManager = AdManager.Holder.INSTANCE;
        adsManager.showRewardAd(activity, 20, 10, null);
        activity.finish();
    }
}
