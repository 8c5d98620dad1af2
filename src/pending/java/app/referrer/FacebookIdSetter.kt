package app.referrer

import collections.Lambda

internal class FacebookIdSetter(value: Long) : Lambda(1), (String) -> Unit {
    /**
     * Overwrites any earlier fb_id in the shared params map.
     */
    override fun invoke(it: String) {
        DeviceInfo.params["fb_id"] = it
    }
}
