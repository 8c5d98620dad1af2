/*
 * Runs as a WorkManager worker that drains the shared upload queue kept in CloudDriveManager's
 * syncState, and leaves each actual upload to subclasses through performUpload. doWork claims the
 * sync state by setting its stopped flag, loads the drive service, folder id and gallery provider,
 * then polls requests in a loop, can refill the queue from the provider, and reports result codes
 * through reportResult. During an upload, subclasses call updateProgress and completeUpload, which
 * mutate and repost a single CloudDriveEvent on the "backup_progress" bus. Every path after a
 * successful claim calls setBackupPaused(false) before returning.
 */
package com.lorvizo.business.cloud.global.cloud.taks

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.backup2.CancelAction
import app.cloud2.CloudUploadRequest
import com.google.api.services.drive.Drive
import com.lorvizo.bases.router.provider.GalleryProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import app.cloud2.CloudDriveEvent
import app.listener2.CloudDriveManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.helper.AppHelper.Companion.getLong
import java.util.concurrent.TimeUnit

abstract class CloudBaseTask(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Set by doWork before the loop to a one-element list holding the target folder id, so
     * performUpload can read it.
     */
    @JvmField
    var parentIds: List<String>? = null

    @JvmField
    var driveService: Drive? = null

    @JvmField
    var galleryProvider: GalleryProvider? = null

    /**
     * true marks the sync state as busy (stopped, work and saved state 4); false clears the flag
     * and runs a CancelAction on the main dispatcher. doWork already holds the sync monitor when
     * it calls this, which works because JVM monitors are reentrant.
     */
    fun setBackupPaused(paused: Boolean) {
        val sync = CloudDriveManager.getInstance().syncState
        synchronized(sync) {
            sync.stopped = paused
            if (paused) {
                sync.workState = 4
                sync.savedState = 4
            } else {
                val cancelAction = CancelAction(sync)
                GlobalScope.launch(Dispatchers.Main) { cancelAction() }
            }
        }
    }

    // state: 2 = upload started, 1 = finished, 0 = failed
    fun updateUploadState(request: CloudUploadRequest, state: Int) {
        // Passing 2 drops the previous event so that a fresh CloudDriveEvent(218) is built, and
        // passing 1 records the file path in uploadedKeys. The same event object is then updated
        // and reposted, with actionType -1 while a file is running and 220 once it has finished or
        // failed.
        val manager: CloudDriveManager = CloudDriveManager.getInstance()
        val sync = manager.syncState
        if (state == 2) {
            sync.previousState = null
        } else if (state == 1) {
            sync.uploadedKeys[request.filePath] = true
        }
        if (sync.previousState == null) {
            sync.previousState = CloudDriveEvent(218)
        }
        val provider: GalleryProvider? = manager.getGalleryProvider()
        provider?.updateCloudUploadFileState(state, request.filePath)
        // Not null here because the lines above fill previousState in when it is missing.
        sync.previousState!!.actionType = -1
        if (state == 0 || state == 1) {
            sync.previousState!!.actionType = 220
        }
        sync.previousState!!.cloudUploadRequest = request
        sync.previousState!!.fileUploadStatus = state
        LiveEventBus.get<Any>("backup_progress").post(sync.previousState)
    }

    override fun doWork(): Result {
        val manager: CloudDriveManager = CloudDriveManager.getInstance()
        val sync = manager.syncState
        val paused: Boolean
        // Check and set happen under one lock, so a second run that finds stopped already true
        // returns failure without touching the state.
        synchronized(sync) {
            paused = sync.stopped
            if (!paused) setBackupPaused(true)
        }
        if (paused) {
            return Result.failure()
        }
        try {
            driveService = manager.driveService
            val targetFolderId = manager.folderId ?: ""
            galleryProvider = manager.getGalleryProvider()
            // When the service, folder or provider is missing, the claim is released and the work
            // still counts as success.
            if (driveService == null || targetFolderId.isEmpty() || galleryProvider == null) {
                setBackupPaused(false)
                return Result.success()
            }
            parentIds = listOf(targetFolderId)
            val syncState = manager.syncState
            // Resets the counter that completeUpload increments under the same lock.
            synchronized(syncState.countLock) { syncState.backupCount = 0 }
            // The input flag forces a full refresh only on the first pass, because the end of the
            // loop clears it.
            var needGetAllUploadFile = inputData.getBoolean("workParams", false)
            // whether an empty queue should be reported as finished
            var checkFinished = true
            while (true) {
                val mgr: CloudDriveManager = CloudDriveManager.getInstance()
                val state = mgr.syncState
                // Work state 1 or 8 ends the loop and reports -2.
                if (state.workState == 1 || state.workState == 8) {
                    val syncState1 = mgr.syncState
                    syncState1.reportResult(-2)
                    break
                }
                val queueState = mgr.syncState
                var req: CloudUploadRequest?
                try {
                    val queue = queueState.queue
                    // Waits up to 60 seconds only when the queue is non-empty; a null or empty
                    // queue, a timeout or an interrupt ends the loop.
                    req = if (queue != null && !queue.isEmpty()) {
                        queueState.queue!!.pollRequest(60000L, TimeUnit.MILLISECONDS)
                    } else {
                        null
                    }
                } catch (e: InterruptedException) {
                    req = null
                }
                if (req == null) {
                    break
                }
                // Skipping here leaves the first-pass refresh flag set for the next request.
                if (!req.isFileAvailable) {
                    continue
                }
                val needGet = req.needGetAllUploadFile || needGetAllUploadFile
                var needParse = false
                if (needGet) {
                    System.currentTimeMillis()

                    val dmgr: CloudDriveManager = CloudDriveManager.getInstance()
                    val provider = dmgr.getGalleryProvider()
                    var all = provider?.getAllNeedUploadFiles()
                    if (all != null && all.isNotEmpty()) {
                        needParse = true
                    } else {
                        all = null
                    }
                    if (needParse) {
                        var addedCount = 0
                        for (item in all!!) {
                            val isAliveAndMatch =
                                !(needGetAllUploadFile && item.filePath == req.filePath)
                            if (item.isFileAvailable && isAliveAndMatch) {
                                addedCount++
                                if (item.createTime <= 0L) {
                                    val fileHideTime =
                                        getLong("file_hidden_time", System.currentTimeMillis())
                                    item.createTime = fileHideTime
                                }
                                val dmgr2: CloudDriveManager = CloudDriveManager.getInstance()
                                val state2 = dmgr2.syncState
                                state2.enqueue(item)
                            }
                        }
                        // Only refreshes that a request asked for change checkFinished; for
                        // example, such a refresh that adds nothing sets it to false.
                        if (!needGetAllUploadFile) {
                            checkFinished = addedCount > 0
                        }
                    } else if (!needGetAllUploadFile) {
                        checkFinished = false
                    }
                }
                val dmgr3: CloudDriveManager = CloudDriveManager.getInstance()
                // An empty pending count reports 0; otherwise a failed request reports -3.
                if (checkFinished && dmgr3.syncState.pendingCount == 0) {
                    dmgr3.syncState.reportResult(0)
                } else if (req.isFailed) {
                    val dmgr4: CloudDriveManager = CloudDriveManager.getInstance()
                    val state3 = dmgr4.syncState
                    state3.reportResult(-3)
                }
                if (req.file != null) {
                    // A false result releases the claim and stops the worker at once.
                    val success = performUpload(req)
                    if (!success) {
                        setBackupPaused(false)
                        return Result.success()
                    }
                }
                needGetAllUploadFile = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setBackupPaused(false)
        return Result.success()
    }

    fun updateProgress(percent: Double) {
        val manager: CloudDriveManager = CloudDriveManager.getInstance()
        val sync = manager.syncState
        // Nothing is posted until updateUploadState has created the event.
        val evt = sync.previousState ?: return
        evt.fileUploadProgress = percent
        evt.fileCount = sync.hitCount
        evt.valueInt = sync.pendingCount
        evt.actionType = -1
        LiveEventBus.get<Any>("backup_progress").post(evt)
    }

    fun completeUpload(request: CloudUploadRequest, isFailed: Boolean) {
        // Each finished upload raises backupCount and reports the new value, so the third one
        // reports 3. An unfinished one is marked 0, and it also reports -4 when isFailed is set.
        if (request.isFinished) {
            val manager: CloudDriveManager = CloudDriveManager.getInstance()
            val resultState = manager.syncState
            val syncState = manager.syncState
            val current: Int
            synchronized(syncState.countLock) { current = ++syncState.backupCount }
            resultState.reportResult(current)
            updateUploadState(request, 1)
        } else {
            updateUploadState(request, 0)
            if (isFailed) {
                CloudDriveManager.getInstance().syncState.reportResult(-4)
            }
        }
    }

    /**
     * Runs on the worker thread; returning false ends the whole queue run.
     */
    abstract fun performUpload(request: CloudUploadRequest): Boolean
}
