/*
 * Resolves the ad unit id for the global full-screen slot in three steps: an empty id when ads are
 * disabled, else the first configured id, else a built-in fallback.
 */
package app.ads.unit;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import app.startup.AdRevenueHelper;
import util.PinyinHelper;

import java.util.LinkedHashMap;

/**
 * 全屏广告单元 ID（全局通用）
 */
public class GlobalFullAdIdProvider extends AdIdProvider {

    @Override
    public String getAdName() {
        return "GlobalFullAd";
    }

    @Override
    public String getAdUnitId(Context context) {
        // An empty string, never null, is returned when ads are off.
        if (PinyinHelper.isAdsDisabled(context)) {
            return "";
        } else {
            String appId = "pub-0000000000000000";
            LinkedHashMap<String, String> idMap = AdRevenueHelper.loadAdOrderKeys(context, appId, "I_xToy04");
            if (!idMap.isEmpty()) {
                // When several ids are configured, only the first in the map's insertion order is
                // used.
                return CollectionsKt.first(idMap.values());
            } else {
                // 无配置时使用默认值
                String AD_UNIT_ID = "pub-0000000000000000/0000000001";
                return "ca-app-" + AD_UNIT_ID;
            }
        }
    }

}
