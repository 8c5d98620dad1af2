package app.ads.bridge

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import veldaren.calculatorvault.photovault.hider.R
import app.referrer.DeviceInfo
import app.referrer.ReferrerStore
import app.global.AppStateManager
import app.config.SettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import hooks.ErrorHooks
import org.json.JSONObject
import app.ads3.AdManager
import app.banner.BannerNames
import app.banner.SplashLifecycle

/**
 * Bridge between Flutter and native Android ad SDK.
 *
 * Holds the shared engine, config callback, stored values
 * and result callbacks used by [ChannelHandler].
 */
object FlutterBridge {
    /**
     * Returned by readOrDefault whenever config is unset or the stored string is null or empty, so
     * single-key reads never yield an empty value.
     */
    val fallback = ErrorHooks.decode("RQ==", "testflag")
    @JvmField
    var adLoader: AdLoader? = null
    /** Null until the Flutter engine is attached; AdManager then sends nothing. */
    @JvmField
    var messenger: DartMessenger? = null

    /**
     * Reads settings only after config is set. Before that, or for an empty stored value, the
     * answer is fallback.
     */
    private fun readOrDefault(key: String): String {
        val value = if (config != null) SettingsStore.getString(key, "") else null
        return if (value.isNullOrEmpty()) fallback else value
    }

    var application: Application? = null
    var flutterEngine: io.flutter.embedding.engine.FlutterEngine? = null
    /**
     * Acts as a readiness gate: while null, isAdReady returns false, showAd does nothing and every
     * read returns fallback.
     */
    var config: EventCallback? = null
    /**
     * Filled by putValue; a later write for the same key replaces the earlier one.
     */
    val pageValues = mutableMapOf<String, String>()
    /**
     * Keyed by call name; notifyCallback ignores names that were never registered here.
     */
    @JvmField
    val callbacks = mutableMapOf<String, ResultCallback>()

    object ChannelHandler: ChannelApi {
        // False until both application (with a context) and config are set. SplashFull and
        // LanguageNative have their own checks; other names go through banner aliases.
        override fun isAdReady(name: String): Boolean {
            ErrorHooks.decode("B3kEZQ==", "testflag")
            if (application == null || application?.applicationContext == null) return false
            if(config == null) return false
            if ("SplashFull" == name) {
                return AdManager.Holder.INSTANCE.getFullAdManagerOf(true).isCurrentLoaded()
            } else if ("LanguageNative" == name) {
                val loader = AdManager.Holder.INSTANCE.getOpenAdManager().loader
                return loader?.isLoaded() == true
            } else {
                val bannerNames = BannerNames.DEFAULT
                // Unknown aliases or names with no loaded ad give false rather than throwing.
                val key = bannerNames.getBannerAliases(name)
                val loader = AdManager.Holder.INSTANCE.fullAds[key]
                return loader?.getLoadedAd(name) != null
            }
        }

        override fun putValue(key: String, value: String) {
            ErrorHooks.decode("GGV5", "testflag")
            ErrorHooks.decode("BWEYdWU=", "testflag")
            pageValues[key] = value
        }

        override fun notifyCallback(name: String, result: String) {
            ErrorHooks.decode("B3kEZQ==", "testflag")
            ErrorHooks.decode("AGgbdyZ5GWU=", "testflag")
            // Empty results go to onEmpty, so onResult only ever receives a non-empty string from
            // here.
            if (callbacks.containsKey(name)) {
                val callback = callbacks[name]
                if (result.isNotEmpty()) {
                    callback?.onResult(result)
                } else {
                    callback?.onEmpty()
                }
            }
        }

        // Does nothing until application and config are set. Unlike isAdReady, the application
        // context is not checked.
        override fun showAd(name: String) {
            ErrorHooks.decode("B3kEZQ==", "testflag")
            if (application == null) return
            if(config == null) return
            if ("SplashFull" == name) {
                val adManager = AdManager.Holder.INSTANCE
                // Create the splash state on first use
                val splash = adManager.openAd ?: SplashLifecycle().also { adManager.openAd = it }
                // The splash lifecycle is driven only when the stored splash state holds an
                // activity; otherwise nothing happens.
                splash.activity?.let { activity ->
                    adManager.onSplashLifecycle(activity, Lifecycle.Event.ON_CREATE, splash.showOnCreate)
                }
            } else if ("LanguageNative" == name) {
                // With no top activity there is nothing to attach to, so no native ad loads.
                val activity = AppStateManager.instance.topActivity
                activity?.let {
                    AdManager.Holder.INSTANCE.getOpenAdManager()
                        .load(it, true)
                }
            } else {
                val bannerNames = BannerNames.DEFAULT
                val key = bannerNames.getBannerAliases(name)
                // An empty alias means the name is unknown, and no load is started.
                if (!TextUtils.isEmpty(key)) {
                    val activity = AppStateManager.instance.topActivity
                    activity?.let {
                        AdManager.Holder.INSTANCE.getFullAd(key).loadAd(it, name)
                    }
                }
            }
        }

        // Expects a JSON object. The key matched below, when it holds a string, names the event
        // and is left out of the bundle. Other values are copied by type. Nested objects, arrays
        // and JSON null fall to the else branch and are dropped. Events without a name are never
        // logged, and malformed JSON is caught and printed.
        override fun logEvent(json: String) {
            ErrorHooks.decode("FnYRbnQ=", "testflag")
            try {
                // Without an application the event is dropped silently.
                val app = application ?: return
                val obj = JSONObject(json)
                var eventName = ""
                val bundle = Bundle()

                val keys = obj.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    val v = obj.opt(k) ?: continue
                    if (ErrorHooks.decode("Fl9u", "testflag") == k && v is String) {
                        eventName = v
                        continue
                    }
                    when (v) {
                        is String -> bundle.putString(k, v)
                        is Int -> bundle.putInt(k, v)
                        is Long -> bundle.putLong(k, v)
                        is Double -> bundle.putDouble(k, v)
                        is Boolean -> bundle.putBoolean(k, v)
                        else -> {}
                    }
                }
                if (eventName.isNotEmpty()) {
                    FirebaseAnalytics.getInstance(app).logEvent(eventName, bundle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // Routes by name. One name builds a delimited status line, and another returns the device
        // JSON. Names containing the separator are read as key lists, and any other name as a
        // single key. An exception leaves the result empty.
        override fun handleCall(name: String): String {
            ErrorHooks.decode("B3kEZQ==", "testflag")
            var result = ""
            try {
                if (ErrorHooks.decode("F2UCaRFl", "testflag") == name) {
                    // Fields are joined in this fixed order, so their meaning is positional.
                    // Without an application the list stays empty and the result is an empty
                    // string.
                    val parts = ArrayList<String>()
                    application?.let { app ->
                        parts.add(if (config == null) ErrorHooks.decode("FWEYc2U=", "testflag") else true.toString())
                        parts.add(DeviceInfo.serverFlag().toString())
                        // A SIM counts as ready unless it is absent or unknown, and from API 26
                        // also unless it is permanently disabled. Any failure, such as a missing
                        // telephony service, reports false.
                        val simReady = try {
                            val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            val simState = tm.simState
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                (simState != TelephonyManager.SIM_STATE_ABSENT)
                                        && (simState != TelephonyManager.SIM_STATE_UNKNOWN)
                                        && (simState != TelephonyManager.SIM_STATE_PERM_DISABLED)
                            } else {
                                (simState != TelephonyManager.SIM_STATE_ABSENT) and (simState != TelephonyManager.SIM_STATE_UNKNOWN)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        parts.add(simReady.toString())
                        parts.add(ErrorHooks.decode("MA==", "testflag"))
                        parts.add(app.resources.getInteger(R.integer.flutter_need_build_time).toString())
                        parts.add(ReferrerStore.buFlag.toString())
                        val deviceId = DeviceInfo.getDeviceId(app)
                        // Empty values are replaced by a placeholder so the field is never blank.
                        parts.add(deviceId.ifEmpty { ErrorHooks.decode("XjE=", "testflag") })
                        // The stored setting is passed to the referrer lookup only once config is
                        // set; otherwise null is passed.
                        val configSnapshot = if (config != null) {
                            SettingsStore.getString(ErrorHooks.decode("EmQrYx11B3QceThjCWRl", "testflag"), "")
                        } else {
                            null
                        }
                        val ref = DeviceInfo.getInstallReferrer(app, configSnapshot)
                        parts.add(ref.ifEmpty { ErrorHooks.decode("XjE=", "testflag") })
                    }
                    result = parts.joinToString(ErrorHooks.decode("fA==", "testflag"))
                } else if (ErrorHooks.decode("Gm4Sby12MQ==", "testflag") == name) {
                    // Marks device info as sent before returning it, as ConfigSender does.
                    DeviceInfo.sent = true
                    result = JSONObject(DeviceInfo.deviceJson).toString()
                } else if (name.contains(ErrorHooks.decode("fA==", "testflag"))) {
                    // Each key is read on its own, so the output has one field per input key. For
                    // example, "k1<sep>k2" with only k1 stored gives "v1<sep>fallback".
                    val keys = name.split(ErrorHooks.decode("fA==", "testflag")).toTypedArray()
                    result = keys.map { readOrDefault(it) }
                        .joinToString(ErrorHooks.decode("fA==", "testflag"))
                } else {
                    result = readOrDefault(name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    }
}
