package app.ads.bridge

import app.referrer.DeviceInfo
import hooks.ErrorHooks
import org.json.JSONObject

/**
 * Marks device info as sent even when adLoader is null and nothing is dispatched.
 */
class ConfigSender : () -> Unit {
    companion object {
        val INSTANCE: () -> Unit = ConfigSender()
    }

    override fun invoke() {
        DeviceInfo.sent = true
        val data = JSONObject(DeviceInfo.deviceJson).toString()
        FlutterBridge.adLoader?.dispatch(ErrorHooks.decode("Mg==", "testflag"), data)
    }
}
