package taskdispatch;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorvizo.lock.ui.lockwindow.fingerprint.LockFingerprintActivity;

import java.util.ArrayDeque;
import java.util.Queue;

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

    /**
     * Built lazily with kind 1, so container is left for the banner's view group rather than a
     * lock object.
     */
    public static LockBannerAdHelper getInstance() {
        if (instance == null) {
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
        this.activity = null;
        this.draining = false;
    }

    @Override
    public void onAdStartLoad() {
    }

    @Override
    public boolean onAdLoadSuccess(Object obj) {
        BaseAd ad = (BaseAd) obj;
        // Returns true only when the ad was attached, which needs both targets set and a BannerAd.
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
        // A click from the fingerprint lock screen finishes that activity before the click is
        // logged.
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
     * Creates the queue on first use, under the same lock drain uses.
     */
    public void enqueue(OnCompleteListener2 listener) {
        synchronized (this.container) {
            if (this.activity == null) {
                this.activity = new ArrayDeque();
            }
            ((Queue) this.activity).add(listener);
        }
    }

    public void drain(Task task) {
        synchronized (this.container) {
            // Returns early when nothing was ever enqueued or another thread is already draining,
            // so listeners run on one thread at a time.
            if (this.activity == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        boolean pending = true;
        while (pending) {
            OnCompleteListener2 listener;
            synchronized (this.container) {
                listener = (OnCompleteListener2) ((Queue) this.activity).poll();
                // The empty poll and clearing draining happen in one locked block, so the next
                // drain call can start.
                if (listener == null) {
                    this.draining = false;
                    pending = false;
                }
            }
            // Listeners run outside the lock, so other threads can enqueue meanwhile; this loop
            // picks those up too.
            if (pending) {
                listener.onComplete(task);
            }
        }
    }

    /**
     * Any kind other than 1 creates the lock object that enqueue and drain synchronize on.
     */
    public LockBannerAdHelper(int kind) {
        if (kind != 1) {
            this.container = new Object();
            return;
        }
        this.draining = false;
    }
}
