/*
 * Runnable that BannerAdController posts after a FileDetailBanner load failure; it reloads without
 * caches only while the stored activity is alive.
 */
package ads2;

import app.ads3.AdManager;

public class BannerRetryTask implements Runnable {
    public final BannerAdController banner;

    public BannerRetryTask(BannerAdController b) {
        this.banner = b;
    }

    @Override
    public void run() {
        if (AdManager.isActivityAlive(banner.activity)) {
            banner.load(banner.activity, false, false);
        }
    }
}
