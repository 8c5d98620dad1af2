/*
 * Manages banner and native-banner loaders for many ad keys, each key paired with a "C" variant.
 * canShow turns each pair into a remote-config or debug-preference switch, and createAdLoader
 * picks the loader type. findLoader searches other managers held by AdManager for an ad that is
 * already loaded. The file-detail banner also gets a delayed retry: onShow stores the activity,
 * onAdDismissed reposts loadAd on the main looper up to the configured number of times, and
 * onReset cancels that and clears the counter.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.adconfig.AdConfig
import app.ads2.BannerAd
import app.ads2.BaseAd
import app.ads3.AdManager
import app.ad.BannerAdConfig
import app.assets.DiagnosticsHelper
import app.global.MainApplication
import app.helper.AppHelper
import nativead.NativeBannerAd

class CombineAdLoaderManager(combineAdKey: String) : AdLoaderManager<Any>(combineAdKey) {
	/**
	 * -1 means the retry budget has not been read from config yet.
	 */
	var delayCount: Int = -1
	var handler: Handler? = null
	val retryDelayMs = 1000

	fun isSelfUnlockAd(adKey: String): Boolean {
		return "SelfUnlockNativeBannerAd" == adKey || "SelfUnlockNativeBannerAdC" == adKey
	}

	/**
	 * Unlisted keys are always allowed. For the switch-based keys, debug mode reads a local
	 * preference that defaults to true. Otherwise the config string defaults to "YES", a null or
	 * empty value also counts as "YES", and only an exact "YES" enables the ad, so "yes" or "NO"
	 * disables it.
	 */
	override fun canShow(adKey: String, context: Context): Boolean {
		when (adKey) {
			"LockHomeBanner", "LockHomeBannerC" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("lockHomeAd", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_lock_home_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"LockBanner", "LockBannerC" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("banner_unlock_show", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_lock_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"SetPasswordBannerAdC", "SetPasswordBannerAd" -> {
				if (!AdConfig.isPasswordBannerAdEnabled(context)) {
					return false
				}
				return true
			}
			"ChangePasswordBannerAd", "ChangePasswordBannerAdC" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("changePwdBanner", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_change_pwd_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"SetPasswordNativeBannerAdC", "SetPasswordNativeBannerAd" -> {
				if (!AdConfig.isPasswordNbAdEnabled(context)) {
					return false
				}
				return true
			}
			"PhotoImportBanner", "PhotoImportBannerC" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("importPhotoAd", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_import_photo_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"VideoImportBanner", "VideoImportBannerC" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("importVideoAd", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_import_video_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"FileImportBannerC", "FileImportBanner" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("importFileAd", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_import_file_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"FileDetailBannerC", "FileDetailBanner" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("fileDetailAd", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_file_detail_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"FilesListBannerC", "FilesListBanner" -> {
				val enabled: Boolean
				if (DiagnosticsHelper.isDebugMode()) {
					enabled = AppHelper.getBoolean("fileListAd", true)
				} else {
					var configString: String? = AdConfig.getConfigString(context, "is_enable_file_list_ad", "YES")
					if (TextUtils.isEmpty(configString)) {
						configString = "YES"
					}
					enabled = "YES" == configString
				}
				if (!enabled) {
					return false
				}
				return true
			}
			"SelfUnlockNativeBannerAdC", "SelfUnlockNativeBannerAd" -> {
				if (!AdConfig.isSelfUnlockNbEnabled(context)) {
					return false
				}
				return true
			}
			"SelfUnlockBannerAdC", "SelfUnlockBannerAd" -> {
				if (!AdConfig.isSelfUnlockBannerEnabled(context)) {
					return false
				}
				return true
			}
			"HomeNativeBannerC", "HomeNativeBanner" -> {
				if (!AdConfig.isHomeAdShow(context)) {
					return false
				}
				return true
			}
			else -> return true
		}
	}

	/**
	 * Only the listed banner keys get a BannerAdConfig. Every other key gets a NativeBannerAd,
	 * including the import, file and home banners, and the self-unlock branch matches that same
	 * default.
	 */
	override fun createAdLoader(adKey: String, context: Activity): Any {
		when (adKey) {
			"SelfUnlockNativeBannerAdC", "SelfUnlockNativeBannerAd" -> return NativeBannerAd(context, adKey)

			"LockBanner", "SelfUnlockBannerAdC", "SetPasswordBannerAdC", "SelfUnlockBannerAd", "ChangePasswordBannerAd", "ChangePasswordBannerAdC", "LockBannerC", "SetPasswordBannerAd" -> return BannerAdConfig(context, adKey)
		}
		return NativeBannerAd(context, adKey)
	}

	/**
	 * Self-unlock keys never borrow. Only the plain video, photo and file import keys look at
	 * their sibling import managers; their "C" variants and all other keys try the home native
	 * banner manager instead.
	 */
	override fun findLoader(activity: Activity, adKey: String): BaseAd? {
		if (isSelfUnlockAd(adKey)) {
			return null
		}
		val result: BaseAd? = when (adKey) {
			"VideoImportBanner" -> findFirstReadyLoader("PhotoImportBanner|PhotoImportBannerC", "FileImportBanner|FileImportBannerC")
			"PhotoImportBanner" -> findFirstReadyLoader("VideoImportBanner|VideoImportBannerC", "FileImportBanner|FileImportBannerC")
			"FileImportBanner" -> findFirstReadyLoader("PhotoImportBanner|PhotoImportBannerC", "VideoImportBanner|VideoImportBannerC")
			else -> {
				AdManager.Holder.INSTANCE.getFullAd("HomeNativeBanner|HomeNativeBannerC")?.findReadyLoader()
			}
		}
		// Fallback search: first the cached ads of native managers whose primaryAd is a
		// NativeBannerAd, then each full-ad manager's ready loader. Self-unlock native banners are
		// skipped, and the first match in map order is returned.
		if (result == null) {
			val nativeAds = AdManager.Holder.INSTANCE.nativeAds
			if (nativeAds != null) {
				for (adLoaderManager in nativeAds.values) {
					val adLoader = adLoaderManager.primaryAd
					val ad = if (adLoader is NativeBannerAd) {
						adLoaderManager.findCachedAd()
					} else {
						null
					}
					if (ad != null) {
						if (ad is NativeBannerAd && isSelfUnlockAd(ad.adKey)) {
							continue
						}
						return ad
					}
				}
			}
			val loaderManagers = AdManager.Holder.INSTANCE.fullAds
			if (loaderManagers != null) {
				for (loaderManager in loaderManagers.values) {
					val ad = loaderManager.findReadyLoader()
					if (ad != null) {
						if (ad is NativeBannerAd && isSelfUnlockAd(ad.adKey)) {
							continue
						}
						return ad
					}
				}
			}
			return null
		}
		return result
	}

	/**
	 * Keys are tried in argument order, so for "VideoImportBanner" a ready photo ad is chosen
	 * before a ready file ad.
	 */
	fun findFirstReadyLoader(vararg keys: String): BaseAd? {
		for (key in keys) {
			var loader: BaseAd? = null
			loader = AdManager.Holder.INSTANCE.getFullAd(key)?.findReadyLoader()
			if (loader != null) {
				return loader
			}
		}
		return null
	}

	/**
	 * Every stored loader must be a BaseAd, or this cast throws ClassCastException. destroyLoader,
	 * onLoaded and bindLoader make the same cast.
	 */
	override fun isLoaded(loader: Any): Boolean {
		return (loader as BaseAd).isLoaded()
	}

	/**
	 * NativeBannerAd uses destroyAd and BannerAd uses destroy; any other BaseAd is left as it is.
	 */
	override fun destroyLoader(context: Context, loader: Any) {
		val adLoader = loader as BaseAd
		if (adLoader is NativeBannerAd) {
			adLoader.destroyAd(context)
			return
		}
		val baseAd: BaseAd? = adLoader
		if (baseAd is BannerAd) {
			baseAd.destroy(context)
		}
	}

	override fun onLoaded(baseAdLoader: Any) {
		val adLoader = baseAdLoader as BaseAd
		val listener = listener
		if (listener != null) {
			listener.onAdLoadSuccess(adLoader)
		}
	}

	/**
	 * The callback is attached before load starts, so events fired during loading already reach
	 * this manager.
	 */
	override fun bindLoader(activity: Activity, loader: Any, adKey: String) {
		val adLoader = loader as BaseAd
		adLoader.callback = ManagerCallback(adKey)
		adLoader.load(activity)
	}

	/**
	 * Setting the counter back to -1 makes the next file-detail dismissal read the retry count
	 * from config again.
	 */
	override fun onReset() {
		handler?.removeCallbacksAndMessages(null)
		activity = null
		delayCount = -1
	}

	/**
	 * Storing the activity here is what lets onAdDismissed retry later. Pending retries are
	 * cancelled so a fresh show does not also get a stale reload.
	 */
	override fun onShow(activity: Activity, adKey: String) {
		if ("FileDetailBanner" == adKey || "FileDetailBannerC" == adKey) {
			handler?.removeCallbacksAndMessages(null)
			this.activity = activity
		}
	}

	/**
	 * Example: config gives 2. The first dismissal sets the counter to 1 and schedules loadAd
	 * after 1000 ms, the second sets it to 0 and schedules again, and the third does nothing. The
	 * counter is decremented even when no activity is stored, and only onReset restores it.
	 * Clearing the handler first keeps at most one retry pending.
	 */
	override fun onAdDismissed(adKey: String) {
		val key = adKey
		if ("FileDetailBanner" == key || "FileDetailBannerC" == key) {
			if (delayCount == -1) {
				delayCount = AdConfig.getRetryLoadTimes(MainApplication.appContext)
			}
			val remaining = delayCount
			if (remaining > 0) {
				delayCount = remaining - 1
				if (handler == null) {
					handler = Handler(Looper.getMainLooper())
				}
				val currentActivity = activity
				if (currentActivity != null) {
					handler!!.removeCallbacksAndMessages(null)
					// retry loading the file detail banner after a short delay
					handler!!.postDelayed({ loadAd(currentActivity, key) }, retryDelayMs.toLong())
				}
			}
		}
		return
	}
}
