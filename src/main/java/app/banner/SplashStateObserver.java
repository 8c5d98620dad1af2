/*
 * LiveData Observer that, on each change, asks the shared AdLoader to load an interstitial for
 * "SplashActivity", passing the flag fixed at construction and the no-op NullResult callback. It
 * does nothing while FlutterBridge.adLoader is null.
 */
package app.banner;

import androidx.lifecycle.Observer;

import app.ads.bridge.AdLoader;
import app.ads.bridge.FlutterBridge;

public class SplashStateObserver implements Observer {
    public final boolean paused;

    public SplashStateObserver(SplashLifecycle splashLifecycle, boolean z) {
        this.paused = z;
    }

    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        boolean z = this.paused;
        AdLoader adLoader = FlutterBridge.adLoader;
        if (adLoader != null) {
            adLoader.loadInterstitial("SplashActivity", z, NullResult.INSTANCE);
        }
    }
}
