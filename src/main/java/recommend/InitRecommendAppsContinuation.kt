/*
 * Fills the helper's recommendation list on first use if it is still null, then invokes the
 * optional callback on the main dispatcher.
 */
package recommend

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitRecommendAppsContinuation(
    private val scope: CoroutineScope,
    private val helper: RecommendAppDataHelper,
    private val onDone: (() -> Unit)?
) {
    fun run() {
        if (helper.recommendApps == null)
            RecommendAppDataHelper.refreshRecommendApps(helper)
        scope.launch(Dispatchers.Main) {
            onDone?.invoke()
        }
    }
}
