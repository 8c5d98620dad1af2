package app.listener2

import app.helper.AppHelper

/**
 * The user's cloud backup settings, read from AppHelper each time: "backup_switch" (backup to
 * Drive on, default true), "backup_type" (1 automatic, 2 manual; default 1) and
 * "backup_net_type" (3 Wi-Fi only, 4 Wi-Fi and mobile data; default 3). Network types are those
 * of NetworkUtils.getNetworkType: 0 none, 1 Wi-Fi, 2 mobile, 3 other.
 */
class BackupConfig {
    /** Where setting changes are posted (type 5 statuses); set by CloudDriveManager. */
    var tracker: ProgressTracker? = null

    /** Backup to Drive is switched on. */
    fun isSyncEnabled(): Boolean = AppHelper.getBoolean("backup_switch", true)

    /** Same switch, as the Drive code asks it: backup is configured to run on Drive. */
    fun isDriveReady(): Boolean = isSyncEnabled()

    /** Automatic backup is chosen. */
    fun isBackupEnabled(): Boolean = AppHelper.getInt("backup_type", 1) == 1

    fun isWifiOnly(): Boolean = AppHelper.getInt("backup_net_type", 3) == 3

    /** Backup is on and automatic, so new files are uploaded without asking. */
    fun isEnabled(): Boolean = isSyncEnabled() && isBackupEnabled()

    fun isUploadEnabled(): Boolean = isEnabled()

    /** A connection of this type may be used for backup. */
    fun isNetworkAllowed(networkType: Int): Boolean =
        networkType != 0 && (networkType == 1 || !isWifiOnly())

    fun canSync(networkType: Int): Boolean = isNetworkAllowed(networkType)
}
