/*
 * When the feature is enabled, re-checks install state and level for each recommended app and
 * re-sorts the list. It then posts a ready event on the main dispatcher if the summed level
 * changed or the list had to be built from scratch. The helper's list and totalLevel are shared
 * state that is read and replaced here.
 */
package recommend

import android.text.TextUtils
import app.adconfig.AdConfig
import app.assets.DiagnosticsHelper
import app.global.MainApplication
import app.helper.AppHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrepareRecommendAppsContinuation(
    private val scope: CoroutineScope,
    private val helper: RecommendAppDataHelper
) {
    fun run() {
        val app = MainApplication.appContext
        // The feature defaults to on, and an exception while reading either setting leaves it on.
        var flag = true
        try {
            if (DiagnosticsHelper.isDebugMode()) {
                flag = AppHelper.getBoolean("enable_recommend_app", true)
            } else {
                val config = AdConfig.getConfigString(app, "enable_recommend_apps", "1")
                // An empty config value counts as "1", so only a non-empty value other than "1"
                // disables recommendations.
                flag = ("1" == if (TextUtils.isEmpty(config)) "1" else config)
            }
        } catch (_: Exception) {
        }

        if (!flag)
            return

        val helper = helper
        val apps = helper.recommendApps
        var changed = false
        if (apps != null) {
            var tempTotal = 0
            for (appBean in apps) {
                appBean.installed = helper.isInstalled(appBean.packageName)
                if (appBean.installed)
                    helper.getInstallTime(appBean.packageName)
                appBean.level = helper.getLevel(
                    appBean.packageName,
                    appBean.installed
                )
                tempTotal += appBean.level
            }
            helper.recommendApps = apps.sortedWith(LevelSortComparator())
            val oldTotal = helper.totalLevel
            helper.totalLevel = tempTotal
            // With nothing installed the total is 0+1+2+3=6. Installing one app adds 10, giving
            // 16, which differs from the old total and triggers the event. A zero or unchanged
            // total posts nothing.
            if (tempTotal != 0 && tempTotal != oldTotal)
                changed = true
        } else {
            RecommendAppDataHelper.refreshRecommendApps(helper)
            // Building a fresh list always counts as a change.
            changed = true
        }

        if (changed) {
            scope.launch(Dispatchers.Main) {
                LiveEventBus.get<Any>("recommendDataReady").post(1)
            }
        }
    }
}
