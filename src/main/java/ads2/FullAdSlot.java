/*
 * Ties a slot name to an ad loader. The constructor picks a provider by name and falls back to
 * GlobalFullAdIdProvider for any other name, such as "FakeGlobalFullAd". FullAdManager uses the
 * slot for load checks, splash detection and log prefixes.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import app.ads2.InterstitialAd;
import app.ads.unit.AdIdProvider;
import app.ads.unit.SplashFullAdIdProvider;
import app.ads.unit.NewUserGuideFullAdIdProvider;
import app.ads.unit.GlobalFullAdIdProvider;
import app.ads.unit.SelfUnlockFullAdIdProvider;
import app.callback.ShowCallback;

public class FullAdSlot extends ShowCallback {
    public String slotName;
    public AdIdProvider adLoader;

    public FullAdSlot(String name) {
        this.slotName = name;

        if ("SplashFull".equals(name)) {
            // Both splash names use the same provider class, differing only in the boolean flag.
            this.adLoader = new SplashFullAdIdProvider(true);
        } else if ("SplashOldUser_Full".equals(name)) {
            this.adLoader = new SplashFullAdIdProvider(false);
        } else if ("NewUserGuideFullAd".equals(name)) {
            this.adLoader = new NewUserGuideFullAdIdProvider();
        } else if ("GlobalFullAd".equals(name)) {
            this.adLoader = new GlobalFullAdIdProvider();
        } else if ("SelfUnlockFull".equals(name)) {
            this.adLoader = new SelfUnlockFullAdIdProvider();
        } else {
            this.adLoader = new GlobalFullAdIdProvider();
        }
    }

    public boolean isLoaded() {
        InterstitialAd loader = this.adLoader;
        // False once release has cleared the loader.
        return loader != null && loader.isLoaded();
    }

    public boolean isSplashFull() {
        return "SplashFull".equals(this.slotName);
    }

    /**
     * Does nothing when either the activity or the loader is null.
     */
    public void showLoaded(Activity activity) {
        InterstitialAd loader = this.adLoader;
        if (loader != null && activity != null) {
            loader.showInterstitial(activity);
        }
    }

    public final String getScenePrefix(int scene) {
        // Only scenes 1 to 4 have a prefix. Any other scene gets an empty string, so the manager
        // skips logging it.
        switch (scene) {
            case 1: return "welcome";
            case 2: return "unlock";
            case 3: return "self";
            case 4: return "icon";
            default: return "";
        }
    }

    /**
     * The slot ignores its own ShowCallback events. FullAdManager handles them through the
     * callback attached to the loader.
     */
    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdLoaded(Context context) {

    }

    @Override
    public void onAdShown(boolean b) {

    }
}
