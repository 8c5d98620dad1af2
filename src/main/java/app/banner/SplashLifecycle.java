/*
 * Routes splash-screen lifecycle events to the AdManager singleton along one of two paths chosen
 * by controllerEnabled: the splash ad controller when true, or the open-ad lifecycle when false.
 * attach must run first to store the Activity, because handleState ignores every state while
 * activity is null. handleState turns integer states into lifecycle events. State 5 tears down by
 * clearing the interstitial listener, controllerEnabled and activity, so attach is needed again
 * afterwards.
 */
package app.banner;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.ads.bridge.AdLoader;
import app.ads.bridge.FlutterBridge;
import app.ads.bridge.InterstitialAdListener;
import app.ads3.AdManager;
import ads.splash.SplashAdController;

public class SplashLifecycle implements InterstitialAdListener {
    public Activity activity;
    public boolean controllerEnabled = false;
    public MutableLiveData<String> messageLiveData;
    public boolean showOnCreate = false;
    public boolean adShown = false;
    public boolean adClosed = false;
    /** Set by the splash page for a recovery launch. */
    public boolean initialized;
    /** Set by the splash page when it asks for a splash ad load (see SplashAdController.loadRequested). */
    public boolean started;

    /**
     * On the controller path, sets the splash ad's paused flag to the opposite of z and sends
     * ON_RESUME when z is true, ON_PAUSE otherwise. On the open-ad path, sends ON_PAUSE with
     * showOnCreate whatever z is.
     */
    public void attach(Activity activity2, boolean z) {
        this.activity = activity2;
        if (this.controllerEnabled) {
            AdManager adManagerInstance = AdManager.Holder.INSTANCE;
            SplashAdController splashAd = adManagerInstance.getSplashAd();
            splashAd.paused = !z;
            if (z) {
                splashAd.onLifecycleEvent(activity2, Lifecycle.Event.ON_RESUME);
            } else {
                splashAd.onLifecycleEvent(activity2, Lifecycle.Event.ON_PAUSE);
            }
        } else {
            AdManager adManagerInstance2 = AdManager.Holder.INSTANCE;
            adManagerInstance2.onOpenAdLifecycle(activity2, Lifecycle.Event.ON_PAUSE, this.showOnCreate);
        }
    }

    /**
     * The same event reaches a different AdManager method depending on controllerEnabled, read at
     * call time.
     */
    public final void dispatchLifecycle(Lifecycle.Event event, boolean z) {
        if (this.controllerEnabled) {
            AdManager adManagerInstance = AdManager.Holder.INSTANCE;
            adManagerInstance.onSplashLifecycle(this.activity, event, z);
            return;
        }
        AdManager adManagerInstance2 = AdManager.Holder.INSTANCE;
        adManagerInstance2.onOpenAdLifecycle(this.activity, event, z);
    }

    /**
     * 1 sends ON_CREATE with showOnCreate; 2 starts a rewarded load and sends ON_RESUME; 3 sends
     * ON_PAUSE; 5 sends ON_DESTROY. Any other value, such as 4, does nothing.
     */
    public void handleState(int i) {
        if (this.activity == null) {
            return;
        }
        if (i == 1) {
            dispatchLifecycle(Lifecycle.Event.ON_CREATE, this.showOnCreate);
        } else if (i == 2) {
            AdLoader adLoader = FlutterBridge.adLoader;
            if (adLoader != null) {
                adLoader.loadRewarded("SplashActivity", NullResult.INSTANCE);
            }
            dispatchLifecycle(Lifecycle.Event.ON_RESUME, false);
        } else if (i == 3) {
            dispatchLifecycle(Lifecycle.Event.ON_PAUSE, false);
        } else if (i == 5) {
            dispatchLifecycle(Lifecycle.Event.ON_DESTROY, false);
            // This check reads controllerEnabled before the next line resets it, so the listener
            // is cleared only on the controller path.
            if (this.controllerEnabled) {
                Objects.requireNonNull(InterstitialAdListener.Companion);
                InterstitialAdListener.Companion.setListener(null);
            }
            this.controllerEnabled = false;
            // With activity null, later handleState calls return early until attach sets it again.
            this.activity = null;
        }
    }
}
