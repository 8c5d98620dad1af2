/*
 * Chooses the splash-screen full-screen ad unit id from the country and the fullScreen flag, which
 * selects between two slot names and two config keys for each country group. When ads are disabled
 * it returns an empty id. Otherwise the country picks one of five branches, and each branch loads
 * the configured ids under its key and falls back to a fixed default unit. getAdName follows the
 * same flag, so one instance reports and requests the same slot.
 */
package app.ads.unit;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import app.startup.AdRevenueHelper;
import common.PinyinHelper;

import java.util.LinkedHashMap;

/**
 * 全屏广告单元 ID 获取（启动页）
 */
public class SplashFullAdIdProvider extends AdIdProvider {
    /**
     * Public and mutable; changing it switches both getAdName and the key and default used by the
     * next getAdUnitId call.
     */
    public boolean fullScreen;

    public SplashFullAdIdProvider(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public String getAdName() {
        return fullScreen ? "SplashFull" : "SplashOldUser_Full";
    }

    @Override
    public String getAdUnitId(Context context) {
        // This PinyinHelper is the one in util, written fully qualified because the imported
        // PinyinHelper is a separate class in common, used below only for the country code.
        if (util.PinyinHelper.isAdsDisabled(context)) {
            return "";
        }
        // Switching on a String throws NullPointerException when it is null, so getCountryCode
        // must return a value.
        String countryCode = PinyinHelper.getCountryCode();
        String appId = "pub-0000000000000000";
        String flag;
        String defaultId;
        // 按国家选择广告单元
        switch (countryCode) {
            // Example: country IN with fullScreen true reads key I_sOplS04_YdAjMjl and, if nothing
            // is configured, returns ca-app- followed by the app id, a slash and 0000000004.
            case "BD":
            case "EG":
            case "IN": {
                if (fullScreen) {
                    flag = "I_sOplS04_YdAjMjl";
                    defaultId = "0000000004";
                } else {
                    flag = "I_sOpl04_YdAjMjl";
                    defaultId = "0000000005";
                }
                LinkedHashMap<String, String> idMap = AdRevenueHelper.loadAdOrderKeys(context, appId, flag);
                if (!idMap.isEmpty()) {
                    return CollectionsKt.first(idMap.values());
                } else {
                    return "ca-app-" + appId + "/" + defaultId;
                }
            }
            case "ZA":
            case "BR":
            case "DE": {
                if (fullScreen) {
                    flag = "I_sOplS04_BxDgNf";
                    defaultId = "0000000006";
                } else {
                    flag = "I_sOpl04_BxDgNf";
                    defaultId = "0000000007";
                }

                LinkedHashMap<String, String> idMap = AdRevenueHelper.loadAdOrderKeys(context, appId, flag);
                if (!idMap.isEmpty()) {
                    return CollectionsKt.first(idMap.values());
                } else {
                    return "ca-app-" + appId + "/" + defaultId;
                }
            }
            case "NG":
            case "MX": {
                if (fullScreen) {
                    flag = "I_sOplS04_MxgNrLy";
                    defaultId = "0000000008";
                } else {
                    flag = "I_sOpl04_MxgNrLy";
                    defaultId = "0000000009";
                }

                LinkedHashMap<String, String> idMap = AdRevenueHelper.loadAdOrderKeys(context, appId, flag);
                if (!idMap.isEmpty()) {
                    return CollectionsKt.first(idMap.values());
                } else {
                    return "ca-app-" + appId + "/" + defaultId;
                }
            }
            case "US": {
                if (fullScreen) {
                    flag = "I_sOplS04_Mg";
                    defaultId = "0000000010";
                } else {
                    flag = "I_sOpl04_Mg";
                    defaultId = "0000000011";
                }

                LinkedHashMap<String, String> idMap = AdRevenueHelper.loadAdOrderKeys(context, appId, flag);
                if (!idMap.isEmpty()) {
                    return CollectionsKt.first(idMap.values());
                } else {
                    return "ca-app-" + appId + "/" + defaultId;
                }
            }
            // Any country not listed, including an empty code, uses the plain keys without a
            // country suffix.
            default: {
                if (fullScreen) {
                    flag = "I_sOplS04";
                    defaultId = "0000000012";
                } else {
                    flag = "I_sOpl04";
                    defaultId = "0000000013";
                }

                LinkedHashMap<String, String> idMap = AdRevenueHelper.loadAdOrderKeys(context, appId, flag);
                if (!idMap.isEmpty()) {
                    return CollectionsKt.first(idMap.values());
                } else {
                    return "ca-app-" + appId + "/" + defaultId;
                }
            }
        }
    }
}
