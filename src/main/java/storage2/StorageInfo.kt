package storage2

import adapterbase.MultiItem

/**
 * Plain holder for a list item; getType returns the constructor type, which is 0 unless one is
 * passed.
 */
class StorageInfo(var type: Int = 0) : MultiItem {
    var total = 0
    var used = 0
    var free = 0
    var percent = 0
    var sizeText: String? = null
    var loaded = false
    var ratio = 0f
    var isLoading = false
    var isSelected = false
    var count = 0
    var index = 0
    var bytes = 0L
    var visible = true
    var totalText = "0GB"
    var suffix = "/0GB"
    /** The backup row's mark, which the cloud home's adapter and progress observer read as isLoading. */
    var showsBackupStatus by this::isLoading

    override fun getItemType() = type
}
