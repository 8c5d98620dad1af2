/*
 * Keeps one ad loader per ad key and sends load results to a single AdListener. loadAd checks
 * AdManager.canShowAd and the subclass's canShow, creates the key's loader on first use and stores
 * it in adLoaders, then calls bindLoader and onShow. When possible it first hands the listener an
 * already-loaded native ad taken from elsewhere. ManagerCallback, attached per key by subclasses,
 * handles loader events: on load it destroys the other loaded loaders and asks
 * FlutterBridge.adLoader to load for the key. destroy tears everything down and drops the
 * listener.
 */
package ads2

import android.app.Activity
import android.content.Context
import app.ads.bridge.FlutterBridge
import app.ads.bridge.ResultCallback
import app.ads2.BaseAd
import app.ads2.NativeAdLoader
import app.ads3.AdManager
import app.ads4.AdListener
import app.detail.GalleryUtils
import app.global.MainApplication
import app.callback.ShowCallback
import nativead.NativeBannerAd

@Suppress("UNCHECKED_CAST")
abstract class AdLoaderManager<T : Any>(@JvmField var name: String) : ResultCallback {
	@JvmField var listener: AdListener<Any>? = null
	@JvmField var activity: Activity? = null
	var adLoaders: HashMap<String, T> = HashMap(4)
	@JvmField var blocked: Boolean = false

	/**
	 * Forwards a loaded ad only when both show gates pass and a loader for the key already reports
	 * loaded; otherwise nothing is reported.
	 */
	override fun onResult(adKey: String) {
		val context = MainApplication.appContext
		if (!AdManager.canShowAd(context) || !canShow(adKey, context)) {
			return
		}
		val loadedAd = this.getLoadedAd(adKey)
		if (loadedAd != null) {
			this.onLoaded(loadedAd)
		}
	}

	override fun onEmpty() {
		val listener: AdListener<*>? = this.listener
		if (listener != null) {
			listener.onAdLoadFail()
		}
	}

	/**
	 * Returns null both when no loader exists for the key and when one exists but isLoaded says it
	 * is not ready.
	 */
	fun getLoadedAd(adKey: String): T? {
		val adLoader = adLoaders[adKey]
		if (adLoader != null && this.isLoaded(adLoader)) {
			return adLoader
		}
		return null
	}

	/**
	 * Only NativeAdLoader instances count; with several ready, the first one in HashMap iteration
	 * order wins, and that order is not defined.
	 */
	open fun findReadyLoader(): BaseAd? {
		for (adLoader in adLoaders.values) {
			if (adLoader is NativeAdLoader && adLoader.isLoaded()) {
				return adLoader as BaseAd
			}
		}
		return null
	}

	open fun onReset() {}
	abstract fun findLoader(activity: Activity, adKey: String): BaseAd?
	abstract fun createAdLoader(adKey: String, activity: Activity): T
	abstract fun canShow(adKey: String, context: Context): Boolean
	open fun onAdDismissed(adKey: String) {}
	abstract fun isLoaded(loader: T): Boolean
	abstract fun onLoaded(baseAdLoader: T)
	open fun onShow(activity: Activity, adKey: String) {}

	/**
	 * The listener receives onAdDisable only when a gate fails; with no listener the call just
	 * returns.
	 */
	fun loadAd(activity: Activity, adKey: String) {
		val context: Context = activity
		if (!AdManager.canShowAd(context) || !canShow(adKey, activity)) {
			val listener = listener
			if (listener != null) {
				listener.onAdDisable()
				return
			}
			return
		}
		var adLoader = adLoaders[adKey]
		if (adLoader == null) {
			adLoader = createAdLoader(adKey, activity)
			adLoaders[adKey] = adLoader
		}
		// A ready ad is borrowed only for native loaders, when this manager has no ready native
		// loader of its own and blocked is false. The own loader is still bound and loaded below,
		// so the listener may get a second success later.
		if (adLoader is NativeAdLoader && findReadyLoader() == null && !this.blocked) {
			val findLoader = findLoader(activity, adKey)
			if (findLoader != null && findLoader.isLoaded()) {
				// For the guide and welcome native banners, the borrowed ad's callback is replaced
				// so that a click calls skipNextLock.
				if (findLoader is NativeBannerAd) {
					val placeholderNativeBannerAd = findLoader as NativeBannerAd
					if ("GuideQuestionNativeBannerAd" == placeholderNativeBannerAd.adKey || "WelcomeNativeBannerAd" == placeholderNativeBannerAd.adKey) {
						placeholderNativeBannerAd.callback = PlaceholderAdListener()
					}
				}
				val listener2 = listener
				if (listener2 != null) {
					listener2.onAdLoadSuccess(findLoader)
				}
			}
		}
		bindLoader(activity, adLoader, adKey)
		onShow(activity, adKey)
	}

	abstract fun bindLoader(activity: Activity, loader: T, adKey: String)

	/**
	 * adKey may be null; each handler then skips all key-based work.
	 */
	inner class ManagerCallback(val adKey: String?) : ShowCallback() {

		override fun onAdClicked() {
			var baseAd: BaseAd? = null
			val key = adKey
			if (key != null) {
				val adLoader = adLoaders[key]
				// The clicked ad is reported only when the stored loader is a BaseAd and not a
				// FailCountAdListener; otherwise onAdClick gets null.
				if (adLoader != null && adLoader !is FailCountAdListener && adLoader is BaseAd) {
					baseAd = adLoader
				}
			}
			val listener: AdListener<Any>? = listener
			if (listener != null) {
				listener.onAdClick(baseAd)
			}
			GalleryUtils.skipLockGpPage()
		}

		override fun onAdOpened(context: Context?) {}

		override fun onAdLoaded(context: Context?) {
			val key = adKey
			if (key != null) {
				if (context != null) {
					val inactiveKeys = ArrayList<String>()
					for ((loaderKey, value) in adLoaders) {
						// Skips the key that just loaded and any loader that is not loaded, so
						// only other ready loaders are destroyed and removed.
						if (loaderKey == key || getLoadedAd(loaderKey) == null) continue
						destroyLoader(context, value)
						inactiveKeys.add(loaderKey)
					}
					// Removal waits until the loop ends, since removing from a HashMap while
					// iterating it throws ConcurrentModificationException. inactiveKeys holds every
					// key destroyed.
					for (inactiveKey in inactiveKeys) {
						adLoaders.remove(inactiveKey)
					}
				}
				val adLoader = FlutterBridge.adLoader
				if (adLoader != null) {
					adLoader.loadAdOnMainThread(key, true) {}
				}
			}
		}

		override fun onAdImpression() {
			val key = adKey
			if (key != null) {
				val adLoader = FlutterBridge.adLoader
				if (adLoader != null) {
					adLoader.loadNative(key, true) {}
				}
			}
		}

		override fun onAdLoadFailed(error: String) {
			val key = adKey
			if (key != null) {
				// The bridge is asked to load with false only when no loaded ad remains for this
				// key. onAdDismissed runs in either case.
				if (getLoadedAd(key) == null) {
					val adLoader = FlutterBridge.adLoader
					if (adLoader != null) {
						adLoader.loadAdOnMainThread(key, false) {}
					}
				}
				onAdDismissed(key)
			}
		}

		override fun onAdVisibility(visible: Boolean) {
			val key = adKey
			if (key != null) {
				val adLoader = FlutterBridge.adLoader
				if (adLoader != null) {
					adLoader.loadNative(key, visible) {}
				}
			}
		}
	}

	abstract fun destroyLoader(context: Context, loader: T)

	/**
	 * After this, adLoaders is empty, so the next loadAd builds fresh loaders, and callbacks that
	 * arrive later reach no listener.
	 */
	fun destroy(context: Context) {
		for ((_, value) in adLoaders) {
			destroyLoader(context, value)
		}
		adLoaders.clear()
		listener = null
	}
}
