package app.upgrade

import android.app.Activity
import android.content.Context
import app.helper.AppHelper
import app.update2.UpgradeDialogHelper
import app.upgradedialog.DialogListener
import config.AppComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import update.UpdateInfo
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Fetches the plan config of the offered version and shows the upgrade dialog for it. The
 * processor hears true when the dialog was shown, false when there was nothing to show. The
 * continuation argument is unused.
 */
class UpgradeCheckCoroutine(
    private val activity: Activity,
    private val versionCode: Int,
    private val checker: BaseUpgradeChecker,
    private val listener: DialogListener?,
    private val processor: (Boolean) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info = withContext(Dispatchers.IO) { loadUpdateInfo(activity.applicationContext, versionCode.toString()) }
        if (info == null || activity.isFinishing) {
            processor(false)
            return
        }
        UpgradeDialogHelper().createDialog(activity, checker.getUpgradeManager2(), info, versionCode, listener, null, checker).show()
        processor(true)
    }

    companion object {
        /** Downloads the version's plan file (or reuses a fresh one) and parses it; null on failure. */
        @JvmStatic
        fun loadUpdateInfo(context: Context, version: String): UpdateInfo? {
            val helper = AppHelper.primaryInstance
            if (!helper.downloadUpdatePackage(context, version)) {
                return null
            }
            val components = AppComponents.getInstance()
            components.ensureConfigLoaded()
            val file = File(File(context.filesDir, "update"), components.upgradeConfig.s3PerFix + version)
            return try {
                helper.parsePlanConfig(file.readText())
            } catch (e: Exception) {
                null
            }
        }
    }
}
