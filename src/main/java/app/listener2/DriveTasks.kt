package app.listener2

import app.cloud2.CloudUploadRequest
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Queues one upload and starts the worker once Drive is ready (CloudProvider.addUploadFile). */
class UploadTask(private val request: CloudUploadRequest, private val manager: CloudDriveManager) : () -> Unit {
    override fun invoke() {
        manager.getSyncState().scheduleWork(request)
    }
}

/** Starts a full backup once Drive is ready again after the backup folder was lost. */
class OppoGuide(private val manager: CloudDriveManager) : () -> Unit {
    override fun invoke() {
        manager.getSyncState().startBackup(false)
    }
}

/**
 * Runs on the main thread when sign-in hit an authorization the user must grant: the
 * resolution intent goes out as a type 8 status. The continuation argument is unused.
 */
class PathSetLoader(
    private val manager: CloudDriveManager,
    private val error: UserRecoverableAuthIOException,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.showAuthResolution(error, false)
    }
}

/**
 * Drive is ready for the same account as before: reports the successful init and the stored
 * backup type (CloudDriveManager.notifyBackupState) on the main thread.
 */
class AccountCheckTask(
    private val manager: CloudDriveManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            CloudDriveManager.notifyBackupState(manager)
        }
    }
}

/**
 * Drive is ready for another account than before: every vault file's upload mark is set to
 * fileState (0, not uploaded) so they are backed up again to the new account's Drive, then the
 * init is reported as in AccountCheckTask.
 */
class AccountChangedTask(
    private val fileState: Int,
    private val manager: CloudDriveManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            manager.getGalleryProvider()?.refreshPrivateFileState(fileState)
        }
        withContext(Dispatchers.Main) {
            CloudDriveManager.notifyBackupState(manager)
        }
    }
}
