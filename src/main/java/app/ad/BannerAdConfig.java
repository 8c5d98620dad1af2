/*
 * Works out the banner ad unit ID for a named placement when the object is built, and stores it
 * for the BannerAd getters. Each placement loads an ordered map of keys by a placement-specific
 * key name and uses the map's first value. If the map is empty, a fixed fallback unit for that
 * placement is used instead. The lock banner also branches on the device's country code, so each
 * group of countries gets its own key name and fallback. If ads are disabled, or the placement
 * name matches no case, no lookup runs.
 */
package app.ad;

import app.ads2.BannerAd;

import android.content.Context;

import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import app.startup.AdRevenueHelper;

import util.PinyinHelper;


public class BannerAdConfig extends BannerAd {

    public String adType;
    /**
     * Keeps its empty initial value when ads are disabled or adType matches no case, and
     * getAdUnitId then returns that empty string.
     */
    public String adUnitId = "";

    public BannerAdConfig(Context context, String adType) {
        this.adType = adType;
        // Each placement name and its "C" variant share one case, so both resolve to the same
        // unit. A null adType would make this string switch throw NullPointerException.
        switch (adType) {
            case "SetPasswordBannerAd":
            case "SetPasswordBannerAdC":
                // When ads are disabled the whole case body is skipped, so no keys are loaded and
                // adUnitId stays unset.
                if (!PinyinHelper.isAdsDisabled(context)) {
                    // The third argument names the key set to load for this placement; the
                    // publisher argument is the same for every placement.
                    LinkedHashMap<String, String> keys =
                            AdRevenueHelper.loadAdOrderKeys(
                                    context, "pub-5678967735385238", "B_sIrt04");
                    if (!keys.isEmpty()) {
                        Collection<String> values = keys.values();
                        // LinkedHashMap iterates in insertion order, so first() returns the value
                        // of the earliest-inserted entry, and the map's keys are not used.
                        this.adUnitId = CollectionsKt.first(values);
                    } else {
                        // Used only when the loaded map has no entries.
                        this.adUnitId = "ca-app-pub-5678967735385238/7478112647";
                    }
                }
                break;
            case "ChangePasswordBannerAd":
            case "ChangePasswordBannerAdC":
                // Resolves the same way as the set-password case, with its own key set name and
                // fallback unit.
                if (!PinyinHelper.isAdsDisabled(context)) {
                    LinkedHashMap<String, String> keys =
                            AdRevenueHelper.loadAdOrderKeys(
                                    context, "pub-5678967735385238", "B_sPsv04");
                    if (!keys.isEmpty()) {
                        Collection<String> values = keys.values();
                        this.adUnitId = CollectionsKt.first(values);
                    } else {
                        this.adUnitId = "ca-app-pub-5678967735385238/2780319736";
                    }
                }
                break;
            case "SelfUnlockBannerAd":
            case "SelfUnlockBannerAdC":
                // Resolves the same way again, with the self-unlock key set name and fallback.
                if (!PinyinHelper.isAdsDisabled(context)) {
                    LinkedHashMap<String, String> keys =
                            AdRevenueHelper.loadAdOrderKeys(
                                    context, "pub-5678967735385238", "B_kTbg04");
                    if (!keys.isEmpty()) {
                        Collection<String> values = keys.values();
                        this.adUnitId = CollectionsKt.first(values);
                    } else {
                        this.adUnitId = "ca-app-pub-5678967735385238/2770242064";
                    }
                }
                break;
            case "LockBanner":
            case "LockBannerC":
                if (!PinyinHelper.isAdsDisabled(context)) {
                    // z records whether a loaded value was used. Each country branch writes its
                    // fallback unit only when z is false.
                    boolean z;
                    // The lock banner uses a separate ad unit per country group
                    switch (common.PinyinHelper.getCountryCode()) {
                        // Codes listed together share one key set and one fallback, so "BR" and
                        // "ZA" resolve exactly as "DE" does.
                        case "DE":
                        case "BR":
                        case "ZA":
                            {
                                LinkedHashMap<String, String> keys =
                                        AdRevenueHelper.loadAdOrderKeys(
                                                context, "pub-5678967735385238", "B_Lsj04_bxdgnf");
                                if (!keys.isEmpty()) {
                                    Collection<String> values = keys.values();
                                    this.adUnitId = CollectionsKt.first(values);
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (!z) {
                                    this.adUnitId = "ca-app-pub-5678967735385238/9358053296";
                                }
                            }
                            break;
                        case "EG":
                        case "BD":
                        case "IN":
                            {
                                LinkedHashMap<String, String> keys =
                                        AdRevenueHelper.loadAdOrderKeys(
                                                context, "pub-5678967735385238", "B_Lsj04_ydajmjl");
                                if (!keys.isEmpty()) {
                                    Collection<String> values = keys.values();
                                    this.adUnitId = CollectionsKt.first(values);
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (!z) {
                                    this.adUnitId = "ca-app-pub-5678967735385238/1671134960";
                                }
                            }
                            break;
                        case "MX":
                        case "NG":
                            {
                                LinkedHashMap<String, String> keys =
                                        AdRevenueHelper.loadAdOrderKeys(
                                                context, "pub-5678967735385238", "B_Lsj04_mxgnrly");
                                if (!keys.isEmpty()) {
                                    Collection<String> values = keys.values();
                                    this.adUnitId = CollectionsKt.first(values);
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (!z) {
                                    this.adUnitId = "ca-app-pub-5678967735385238/9170351039";
                                }
                            }
                            break;
                        // "US" is the only code with a group to itself.
                        case "US":
                            {
                                LinkedHashMap<String, String> keys =
                                        AdRevenueHelper.loadAdOrderKeys(
                                                context, "pub-5678967735385238", "B_Lsj04_mg");
                                if (!keys.isEmpty()) {
                                    Collection<String> values = keys.values();
                                    this.adUnitId = CollectionsKt.first(values);
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (!z) {
                                    this.adUnitId = "ca-app-pub-5678967735385238/2731901359";
                                }
                            }
                            break;
                        // Any code not listed above, including an empty one, uses the base
                        // lock-banner key set and fallback. A null code would throw
                        // NullPointerException in the switch.
                        default:
                            {
                                LinkedHashMap<String, String> keys =
                                        AdRevenueHelper.loadAdOrderKeys(
                                                context, "pub-5678967735385238", "B_Lsj04");
                                if (!keys.isEmpty()) {
                                    Collection<String> values = keys.values();
                                    this.adUnitId = CollectionsKt.first(values);
                                    z = true;
                                } else {
                                    z = false;
                                }
                                if (!z) {
                                    this.adUnitId = "ca-app-pub-5678967735385238/6095397145";
                                }
                            }
                            break;
                    }
                }
                // Ends the LockBanner case once the inner country switch has finished.
                break;
        }
    }

    @Override
    public String getAdUnitId(Context context) {
        // The context is ignored, because the unit was fixed when the constructor ran.
        return adUnitId;
    }

    @Override
    public String getAdName() {
        // Returns the placement name passed to the constructor, not the resolved unit.
        return adType;
    }
}
