/*
 * Moves the manager back to idle. If files were counted or the backup was paused, it publishes a
 * finished result (-1). It then drops the uploader and clears the queue, counters, tracker and
 * status.
 */
package app.backup2

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CancelAction(private val self: CloudBackupManager) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(): Unit {
        self.workState = 1
        self.savedState = 1
        val paused = self.backupState?.isPaused ?: false
        if (self.getHitCount() > 0 || self.getBackupCount() > 0 || paused
        ) {
            self.reportResult(
                -1
            )
        }
        self.uploader = null
        self.clearAll()
        self.tracker.clearAll()
        self.backupState = null
        return Unit
    }
}
