/*
 * Any click on an ad using this callback asks the lock state to skip its next lock.
 */
package ads2

import app.global.AppStateManager
import app.callback.ShowCallback

class PlaceholderAdListener : ShowCallback() {
	override fun onAdClicked() {
		AppStateManager.instance.lockLiveData.skipNextLock()
	}
}
