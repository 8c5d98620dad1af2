/*
 * Callback that stores each received string as "fb_id" in DeviceInfo.params.
 */
package app.referrer

import kotlin.jvm.internal.Lambda

internal class FacebookIdSetter(value: Long) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        DeviceInfo.params["fb_id"] = it
    }
}
