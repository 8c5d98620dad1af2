/*
 * Counts load failures in failCount. A successful load sets it back to zero, except for premium
 * users, whose count is left as it was.
 */
package ads2

import android.content.Context
import app.ads.callback.PremiumManager
import app.callback.ShowCallback

abstract class FailCountAdListener : ShowCallback() {
	var failCount: Int = 0

	override fun onAdLoadFailed(error: String) {
		failCount++
	}

	override fun onAdClicked() {}

	override fun onAdClosed() {}

	override fun onAdImpression() {}

	override fun onAdLoaded(context: Context?) {
		if (PremiumManager.isPremiumUser()) {
			return
		}
		failCount = 0
	}

	override fun onAdVisibility(visible: Boolean) {}

	override fun onAdOpened(context: Context?) {}
}
