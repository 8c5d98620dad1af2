/*
 * Records the install referrer in process-wide state and in the private "app_sp_bu" preferences.
 * It also sorts the referrer into a numeric source flag, which it keeps and persists. The
 * preferences object and one editor are created lazily and reused for every later write.
 */
package app.referrer

import android.content.Context
import android.content.SharedPreferences

internal object ReferrerStore {

    var referrer: String = ""

    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null

    var buFlag: Int = -1

    fun storeReferrer(context: Context, referrerValue: String) {
        // Only the stored copies get the "error" substitute; params["ref"] and the flag below use
        // the raw value.
        val ref = if (referrerValue.isEmpty()) "error" else referrerValue

        referrer = ref

        if (prefsEditor == null) {
            prefsEditor = getPrefs(context).edit()
        }
        prefsEditor?.putString("fl_referrer", ref)?.apply()

        DeviceInfo.params["ref"] = referrerValue
        // The first matching rule wins. For example, "gclid=x" gives 1, a value that has both
        // "data" and "nonce" gives 3, "utm_source=g&utm_medium=organic" gives 0, and anything
        // unmatched gives 99.
        buFlag =
            when {
                referrerValue.startsWith("gclid") -> 1
                referrerValue.contains("apps.facebook.com") ||
                referrerValue.contains("apps.instagram.com") ||
                (referrerValue.contains("data") &&
                referrerValue.contains("nonce")) -> 3
                referrerValue.contains("utm_medium=organic") ||
                referrerValue.contains("utm_medium=(not%20set)") -> 0
                else -> 99
            }

        if (prefsEditor == null) {
            prefsEditor = getPrefs(context).edit()
        }
        prefsEditor?.putInt("bu_flag", buFlag)?.apply()
    }

    fun getPrefs(context: Context): SharedPreferences {
        // The first call loads the preferences and caches them, so later calls ignore the context
        // passed in.
        return prefs ?: context.getSharedPreferences("app_sp_bu", Context.MODE_PRIVATE)
            .also { prefs = it }
    }
}
