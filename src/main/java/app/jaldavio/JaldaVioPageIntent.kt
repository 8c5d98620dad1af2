/*
 * Mutable holder for a page type plus its home list, popup data, storage usage and limit text,
 * usage ratio and limit flag; toString prints most of these fields.
 */
package app.jaldavio

import storage2.StorageInfo

class JaldaVioPageIntent(
    var type: Int = 0,
) {
    var homeData: List<StorageInfo?>? = null
    var popupData: PopupData? = null
    var usageStorageDesc: String = ""
    var limitStorageDesc: String = ""
    var spaceUsageRatio: Float = 0f
    var hasLimit = false

    override fun toString(): String {
        return "JaldaVioPageIntent(type=$type, homeData=$homeData, popupData=$popupData, usageStorageDesc='$usageStorageDesc', limitStorageDesc='$limitStorageDesc', spaceUsageRatio=$spaceUsageRatio)"
    }
}
