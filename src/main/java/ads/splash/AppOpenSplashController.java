/*
 * Runs the splash flow for returning users and reports each outcome as a StateHolder on
 * stateLiveData through setState. A main-thread handler acts as a small state machine keyed on
 * message codes 2, 4, 8, 16, 32 and 64. Message 8 starts a full-screen load whose results flow
 * into adController, and the messages 4, 16 and 32 and checkAd show the interstitial it holds
 * through showAd. The controller also listens to that load itself, publishing 6 when an ad shows,
 * 5 when it closes and 4 on most paths that give up on an ad. Paths that end the flow call
 * cancelPending, which clears every queued message, including the timeout.
 */
package ads.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.callback.ShowCallback;

import app.ads3.AdManager;
import app.ads2.AppOpenAd;
import app.ads2.BaseAd;
import app.ads2.FullScreenCallback;
import app.ads2.InterstitialAd;
import ads2.FullAdManager;
import ads2.FullAdSlot;
import hooks.ErrorHooks;
import app.ads4.AdListener;
import app.update.UpdateChecker;
import kotlin.jvm.functions.Function2;
import app.splash.StateHolder;

public class AppOpenSplashController implements AdListener<BaseAd> {

    /**
     * Holds the load state and loaded interstitial that the show paths read.
     */
    public final AdLoadController adController = new AdLoadController();
    public MutableLiveData<StateHolder> stateLiveData;
    public Activity activity;
    /**
     * Checked before most show and state steps, so a destroyed controller stops publishing
     * outcomes from those paths.
     */
    public boolean destroyed = false;
    public boolean timeoutReached = false;
    public boolean retryEnabled = false;
    public boolean paused = false;
    public boolean resumed = false;
    public int shortTime;
    public int longTime;
    /**
     * One holder is created lazily and reused; each setState changes its state field and posts the
     * same object again.
     */
    public StateHolder stateValue;
    public int requestedState;
    public int lastState;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the ad held by adController. A dead activity reports a load failure to
                // adController's listener, and no ad or a destroyed controller ends with state 4.
                case 16: {
                    if (activity == null) return;
                    InterstitialAd ad = null;
                    if (adController.isActivityAlive()) {
                        ad = adController.ad;
                    }
                    else adController.notifyLoadFail();
                    if (destroyed || ad == null) {
                        setState(4);
                        return;
                    }
                    showAd(ad);
                    return;
                }
                // Posted by checkAd(true) after 500 ms; runs the same check without the delay.
                case 32: {
                    checkAd(false);
                    return;
                }
                case 8: {
                    final AdLoadController ctrl = adController;
                    // A load is started only while the activity is alive, showing is allowed and
                    // no ad has arrived yet.
                    if (ctrl.isActivityAlive() && ctrl.showWhenReady && ctrl.ad == null) {
                        AdManager adsManager = AdManager.Holder.INSTANCE;
                        FullAdManager fullAdManager = adsManager.getFullAdManager();
                        AdListener<FullAdSlot> listener = ctrl.adCallback;
                        // Routing the manager's callbacks to adCallback means the result updates
                        // adController and then goes through tryShowAd.
                        fullAdManager.adCallback = listener;
                        fullAdManager.showAd(ctrl.activity, "SplashOldUser_Full", 17, true);
                    }
                    return;
                }
                // Timeout step. If a full-screen ad is already showing, only pending messages are
                // cleared and no state is published.
                case 4: {
                    timeoutReached = true;
                    if (destroyed) return;
                    if (activity == null) {
                        setState(4);
                        return;
                    }
                    AdManager adsManager = AdManager.Holder.INSTANCE;
                    FullAdManager fullAdManager = adsManager.getFullAdManager();
                    if (fullAdManager.isShowing()) {
                        cancelPending();
                        return;
                    }
                    // True only when adController.state is 4, the value set on a successful load;
                    // a failed (8) or absent (0) result gives up with state 4.
                    boolean ready = adController.state > 0 && adController.state == 4;
                    if (ready) {
                        handler.sendEmptyMessage(16);
                    } else {
                        cancelPending();
                        setState(4);
                    }
                    return;
                }
                // Ends the flow with state 4 without clearing other messages.
                case 64: {
                    setState(4);
                    return;
                }
                case 2: {
                    if (activity == null) {
                        cancelPending();
                        setState(4);
                        return;
                    }
                    if (destroyed) return;
                    // With retry enabled and no failed load, adController is asked again to hand
                    // over its ad; otherwise the flow gives up.
                    if (retryEnabled && !adController.isFailed()) {
                        adController.tryShowAd();
                        return;
                    }
                    cancelPending();
                    setState(4);
                    return;
                }
                default:
                    return;
            }
        }
    };

    public boolean started = false;

    @Override
    public boolean onAdLoadSuccess(BaseAd ad) {
        if (destroyed) return false;
        boolean hasPendingStart = handler.hasMessages(2);
        boolean hasPendingLoad = handler.hasMessages(4);
        if (!hasPendingStart && hasPendingLoad) {
            showAd(ad);
            return true;
        }
        return false;
    }

    @Override
    public void onAdClick() {}

    @Override
    public void onAdClick(BaseAd ad) {}

    @Override
    public void onAdClose() {
        cancelPending();
        setState(5);
    }

    @Override
    public void onAdDisable() {}

    @Override
    public void onAdLoadFail() {
        boolean hasPendingStart = handler.hasMessages(2);
        boolean hasPendingLoad = handler.hasMessages(4);
        if (!hasPendingStart && hasPendingLoad) {
            cancelPending();
            if (destroyed) return;
            setState(4);
        }
    }

    @Override
    public void onAdShow() {
        cancelPending();
        setState(6);
    }

    @Override
    public void onAdShow(BaseAd ad) {}

    @Override
    public void onAdStartLoad() {}

    /**
     * Clears every pending message first, so with true only the delayed 32 stays queued. That
     * message calls checkAd(false) 500 ms later.
     */
    public final void checkAd(boolean delayToOnResume) {
        cancelPending();
        if (delayToOnResume) {
            handler.sendEmptyMessageDelayed(32, 500L);
            return;
        }
        InterstitialAd ad = null;
        final AdLoadController ctrl = adController;
        if (ctrl.isActivityAlive()) {
            ad = ctrl.ad;
        } else {
            ctrl.notifyLoadFail();
        }
        if (destroyed || ad == null) {
            setState(4);
            return;
        }
        showAd(ad);
    }

    /**
     * Does nothing until stateLiveData is assigned. MutableLiveData.setValue must run on the main
     * thread, which the main-looper handler provides for queued steps.
     */
    public final void setState(int state) {
        if (stateLiveData == null) return;
        if (stateValue == null) {
            stateValue = new StateHolder();
        }
        stateValue.state = state;
        stateLiveData.setValue(stateValue);
    }

    public void cancelPending() {
        // A null token removes every message and posted callback, including the timeout 4.
        handler.removeCallbacksAndMessages(null);
    }

    public final void showAd(BaseAd ad) {
        if (activity == null) return;
        // State 6 is published and messages cleared before the show is attempted, so the branches
        // below that fail still leave 6 as the last published state.
        setState(6);
        cancelPending();
        if (ad instanceof AppOpenAd) {
            AppOpenAd openAd = (AppOpenAd) ad;
            Activity host = activity;
            Context applicationContext = host.getApplicationContext();
            // An app-open ad already on screen is not shown twice. The message is logged with
            // Log.e while UpdateChecker.checking is set, passed to ErrorHooks.writer, and callback
            // gets false.
            if (openAd.showing) {
                String msg = openAd.logTag() + " The open ad is already showing.";
                if (UpdateChecker.checking) {
                    Log.e("ad_log", msg);
                }
                if (applicationContext != null) {
                    Function2 messageHook = (Function2) ErrorHooks.writer;
                    if (messageHook != null) {
                        messageHook.invoke(applicationContext, msg);
                    }
                }
                ShowCallback callback = openAd.callback;
                if (callback != null) {
                    callback.onShowResult(false);
                }
            } else if (!openAd.isAdAvailable()) {
                String msg = openAd.logTag() + " The app open ad is not ready yet.";
                if (UpdateChecker.checking) {
                    Log.e("ad_log", msg);
                }
                if (applicationContext != null) {
                    Function2 messageHook = (Function2) ErrorHooks.writer;
                    if (messageHook != null) {
                        messageHook.invoke(applicationContext, msg);
                    }
                }
                // Not ready: a reload is requested before the callback is told the show failed.
                openAd.reload(applicationContext);
                ShowCallback callback = openAd.callback;
                if (callback != null) {
                    callback.onShowResult(false);
                }
            } else {
                String msg = openAd.logTag() + " Will show ad.";
                if (UpdateChecker.checking) {
                    Log.e("ad_log", msg);
                }
                if (applicationContext != null) {
                    Function2 messageHook = (Function2) ErrorHooks.writer;
                    if (messageHook != null) {
                        messageHook.invoke(applicationContext, msg);
                    }
                }
                // The full-screen callback is attached before show so events from this show reach
                // FullScreenCallback.
                com.google.android.gms.ads.appopen.AppOpenAd loadedAd = openAd.loadedAd;
                if (loadedAd != null) {
                    loadedAd.setFullScreenContentCallback(new FullScreenCallback(openAd, applicationContext));
                }
                try {
                    String showMsg = openAd.logTag() + " :show";
                    if (UpdateChecker.checking) {
                        Log.e("ad_log", showMsg);
                    }
                    if (applicationContext != null) {
                        Function2 messageHook = (Function2) ErrorHooks.writer;
                        if (messageHook != null) {
                            messageHook.invoke(applicationContext, showMsg);
                        }
                    }
                    // Marked showing before show() so the already-showing branch blocks a second
                    // attempt.
                    openAd.showing = true;
                    com.google.android.gms.ads.appopen.AppOpenAd adToShow = openAd.loadedAd;
                    if (adToShow != null) {
                        adToShow.show(host);
                    }
                } catch (Exception e) {
                    // Exceptions from show go to ErrorHooks.reader when it is set.
                    e.printStackTrace();
                    Function2 errorHook = (Function2) ErrorHooks.reader;
                    if (errorHook != null) {
                        errorHook.invoke(applicationContext, e);
                    }
                    // Showing failed: request a fresh app-open ad.
                    openAd.reload(applicationContext);
                }
            }
        } else if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).showInterstitial(activity);
        }
    }
}
