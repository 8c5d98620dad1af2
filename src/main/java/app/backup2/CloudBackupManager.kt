/*
 * Queues upload requests, keeps counters of them and starts one unique WorkManager job to process
 * them. Callers add work through startBackup or scheduleWork. These add the request to a
 * PriorityTaskQueue and schedule the worker only while workState is 1 (idle). reportResult turns
 * result codes into a BackupStatus, which it posts to the tracker and the "in_backup" event bus.
 * stop, clearAll and CancelAction return the state to idle, and counters are read and written
 * under their own lock objects.
 */
package app.backup2

import androidx.work.Data
import app.global.MainApplication
import com.lorvizo.business.cloud.global.cloud.taks.CloudUploadTask
import com.jeremyliao.liveeventbus.LiveEventBus
import app.helper.AppHelper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import app.cloud2.CloudUploadRequest
import com.google.api.client.http.InputStreamContent
import app.listener2.BackupStatus
import app.cloud2.CloudDriveEvent
import app.listener2.CloudDriveManager
import app.listener2.ProgressTracker
import java.util.Collections
import java.util.Objects

class CloudBackupManager {
    val tracker = ProgressTracker()
    var queue: PriorityTaskQueue? = null

    /**
     * 1 means idle and 2 means a worker has been scheduled; isRunning and scheduleWork both depend
     * on this.
     */
    @Volatile
    var workState: Int = 1

    @Volatile
    var stopped = false
    var savedState: Int = 1

    /**
     * Number of single-file requests accepted into the queue, always changed under hitLock.
     */
    @Volatile
    @JvmField
    var hitCount: Int = 0
    /**
     * Always read and reset under countLock; nothing shown here increments it.
     */
    @JvmField
    var backupCount: Int = 0

    val countLock = Any()
    val uploadedKeys = HashMap<String, Boolean>()
    val hitLock = Any()
    var uploader: InputStreamContent? = null
    var backupState: BackupStatus? = null
    var previousState: CloudDriveEvent? = null

    fun reset() {
        tracker.clearAll()
        backupState = null
        previousState = null
    }

    fun clearAll() {
        uploadedKeys.clear()
        queue?.clear()
        synchronized(countLock) {
            backupCount = 0
        }
        synchronized(hitLock) {
            hitCount = 0
        }
    }

    /**
     * A full-scan request empties the queue first, so it is queued alone. A request with
     * createTime <= 0 that is not a full scan is dropped. hitCount grows only when a single-file
     * request is actually accepted; a duplicate path makes offer return false and leaves the count
     * alone.
     */
    fun enqueue(record: CloudUploadRequest) {
        queue?.run {
            if (record.needGetAllUploadFile) {
                this.clear()
            }
            if (record.createTime > 0 || record.needGetAllUploadFile) {
                if (this.offer(record)) {
                    if (!record.needGetAllUploadFile) {
                        synchronized(hitLock) {
                            hitCount++
                        }
                    }
                }
            }
        }
    }

    fun getBackupCount(): Int = synchronized(countLock) {
        backupCount
    }

    /**
     * Refreshes fileCount from the live hit count before returning, so callers see the current
     * number of queued files.
     */
    fun currentBackupState(): BackupStatus? = backupState?.apply {
        fileCount = getHitCount()
    } ?: backupState

    fun getHitCount(): Int {
        return synchronized(hitLock) {
            hitCount
        }
    }


    fun isRunning(): Boolean = workState != 1

    /** Requests still waiting in the queue. */
    val pendingCount: Int
        get() = queue?.size ?: 0

    /**
     * Closing the uploader's stream stops an upload that is reading from it. Errors from the close
     * are ignored so the state reset and clearing still run.
     */
    @Synchronized
    fun stop() {
        try {
            uploader?.inputStream?.close()
        } catch (_: Exception) {
        }
        workState = 1
        clearAll()
    }


    fun startBackup(failed: Boolean) {
        val taskRequest = CloudUploadRequest(true)
        taskRequest.isFailed = failed
        scheduleWork(taskRequest)
    }


    /**
     * The request is queued whatever the state, but a worker is built only when idle; otherwise
     * nothing new is scheduled.
     */
    fun scheduleWork(job: CloudUploadRequest) {
        val resetRetry = job.isCanceled
        if (queue == null) {
            // The 11 is only an initial capacity, since PriorityBlockingQueue grows without bound.
            queue = PriorityTaskQueue(11)
        }
        enqueue(job)
        if (workState == 1) {
            val input = hashMapOf<String, Any>("workParams" to resetRetry)
            val data = Data(input)
            Data.toByteArrayInternal(data)
            val uploadRequest =
                OneTimeWorkRequest.Builder(CloudUploadTask::class.java).setInputData(
                    data
                ).build()
            val workManager = WorkManager.getInstance(MainApplication.appContext)
            // Any earlier run under the same unique name is cancelled before the new one is
            // enqueued.
            workManager.cancelUniqueWork("HideItWorker")
            // Marking the manager busy here makes later scheduleWork calls only queue their
            // request until the state returns to 1.
            workState = 2
            savedState = 2
            synchronized(this@CloudBackupManager) {
                stopped = false
            }
            workManager.enqueueUniqueWork(
                "HideItWorker",
                ExistingWorkPolicy.KEEP, Collections.singletonList(uploadRequest)
            )

            val workInfoLiveData = workManager.getWorkInfoByIdLiveData(uploadRequest.id)
            workInfoLiveData.observeForever(object : Observer<WorkInfo?> {
                override fun onChanged(wi: WorkInfo?) {
                    if (wi != null) {
                        // No work state is acted on
                        when (wi.state) {
                            WorkInfo.State.FAILED -> {
                            }
                            else -> {
                            }
                        }
                        if (wi.state.isFinished) {
                            // observeForever keeps the observer registered until it is removed, so
                            // it is dropped once the work reaches a finished state.
                            workInfoLiveData.removeObserver(this)
                        }
                    }
                }
            })
        }

    }

    /**
     * Negative codes are control signals: -1, -2 and -3 finish the backup, and -4 pauses it. Any
     * other value is a total count. For example, with a pending previous event, a call with 5
     * stores totalCount 4 and sets fileCount to the current hit count.
     */
    fun reportResult(fileCount: Int) {
        if (backupState == null) {
            backupState = BackupStatus(6)
        }
        var actualCount = fileCount
        if (previousState?.isPending == true && fileCount > 0) {
            actualCount -= 1
        }
        backupState?.let {
            // -4 only marks the backup as paused and publishes nothing
            if (fileCount == -4) {
                it.isPaused = true
                return
            }
            it.isPaused = false
            when (fileCount) {
                -1, -2, -3 -> {
                    val settings = CloudDriveManager.getInstance().settings
                    val currentTimeMillis = System.currentTimeMillis()
                    Objects.requireNonNull(settings)
                    // Saves the finish time in preferences and reads it back, so the status shows
                    // the stored value.
                    AppHelper.putLong("backup_time", currentTimeMillis)
                    Objects.requireNonNull(CloudDriveManager.getInstance().settings)
                    it.lastBackupTime = AppHelper.getLong("backup_time", 0L)
                    it.isCompleted = true
                    // Only -3 leaves the status waiting; -1 and -2 finish without it.
                    it.isWaiting = fileCount == -3
                    it.totalCount = 0
                    it.fileCount = 0
                }
                else -> {
                    it.isCompleted = false
                    val count = getHitCount()
                    it.totalCount = actualCount
                    it.fileCount = count
                }
            }
            tracker.postValue(it)
            LiveEventBus.get<Any>("in_backup").post(it)
        }
    }
}
