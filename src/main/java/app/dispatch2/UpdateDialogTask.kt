/*
 * Loads update info for the given version code on Dispatchers.IO, then builds and shows an update
 * dialog once withContext returns to the caller's dispatcher. The type, listener and
 * UpgradeManager pass straight through to UpgradeDialogHelper.
 */
package app.dispatch2

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import app.update2.UpgradeDialogHelper
import kotlinx.coroutines.withContext
import app.upgrade.UpgradeCheckCoroutine
import app.upgradedialog.DialogListener

suspend fun loadUpdateInfoAndShowDialog(
    activity: Activity,
    applicationVersionCode: Int,
    helper: UpgradeManager2,
    type: Int,
    listener: DialogListener?,
    upgradeManager: UpgradeManager
) {
    // UpdateInfoLoader runs as the block on Dispatchers.IO; a null bundle returns with no dialog shown.
    val updateInfoBundle =
        withContext(Dispatchers.IO) { UpgradeCheckCoroutine.loadUpdateInfo(activity, applicationVersionCode.toString()) } ?: return
    // The bundle is known to be non-null here; the sixth createDialog argument is always passed as
    // null.
    val dialog = UpgradeDialogHelper().createDialog(
       activity,  helper, updateInfoBundle, type, listener, null, upgradeManager
    )
    dialog.show()
}
