/*
 * Maps a banner placement name to a pipe-separated pair of that name and its C-suffixed variant,
 * so either spelling yields the same alias string, and unknown names yield an empty string. One
 * shared instance is reached through DEFAULT.
 */
package app.banner

/**
 * The private constructor leaves the instance created in Holder as the only one.
 */
class BannerNames private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Holder.DEFAULT
    }

    /**
     * The companion's DEFAULT reads this field, so both refer to the same object.
     */
    object Holder {
        @JvmField
        val DEFAULT = BannerNames()
    }

    /**
     * 获取banner名称映射，兼容多后缀名称。
     */
    fun getBannerAliases(name: String): String = when (name) {
        "LockBanner", "LockBannerC" -> "LockBanner|LockBannerC"
        "LockHomeBanner", "LockHomeBannerC" -> "LockHomeBanner|LockHomeBannerC"
        "SetPasswordBannerAd", "SetPasswordBannerAdC" -> "SetPasswordBannerAd|SetPasswordBannerAdC"
        "SetPasswordNativeBannerAd", "SetPasswordNativeBannerAdC" -> "SetPasswordNativeBannerAd|SetPasswordNativeBannerAdC"
        "ChangePasswordBannerAd", "ChangePasswordBannerAdC" -> "ChangePasswordBannerAd|ChangePasswordBannerAdC"
        "PhotoImportBanner", "PhotoImportBannerC" -> "PhotoImportBanner|PhotoImportBannerC"
        "VideoImportBanner", "VideoImportBannerC" -> "VideoImportBanner|VideoImportBannerC"
        "FileImportBanner", "FileImportBannerC" -> "FileImportBanner|FileImportBannerC"
        "SelfUnlockBannerAd", "SelfUnlockBannerAdC" -> "SelfUnlockBannerAd|SelfUnlockBannerAdC"
        "SelfUnlockNativeBannerAd", "SelfUnlockNativeBannerAdC" -> "SelfUnlockNativeBannerAd|SelfUnlockNativeBannerAdC"
        "FileDetailBanner", "FileDetailBannerC" -> "FileDetailBanner|FileDetailBannerC"
        "FilesListBanner", "FilesListBannerC" -> "FilesListBanner|FilesListBannerC"
        "HomeNativeBanner", "HomeNativeBannerC" -> "HomeNativeBanner|HomeNativeBannerC"
        else -> ""
    }

}
