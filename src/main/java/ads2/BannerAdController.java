/*
 * Drives one banner placement. load first takes a ready cached ad as the backup and offers it to
 * the listener at once, then loads a primary ad whose callbacks come back to this controller.
 * Results go to the single AdListener, and adLoaded records whether the listener has accepted an
 * ad, so a cached ad is not reported twice. For FileDetailBanner, failures schedule a delayed
 * reload on the main thread through BannerRetryTask, which uses the activity stored here, up to a
 * configured count. isPlacementEnabled gates both loading and success reporting.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.callback.ShowCallback;
import app.ads4.AdListener;
import app.ads2.BaseAd;
import app.ads2.BannerAdLoader;
import app.ads2.NativeAdLoader;
import app.ads3.AdManager;
import app.adconfig.AdConfig;
import nativead.NativeBannerAd;
import app.detail.GalleryUtils;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.assets.DiagnosticsHelper;
import locale.LocaleHelper;

public class BannerAdController extends ShowCallback {

    public final String placementId;
    public BaseAd primaryAd;
    //主广告
    public BaseAd backupAd;
    //备份广告
    //如果主备都是一个广告，两个对象同时存在。如果不同，可以先展示备份
    public AdListener<BaseAd> listener;
    public Activity activity;
    public Handler retryHandler;

    /**
     * -1 means the retry budget has not been read yet. The first FileDetailBanner failure reads it
     * from AdConfig, and each scheduled retry counts it down; nothing here resets it.
     */
    public int retryCount = -1;

    public BannerAdController(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAdClick() {
        //点击后，就跳过锁屏
        GalleryUtils.skipLockGpPage();

        if (listener != null) {
            // Both listener overloads get the click, and the typed one receives the current
            // primaryAd.
            listener.onAdClick(primaryAd);
            listener.onAdClick();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only a change to visible while a primaryAd is set counts as a show; hiding is ignored.
        if (visible && primaryAd != null) {
            if (listener != null) {
                listener.onAdShow(primaryAd);
            }
        }
    }

    @Override
    public void onAdStartLoad(Context context) {
        // A new load clears adLoaded so that the next success can be reported again.
        adLoaded = false;
    }

    @Override
    public void onAdLoadFail(String error) {
        adLoaded = false;
        if (listener != null) {
            listener.onAdLoadFail();
        }

        // Only FileDetailBanner retries; other placements just report the failure.
        if (!TextUtils.isEmpty(placementId)) {
            switch (placementId) {
                case "FileDetailBanner":
                    // With a configured value of 2, the first failure sets retryCount to 2 and
                    // schedules a reload, leaving 1. The second failure leaves 0, and the third
                    // schedules nothing.
                    if (retryCount == -1) {
                        retryCount = AdConfig.getRetryLoadTimes(MainApplication.appContext);
                    }
                    if (retryCount > 0) {
                        retryCount--;

                        if (retryHandler == null) {
                            retryHandler = new Handler(Looper.getMainLooper());
                        }
                        // Clearing pending callbacks first keeps at most one retry queued, so
                        // rapid failures do not stack reloads.
                        retryHandler.removeCallbacksAndMessages(null);
                        // The reload runs 1000 ms later on the main looper.
                        retryHandler.postDelayed(new BannerRetryTask(this), 1000);
                    }
                    break;
            }
        }
    }

    /**
     * True once the listener has accepted an ad from this controller; load checks it so a ready
     * backup is not reported again.
     */
    public boolean adLoaded = false;

    @Override
    public void onAdLoadSuccess(Context context) {
        if (primaryAd != null) {
            if (listener != null) {
                // A success is passed on only while the placement is still enabled, otherwise
                // adLoaded stays false. The listener's return value is ignored here, unlike in
                // load.
                if (isPlacementEnabled(context, placementId)) {
                    listener.onAdLoadSuccess(primaryAd);
                    adLoaded = true;
                }
            }

            // Once the primary has loaded, a backup that is a NativeBannerAd of this placement is
            // refreshed; refreshAd ignores other ads.
            if (backupAd != null) {
                refreshAd(context, backupAd);
            }
        }
    }

    /**
     * nativeMode and cache both allow reuse of a ready cached ad. nativeMode also decides whether
     * primaryAd is dropped after the backup has been shown.
     */
    public void load(Activity activity, boolean nativeMode, boolean cache) {
        if (!isPlacementEnabled(activity, placementId)) {
            if (listener != null) {
                listener.onAdDisable();
            }
            return;
        }

        boolean findCache = nativeMode || cache;

        if (findCache) {
            BaseAd found = findAvailableAd();
            boolean foundNew = found != null;
            if (foundNew) {//有找到缓存了
                {
                    adLoaded = false;//先赋值为0，如果之前展示，在成功时再更新状态
                    // The found ad may be primaryAd itself when that one is loaded, and then both
                    // fields point to the same object.
                    backupAd = found;
                }
            }
        }

        if (backupAd != null && backupAd.isLoaded()) {
            if (listener != null) {
                if (!adLoaded) {
                    // Only when the listener returns true does this controller take over the
                    // backup's callbacks and mark it loaded.
                    if (listener.onAdLoadSuccess(backupAd)) {
                        backupAd.callback = BannerAdController.this;
                        adLoaded = true;
                    }
                }
                if (nativeMode) {//加载并展示的时候，如果主广告没使用缓存，那就持久缓存
                    //更新主广告
                    boolean onlyForMainBackup = false;
                    // primaryAd is discarded when it is absent or already loaded, or when it is
                    // unloaded but not a persistent NativeBannerAd. Only a pending persistent one
                    // is kept. Clearing adLoaded lets the fresh primary report its success.
                    if (primaryAd == null || primaryAd.isLoaded()) {
                        onlyForMainBackup = true;
                    } else {
                        //如果是要持久，我们就不更新广告。
                        //普通banner持久缓存，那就一天到晚都显示同一个了
                        if (primaryAd instanceof NativeBannerAd && ((NativeBannerAd) primaryAd).persistent) {

                        } else {
                            onlyForMainBackup = true;
                        }
                    }

                    if (onlyForMainBackup) {
                        adLoaded = false;
                        primaryAd = null;
                    }
                }
            }
        }

        /* 备数据 */
        if (primaryAd == null && !TextUtils.isEmpty(placementId)) {
            // With no primary, a new NativeBannerAd for this placement is built on the application
            // context.
            NativeBannerAd adLoader = new NativeBannerAd(activity.getApplicationContext(), placementId);
            primaryAd = adLoader;
        }

        // primaryAd can still be null here only when no placementId is set, and that case is
        // reported as disabled.
        if (primaryAd == null) {
            if (listener != null) {
                listener.onAdDisable();
            }
        } else {
            if ("FileDetailBanner".equals(placementId)) {
                // Only FileDetailBanner keeps the activity, because BannerRetryTask reloads with
                // it.
                BannerAdController.this.activity = activity;
            }

            boolean rtl = LocaleHelper.isRightToLeft();
            // The ad-choices corner follows the layout direction: 0 for right-to-left locales, 1
            // otherwise.
            if (primaryAd instanceof BannerAdLoader) {
                ((BannerAdLoader) primaryAd).adChoicesPosition = rtl ? 0 : 1;
            } else if (primaryAd instanceof NativeAdLoader) {
                ((NativeAdLoader) primaryAd).adChoicesPosition = rtl ? 0 : 1;
            }
            // Setting callback before load routes the ad's start, success and failure events to
            // this controller.
            primaryAd.callback = BannerAdController.this;
            primaryAd.load(activity);

            if (retryHandler != null && "FileDetailBanner".equals(placementId)) {
                // A load cancels any queued retry so two loads don't overlap; retryCount is left
                // as it is.
                retryHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    public final void refreshAd(Context context, BaseAd ad) {
        // Only a NativeBannerAd whose placementId matches this controller's is refreshed, so an ad
        // borrowed from another placement is left alone.
        if (ad != null && ad instanceof NativeBannerAd) {
            if (placementId.equals(((NativeBannerAd) ad).placementId)) {
                ((NativeBannerAd) ad).refresh(context);
            }
        }
    }

    /**
     * A page that leaves stops hearing this placement's events; another page's listener stays.
     */
    public void detach(AdListener<BaseAd> owner) {
        // Compares by reference, so only the exact listener instance that is set gets cleared.
        if (listener == owner) {
            listener = null;
        }
    }

    public BaseAd findAvailableAd() {
        // Subclasses override this to widen the search; the base controller looks only at its own
        // two ads.
        return findCachedAd();
    }

    public BaseAd findCachedAd() {
        if (primaryAd != null && primaryAd.isLoaded()) {
            return primaryAd;
        }
        // A loaded primary wins. A backup counts only if it is a loaded NativeBannerAd of this
        // same placement, so an ad borrowed from elsewhere is not handed on again.
        if (backupAd != null && backupAd instanceof NativeBannerAd && placementId.equals(((NativeBannerAd) backupAd).placementId) && backupAd.isLoaded()) {
            return backupAd;
        }

        return null;
    }

    /**
     * 判断广告位当前是否可以展示
     */
    public final boolean isPlacementEnabled(Context context, String placementId) {
        // The global ad gate comes first, and placements not listed below keep its result.
        boolean enabled = AdManager.canShowAd(context);
        if (enabled) {
            switch (placementId) {
                case "NewUserHomeNativeBanner":
                    enabled = AdConfig.isHomeAdShow(context);
                    break;
                case "WelcomeNativeBannerAd":// 默认开启
                    if (DiagnosticsHelper.isDebugMode()) {
                        enabled = AppHelper.getBoolean("welcomeBannerAd", Boolean.TRUE);
                    } else {
                        // Outside debug mode the remote value must be exactly "YES". An empty
                        // value counts as "YES", so only a non-empty value such as "NO" or "yes"
                        // disables the banner.
                        String status = AdConfig.getConfigString(context, "is_enable_welcome_banner_ad", "YES");
                        if (TextUtils.isEmpty(status)) {
                            status = "YES";
                        }
                        enabled = "YES".equals(status);
                    }
                    break;
                case "GuideQuestionNativeBannerAd":// 默认开启
                    if (DiagnosticsHelper.isDebugMode()) {
                        enabled = AppHelper.getBoolean("questionBannerAd", Boolean.TRUE);
                    } else {
                        String status = AdConfig.getConfigString(context, "is_enable_question_banner_ad", "YES");
                        if (TextUtils.isEmpty(status)) {
                            status = "YES";
                        }
                        enabled = "YES".equals(status);
                    }
                    break;
            }
        }
        return enabled;
    }
}
