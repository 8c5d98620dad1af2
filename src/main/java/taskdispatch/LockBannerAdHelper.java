/*
 * Shows a banner ad on a lock screen. loadBanner asks the ad manager to preload a banner for the
 * stored activity and passes the shared singleton as the listener. When the load succeeds,
 * onAdLoadSuccess attaches the banner into the stored container, but only while both the activity
 * and the container are set. Show and click events are logged, and a click also closes the host
 * activity when it is a fingerprint lock screen. The constructor's kind picks the role: kind 1 is
 * the ad helper, and any other value puts a lock object into container for queue use.
 */
package taskdispatch;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorvizo.lock.ui.lockwindow.fingerprint.LockFingerprintActivity;


import app.ads2.BannerAd;
import app.ads2.BaseAd;
import app.ads3.AdManager;
import app.ads4.AdListener;
import app.detail.GalleryUtils;

public class LockBannerAdHelper implements AdListener {
    public static LockBannerAdHelper instance;
    // Also holds the listener queue when used as a task listener queue.
    public Object activity;
    // Also serves as the queue lock when used as a task listener queue.
    public Object container;
    public boolean draining;

    public static LockBannerAdHelper getInstance() {
        if (instance == null) {
            // Kind 1 leaves container null, so isReady stays false until a container is assigned.
            instance = new LockBannerAdHelper(1);
        }
        return instance;
    }

    public boolean isReady() {
        return ((ViewGroup) this.container) != null && ((Activity) this.activity) != null;
    }

    public void loadBanner() {
        AdManager.Holder.INSTANCE.preloadAd(
            (Activity) this.activity,
            false,
            false,
            "LockBanner|LockBannerC",
            getInstance()
        );
    }

    public void release(Activity activity) {
        // Only the activity is cleared, and the container is kept. isReady then returns false, so
        // later loads attach nothing until an activity is set again.
        this.activity = null;
        this.draining = false;
    }

    @Override
    public void onAdStartLoad() {
    }

    @Override
    public boolean onAdLoadSuccess(Object obj) {
        BaseAd ad = (BaseAd) obj;
        // Returning false tells the ad manager the ad was not placed. This happens if the helper
        // is not ready or the ad is not a banner.
        if (this.isReady() && ad instanceof BannerAd) {
            ((BannerAd) ad).attachAdTo((Activity) this.activity, (ViewGroup) this.container);
            return true;
        }
        return false;
    }

    @Override
    public void onAdLoadFail() {
    }

    @Override
    public void onAdShow() {
        GalleryUtils.logBanner("native_banner_show", "_third");
    }

    @Override
    public void onAdShow(BaseAd ad) {
    }

    @Override
    public void onAdClick() {
        // Finishing the lock activity before logging closes the lock screen once the user leaves
        // through the ad.
        if (this.activity instanceof LockFingerprintActivity) {
            ((LockFingerprintActivity) this.activity).finish();
        }
        GalleryUtils.logBanner("native_banner_click", "_third");
    }

    @Override
    public void onAdClick(BaseAd ad) {
    }

    @Override
    public void onAdDisable() {
    }

    @Override
    public void onAdClose() {
    }

    /**
     * Any kind other than 1 returns right after creating the lock, and draining keeps its default
     * false.
     */
    public LockBannerAdHelper(int kind) {
        if (kind != 1) {
            this.container = new Object();
            return;
        }
        this.draining = false;
    }
}
