/*
 * Widens the cache search of BannerAdController so that a placement with no ready ad of its own
 * borrows one that is loaded elsewhere. The search goes in order through its own primary or
 * backup, then fixed sibling placements, then every registered banner controller whose primary is
 * a NativeBannerAd, then the full-ad loaders, skipping two self-unlock placements. Whatever it
 * finds becomes the backup that load shows.
 */
package ads2;

import android.app.Activity;

import java.util.HashMap;

import app.ads2.BaseAd;
import app.ads3.AdManager;
import nativead.NativeBannerAd;

/**
 * 本广告位没有可用缓存时，借用其他广告位已加载的广告
 */
public class FallbackBannerAdController extends BannerAdController {
    public FallbackBannerAdController(Activity activity, String placementId) {
        super(placementId);
    }

    @Override
    public BaseAd findAvailableAd() {
        BaseAd ad = findCachedAd();

        if (ad == null) {
            // The three import banners borrow from each other; any other placement tries
            // HomeNativeBanner.
            switch (placementId) {
                case "PhotoImportBanner":
                    ad = findAdInPlacements("VideoImportBanner", "FileImportBanner");
                    break;
                case "VideoImportBanner":
                    ad = findAdInPlacements("PhotoImportBanner", "FileImportBanner");
                    break;
                case "FileImportBanner":
                    ad = findAdInPlacements("PhotoImportBanner", "VideoImportBanner");
                    break;
                default:
                    ad = findAdInPlacements("HomeNativeBanner");
                    break;
            }
        }
        if (ad == null) {
            HashMap<String, BannerAdController> banners = AdManager.Holder.INSTANCE.nativeAds;
            if (banners != null && !banners.isEmpty()) {
                // HashMap iteration order is unspecified, so when several controllers hold ready
                // ads, which one is taken is not fixed.
                for (BannerAdController b : banners.values()) {
                    if (b.primaryAd instanceof NativeBannerAd) {
                        ad = b.findCachedAd();
                        if (ad != null) {
                            break;
                        }
                    }
                }
            }
        }
        if (ad == null) {
            HashMap<String, AdLoaderManager> loaders = AdManager.Holder.INSTANCE.fullAds;
            if (loaders != null && !loaders.isEmpty()) {
                for (AdLoaderManager b : loaders.values()) {
                    // Ads from the two SelfUnlock placements are dropped and the search goes on;
                    // the first other ready ad ends it.
                    ad = b.findReadyLoader();
                    if (ad != null) {
                        //过滤不能使用的广告
                        if (ad instanceof NativeBannerAd) {
                            String placementId = ((NativeBannerAd) ad).placementId;
                            boolean isContain = "SelfUnlockNativeBannerAd".equals(placementId)
                                    || "SelfUnlockNativeBannerAdC".equals(placementId);
                            if (isContain) {
                                ad = null;
                                continue;
                            }
                        }
                        break;
                    }
                }
            }
        }
        return ad;
    }

    /**
     * Returns the first ready cached ad in the order given and skips unregistered placements. With
     * ("PhotoImportBanner", "FileImportBanner"), a ready photo ad wins even if the file ad is also
     * ready.
     */
    public static BaseAd findAdInPlacements(String... placements) {
        for (String placement : placements) {
            BannerAdController banner = AdManager.Holder.INSTANCE.nativeAds.get(placement);
            BaseAd ad = banner != null ? banner.findCachedAd() : null;
            if (ad != null) {
                return ad;
            }
        }

        return null;
    }
}
