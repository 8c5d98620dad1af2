/*
 * Controls the splash screen's full-screen ad. It combines FullAdSlot load callbacks with activity
 * lifecycle events and publishes outcomes through stateLiveData: 6 when showing, 5 after closing,
 * 4 on most paths that give up. A main-thread handler carries delayed checks. Message 2 is the
 * check after the first resume, 8 and 16 are later checks that show a loaded slot, and 32 reruns
 * retryLoad. Load callbacks act directly only when neither check 2 nor 8 is queued, since a queued
 * check looks for the loaded slot itself. SplashAdTimer records load status, pause source and show
 * reporting.
 */
package ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import app.ads3.AdManager;
import app.ads2.BaseAd;
import ads2.FullAdManager;
import ads2.FullAdSlot;
import app.ads4.AdListener;
import app.splash.SplashAdTimer;
import app.splash.StateHolder;

public class SplashAdController implements AdListener<FullAdSlot> {

    /**
     * Static, so one delay, 1000 ms by default, is shared by all instances for messages 2, 8, 16
     * and 32.
     */
    public static int retryDelayMs = 1000;

    /**
     * Starts true and is cleared on each ON_RESUME; most show and state steps do nothing while
     * paused.
     */
    public boolean paused = true;
    public Activity activity;
    /**
     * True until the first resume or pause, and set back to true on ON_DESTROY.
     */
    public boolean firstLaunch = true;
    public boolean loadRequested = false;
    /**
     * Lets ON_PAUSE tell whether the splash was left before any load succeeded.
     */
    public boolean loadSucceeded = false;

    public MutableLiveData<StateHolder> stateLiveData;
    public StateHolder stateValue;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 32:
                    retryLoad(false);
                    break;
                // Shows a loaded slot if one exists. A blocked load gives up with 4, and otherwise
                // nothing happens until a load callback arrives.
                case 8:
                case 16:
                    if (activity != null && !paused) {
                        AdManager adsManager = AdManager.Holder.INSTANCE;
                        FullAdManager fullAdManager = adsManager.getFullAdManagerOf(true);
                        FullAdSlot slot = fullAdManager.getLoadedSlot();
                        if (slot != null) {
                            showAd(slot);
                            return;
                        }
                        if (fullAdManager.isLoadBlocked()) {
                            setState(4);
                        }
                        return;
                    }
                    return;
                // First check after the first resume. It shows a loaded slot and refreshes the
                // manager's interval. A disabled scene 1 or a blocked load gives up, and otherwise
                // it waits for onAdLoadSuccess.
                case 2:
                    if (activity == null) {
                        cancelPending();
                        setState(4);
                        return;
                    }
                    if (paused) return;

                    AdManager adsManager = AdManager.Holder.INSTANCE;
                    FullAdManager fullAdManager = adsManager.getFullAdManagerOf(true);
                    FullAdSlot slot = fullAdManager.getLoadedSlot();
                    if (slot != null) {
                        showAd(slot);
                        fullAdManager.refreshInterval();
                        return;
                    }
                    boolean enabled = fullAdManager.isSceneEnabled(activity, 1, false);
                    if (!enabled) {
                        if (paused) return;
                        cancelPending();
                        setState(4);
                        return;
                    }
                    if (fullAdManager.isLoadBlocked()) {
                        cancelPending();
                        setState(4);
                        return;
                    }
                    break;
            }
        }
    };

    /**
     * State 6 is published and pending checks cleared before the slot is shown, so no queued check
     * can show it a second time.
     */
    public final void showAd(FullAdSlot slot) {
        setState(6);
        cancelPending();
        slot.showLoaded(activity);
    }

    @Override
    public boolean onAdLoadSuccess(FullAdSlot slot) {
        loadSucceeded = true;
        SplashAdTimer timer = SplashAdTimer.getInstance();
        timer.status = "success";
        if (paused) return false;
        if (handler.hasMessages(2)) return false;
        if (handler.hasMessages(8)) return false;

        setState(6);
        cancelPending();
        slot.showLoaded(activity);
        return true;
    }

    @Override
    public void onAdClick() {}

    @Override
    public void onAdClick(BaseAd ad) {}

    // After the ad closes, shows the first guide scene that is enabled (12, then 20, then 10).
    @Override
    public void onAdClose() {
        Activity ctx;
        if (activity != null) {
            int guideType;
            AdManager adsManager = null;
            AdManager adsManagerRef = AdManager.Holder.INSTANCE;
            adsManager = adsManagerRef;
            FullAdManager fullAdManager = adsManagerRef.getFullAdManager();
            ctx = activity;
            boolean enabled = fullAdManager.isSceneEnabled(ctx, 12, false);
            if (enabled) {
                guideType = 12;
            } else {
                fullAdManager = adsManager.getFullAdManager();
                ctx = activity;
                enabled = fullAdManager.isSceneEnabled(ctx, 20, false);
                if (enabled) {
                    guideType = 20;
                } else {
                    fullAdManager = adsManager.getFullAdManager();
                    ctx = activity;
                    enabled = fullAdManager.isSceneEnabled(ctx, 10, false);
                    if (enabled) {
                        guideType = 10;
                    } else guideType = 0;
                }
            }
            // guideType 0 means none of the three scenes is enabled. State 5 is published whether
            // or not an activity is set.
            if (guideType != 0) {
                adsManager.showNewUserGuideAd(activity, guideType);
            }
        }
        cancelPending();
        setState(5);
    }

    @Override
    public void onAdDisable() {
        // While paused, no state is published.
        if (!paused) setState(4);
    }

    @Override
    public void onAdLoadFail() {
        SplashAdTimer timer = SplashAdTimer.getInstance();
        timer.status = "fail";
        if (handler.hasMessages(2)) return;
        if (handler.hasMessages(8)) return;

        cancelPending();
        if (paused) return;
        setState(4);
    }

    @Override
    public void onAdShow() {
        // Each show is reported through the shared SplashAdTimer.
        SplashAdTimer timer = SplashAdTimer.getInstance();
        timer.report();
    }

    @Override
    public void onAdShow(BaseAd ad) {}

    @Override
    public void onAdStartLoad() {}

    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void setState(int state) {
        // Does nothing once ON_DESTROY has cleared stateLiveData; otherwise one reused holder is
        // posted with the new state.
        if (stateLiveData == null) return;
        if (stateValue == null) {
            stateValue = new StateHolder();
        }
        stateValue.state = state;
        stateLiveData.setValue(stateValue);
    }

    public void onLifecycleEvent(Activity source, Lifecycle.Event event) {
        // A null source keeps the previous activity.
        if (source != null)
            activity = source;
        // ON_CREATE only records the activity.
        if (event == Lifecycle.Event.ON_CREATE) return;

        if (event == Lifecycle.Event.ON_RESUME) {
            paused = false;
            long now = System.currentTimeMillis();
            boolean isFirst = firstLaunch;
            if (activity == null) {
                // With no activity, retryLoad(false) finds nothing it can show and publishes 4.
                retryLoad(false);
                firstLaunch = false;
                return;
            }
            // The first resume only schedules check 2 after retryDelayMs.
            if (isFirst) {
                handler.sendEmptyMessageDelayed(2, (long)retryDelayMs);
                firstLaunch = false;
                return;
            }
            AdManager adsManager = AdManager.Holder.INSTANCE;
            FullAdManager fullAdManager = adsManager.getFullAdManagerOf(true);
            // firstLaunch is already false here, so this reduces to neither check 2 nor check 8
            // being queued.
            boolean pendingCheck = !firstLaunch && !handler.hasMessages(2) && !handler.hasMessages(8);
            boolean delayedCheck = !loadRequested && firstLaunch;
            // With firstLaunch false, delayedCheck is computed false and flipped to true, so check
            // 8 is posted when neither branch above applies.
            if (!delayedCheck) {
                delayedCheck = true;
            } else {
                delayedCheck = false;
            }
            // A loaded ad with no check pending is shown through message 16 after retryDelayMs.
            if (fullAdManager.isCurrentLoaded() && pendingCheck) {
                handler.sendEmptyMessageDelayed(16, (long)retryDelayMs);
            } else {
                boolean enabled = fullAdManager.isSceneEnabled(activity, 1, false);
                if (!enabled) {
                    // With firstLaunch false this condition holds, so retryLoad(true) checks again
                    // after retryDelayMs.
                    if (loadRequested || !firstLaunch) {
                        retryLoad(true);
                    } else {
                        setState(4);
                    }
                } else if (fullAdManager.isLoadBlocked()) {
                    if (loadRequested || !firstLaunch) {
                        retryLoad(true);
                    } else {
                        setState(4);
                    }
                } else if (delayedCheck) {
                    handler.sendEmptyMessageDelayed(8, (long)retryDelayMs);
                }
            }
            firstLaunch = false;
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            paused = true;
            firstLaunch = false;
            // Message 2 stays queued; if it fires while paused, it returns without acting.
            handler.removeMessages(16);
            handler.removeMessages(32);
            handler.removeMessages(8);
            long now = System.currentTimeMillis();
            if (!loadSucceeded) {
                SplashAdTimer timer = SplashAdTimer.getInstance();
                // A started timer gets source "Y" when the splash is left before any load
                // succeeded.
                if (timer.started) {
                    timer.source = "Y";
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Restores the initial flags and drops stateLiveData, so later setState calls do
            // nothing.
            paused = true;
            firstLaunch = true;
            stateLiveData = null;
            cancelPending();
            activity = null;
        }
    }

    /**
     * With true, message 32 arrives after retryDelayMs and calls retryLoad(false). That shows a
     * loaded slot only while resumed with an activity and otherwise publishes 4.
     */
    public final void retryLoad(boolean afterDelay) {
        cancelPending();
        if (afterDelay) {
            handler.sendEmptyMessageDelayed(32, (long)retryDelayMs);
            return;
        }
        AdManager adsManager = AdManager.Holder.INSTANCE;
        FullAdManager fullAdManager = adsManager.getFullAdManagerOf(true);
        FullAdSlot slot = fullAdManager.getLoadedSlot();
        if (!paused && activity != null && slot != null) {
            showAd(slot);
            return;
        }
        setState(4);
    }
}
