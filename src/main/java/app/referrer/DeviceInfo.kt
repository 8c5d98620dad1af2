package app.referrer

import android.content.Context
import android.provider.Settings
import com.android.installreferrer.api.InstallReferrerClient

/**
 * Device and install facts the Flutter module asks for (FlutterBridge, ConfigSender): params
 * collects them (the install referrer "ref", the Facebook id "fb_id"); sent is set once they have
 * been handed over.
 */
object DeviceInfo {
    val params = HashMap<String, String>()

    /** The facts as sent to the Flutter module. */
    val deviceJson: Map<String, String>
        get() = params

    var sent = false

    /** Set once Google Play has been asked for the referrer in this run. */
    private var referrerRequested = false

    /** Whether the device facts have been handed to the Flutter side. */
    fun serverFlag(): Boolean = sent

    /** The device's ANDROID_ID, or an empty string when it can't be read. */
    fun getDeviceId(context: Context): String =
        try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * The install referrer: the one read this run, else the one saved earlier. When neither is
     * known yet, Google Play is asked for it once (InstallReferrerListener saves the answer) and
     * [stored] is returned meanwhile, or an empty string.
     */
    fun getInstallReferrer(context: Context, stored: String?): String {
        if (ReferrerStore.referrer.isNotEmpty()) return ReferrerStore.referrer
        val saved = ReferrerStore.getPrefs(context).getString("fl_referrer", "") ?: ""
        if (saved.isNotEmpty()) {
            ReferrerStore.referrer = saved
            return saved
        }
        if (referrerRequested) return stored ?: ""
        referrerRequested = true
        try {
            val client = InstallReferrerClient.newBuilder(context).build()
            client.startConnection(InstallReferrerListener(client, context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stored ?: ""
    }
}
