package com.lorvizo.business.debug;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import app.ads3.AdManager;
import app.global.MainApplication;
import app.helper.AppHelper;

/**
 * The ad configuration the debug menu shows and edits. The ad source lists and the premium fields
 * are the ones last saved as JSON under "adTextInfo" (DebugActivity writes the whole object back
 * there), and savedInfoHash is the hash of that saved text. The unit ids and the last full-ad show
 * time are not kept here: each getInstance() reads them again from the ads code.
 */
public class AdConfigStore {
    private static AdConfigStore instance;
    /**
     * Hash of the "adTextInfo" text last loaded or saved; 0 while nothing is saved.
     */
    public static int savedInfoHash;

    public String fullConfigs = "";
    public String bannerConfigs = "";
    public String cardConfigs = "";
    public long lastShowFullAdTime;
    public int premiumUserType;
    public String lifeTimePrice = "";
    public long removeAdTime;
    public String bannerId = "";
    public String fullId = "";
    public String nativeId = "";

    public static synchronized AdConfigStore getInstance() {
        if (instance == null) {
            instance = new AdConfigStore();
            instance.loadSaved();
        }
        instance.readFromAds();
        return instance;
    }

    /**
     * Reads the saved "adTextInfo" JSON, under the keys DebugActivity writes. Missing keys keep the
     * defaults, and text that is not JSON is ignored.
     */
    private void loadSaved() {
        String adText = AppHelper.getStringOrDefault("adTextInfo", "");
        if (TextUtils.isEmpty(adText)) {
            return;
        }
        try {
            JSONObject adInfo = new JSONObject(adText);
            fullConfigs = adInfo.optString("adFullConfig", fullConfigs);
            cardConfigs = adInfo.optString("adNativeConfig", cardConfigs);
            bannerConfigs = adInfo.optString("adBannerConfig", bannerConfigs);
            premiumUserType = adInfo.optInt("premiumUserType", premiumUserType);
            lifeTimePrice = adInfo.optString("lifeTimePrice", lifeTimePrice);
            removeAdTime = adInfo.optLong("removeAdTime", removeAdTime);
            savedInfoHash = adText.hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The full-ad show time comes from the regular full-ad manager; the interstitial id and the
     * banner/native id from AppHelper.getAdUnitId ("" for ad-free users).
     */
    private void readFromAds() {
        lastShowFullAdTime = AdManager.Holder.INSTANCE.getFullAdManager().lastShowTime;
        Context context = MainApplication.appContext;
        if (context != null) {
            fullId = AppHelper.getAdUnitId(context, true);
            bannerId = AppHelper.getAdUnitId(context, false);
            nativeId = bannerId;
        }
    }
}
