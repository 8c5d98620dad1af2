/*
 * Supplies the ad unit id, name and layouts for one native ad slot to the NativeAdLoader base. The
 * unit id comes from a keyed lookup when one is available, and it is empty while ads are disabled.
 */
package ads;

import app.ads2.NativeAdLoader;
import app.startup.AdRevenueHelper;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import veldaren.calculatorvault.photovault.hider.R;

import java.util.Collection;
import java.util.LinkedHashMap;

import util.PinyinHelper;

public class LanguageNativeAd extends NativeAdLoader
{
    @Override
    public String getAdUnitId(Context context)
    {
        if(PinyinHelper.isAdsDisabled(context))
        {
            return "";
        }

        // The map is a LinkedHashMap, so its values iterate in insertion order and the lookup's
        // first entry is the one returned.
        LinkedHashMap<String, String> adMap = AdRevenueHelper.loadAdOrderKeys(context, "pub-0000000000000000", "R_N_Dae04");

        if(!adMap.isEmpty())
        {
            Collection<String> values = adMap.values();

            return CollectionsKt.first(values);
        }
        else
        {
            return "ca-app-pub-0000000000000000/0000000000";
        }
    }

    @Override
    public String getAdName()
    {
        return "LanguageNative";
    }

    @Override
    public int getCardLayoutId()
    {
        return R.layout.base_ad_language_native_card;
    }

    @Override
    public int getBannerLayoutId()
    {
        return R.layout.base_ad_adjust_no_bg;
    }
}
