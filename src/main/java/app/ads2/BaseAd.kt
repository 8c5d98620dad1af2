/*
 * Holds the state and rules shared by the banner and interstitial ads: the ShowCallback, the
 * in-flight loading flag, a per-day click limit kept in SettingsStore preferences, and revenue
 * reporting. Subclasses supply the name, unit id, load and isLoaded. They call isClickLimitReached
 * before each request, reportLoadFailure when the limit is reached and recordClick on a click.
 * Paid events go through reportPaidEvent, which builds one Bundle for Firebase Analytics, the file
 * hook and AdRevenueHelper, and also shapes the values into JSON for the content hook.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.callback.ShowCallback
import app.config.SettingsStore
import hooks.ErrorHooks
import app.startup.AdRevenueHelper
import app.update.UpdateChecker
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseAd {
    @JvmField var callback: ShowCallback? = null
    @JvmField var loading = false
    /**
     * -1 means the value has not been read yet; reportPaidEvent loads the stored closePaidEvent
     * setting into it once and reuses it after that.
     */
    var closePaidEvent = -1

    open fun isClickLimitReached(context: Context): Boolean {
        // When the click limit is switched off in settings, no limit applies and nothing is
        // stored.
        if (!SettingsStore.getBoolean(context, "", "is_support_click_limit", false)) return false
        val lastClickTime = SettingsStore.prefs(context).getLong("last_start_click_ad_time", 0)
        val currentClickTime = System.currentTimeMillis()
        // Both times are formatted as yyyy-MM-dd in the device's default time zone, so the
        // comparison is by local calendar day; a missing timestamp of 0 falls on a different day
        // from now and triggers the reset.
        val lastClickDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).run {
            val d = Date(); d.time = lastClickTime
            format(d)
        }
        val currentClickDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).run {
            val d = Date(); d.time = currentClickTime
            format(d)
        }
        // The click counter starts over on each new calendar day
        if (lastClickDate != currentClickDate) {
            SettingsStore.prefs(context).edit().putInt("have_click_ad_times", 0).apply()
            // The new day's timestamp is stored so later checks compare against today; apply
            // updates the in-memory preferences at once and writes to disk in the background.
            SettingsStore.prefs(context).edit().putLong("last_start_click_ad_time", System.currentTimeMillis()).apply()
            return false
        }
        val haveClickAdTimes = SettingsStore.prefs(context).getInt("have_click_ad_times", 0)
        val msg = "${getAdName()}:click times $haveClickAdTimes"
        if (UpdateChecker.checking) Log.e("ad_log", msg)
        ErrorHooks.secretFile.writer?.let { it(context, msg) }
        val keyFrom = if (!TextUtils.isEmpty("")) SettingsStore.getIntWithPrefix(context, "", "ad_click_times", 10) else SettingsStore.getInt(context, "ad_click_times", 10)
        // The limit counts as reached once today's count is at or above the threshold read under
        // ad_click_times, with 10 passed as the default; for example, 10 clicks against 10 returns
        // true.
        return haveClickAdTimes >= keyFrom
    }

    /**
     * Used when a load is refused by the click limit: clears loading and reports the refusal
     * through the callback as an error.
     */
    fun reportLoadFailure(context: Context) {
        loading = false
        callback?.onError("load failed,click limit!")
        val msg = "${getAdName()}:onAdFailedToLoad load failed,click limit!"
        if (UpdateChecker.checking) Log.e("ad_log", msg)
        ErrorHooks.secretFile.writer?.let { it(context, msg) }
    }

    abstract fun getAdName(): String
    abstract fun getAdUnitId(context: Context): String
    abstract fun isLoaded(): Boolean
    abstract fun load(activity: Activity)

    /**
     * Adds one to the stored count without checking the date, so the day reset happens in the next
     * isClickLimitReached call; every BaseAd subclass uses the same key, so banner and
     * interstitial clicks add to one count.
     */
    open fun recordClick(context: Context) {
        if (!SettingsStore.getBoolean(context, "", "is_support_click_limit", false)) return
        val haveClickAdTimes = SettingsStore.prefs(context).getInt("have_click_ad_times", 0)
        SettingsStore.prefs(context).edit().putInt("have_click_ad_times", haveClickAdTimes + 1).apply()
        val msg = "${getAdName()}:set clicked times ${haveClickAdTimes + 1}"
        if (UpdateChecker.checking) Log.e("ad_log", msg)
        ErrorHooks.secretFile.writer?.let { it(context, msg) }
    }

    /**
     * The JSON uses short keys in the form the content hook receives them; v is the value in
     * currency units, so 15000 micros gives 0.015, and t joins the unit id with the current
     * millisecond time.
     */
    fun buildImpressionJson(adValue: AdValue, adUnitId: String, adNetwork: String, format: String?): JSONObject = JSONObject().apply {
        put("n", "${getAdName()}_${adUnitId}_admob")
        put("a", "p")
        put("e1", format ?: "")
        put("e2", adNetwork)
        put("e3", "")
        put("e4", "")
        put("e5", "")
        put("ej", "")
        put("v", adValue.valueMicros / 1000000.0)
        put("t", adUnitId + System.currentTimeMillis())
        put("cu", adValue.currencyCode)
        put("p", "admob")
    }

    fun reportPaidEvent(context: Context, adValue: AdValue, adUnitId: String, adNetwork: String, format: String?) {
        try {
            // The setting is read only once per ad object; any non-zero value skips all revenue
            // reporting below.
            if (closePaidEvent == -1) {
                closePaidEvent = SettingsStore.getInt(context, "closePaidEvent", 0)
            }
            if (closePaidEvent != 0) return
            val bundle = Bundle()
            val value = adValue.valueMicros / 1000000.0
            bundle.putDouble("value", value)
            // The bundle names USD as the currency; adValue.currencyCode goes only into the JSON
            // for the content hook.
            bundle.putString("currency", "USD")
            bundle.putString("adUnitId", adUnitId)
            bundle.putString("format", format)
            bundle.putString(
                "precisionType", when (adValue.precisionType) {
                    AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                    AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                    AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                    AdValue.PrecisionType.PRECISE -> "PRECISE"
                    else -> "Invalid"
                }
            )
            bundle.putString("adNetwork", adNetwork)
            FirebaseAnalytics.getInstance(context).logEvent("Ad_Impression_Revenue", bundle)
            ErrorHooks.secretFile.file?.let { it(context, bundle) }
            ErrorHooks.secretFile.content?.let {
                it(buildImpressionJson(adValue, adUnitId, adNetwork, format))
            }
            AdRevenueHelper.updateTroasCache(context, bundle)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
