package cloudsync

import app.listener2.CloudDriveManager

/** "Back up now" on the cloud page: starts a full backup once Drive is ready. */
class DriveReadyCallback(private val manager: CloudDriveManager, private val failed: Boolean) : () -> Unit {
    override fun invoke() {
        manager.getSyncState().startBackup(failed)
    }
}
