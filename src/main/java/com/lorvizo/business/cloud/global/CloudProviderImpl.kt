/*
 * Implements CloudProvider by delegating to the CloudDriveManager singleton. Upload requests start
 * only when upload is enabled. Remove and move notices edit the running sync state: the pending
 * queue, the request held in previousState, and the counters guarded by countLock and hitLock. The
 * notice methods consume pendingNoticeType once and show either a storage notice or a no-network
 * dialog.
 */
package com.lorvizo.business.cloud.global

import w4.DialogActionListener
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.global.MainApplication
import veldaren.calculatorvault.photovault.hider.R
import app.cloud2.CloudDriveEvent
import app.cloud2.CloudUploadRequest
import com.lorvizo.bases.component.dialog.AppCommonDialog
import com.lorvizo.bases.router.provider.CloudProvider
import app.listener2.CloudDriveManager
import app.listener2.UploadTask
import net.ixrino.NetworkUtils
import res.ResourceUtils

class CloudProviderImpl: CloudProvider {


    override fun googleIsLogin(context: Context): Boolean {
        return CloudDriveManager.getInstance().isDriveReady(context)
    }

    override fun getUploadProgressEvent(): CloudDriveEvent? {
        return CloudDriveManager.getInstance().getSyncState().backupState
    }
    override fun getFileProgressEvent(): CloudDriveEvent? {
        return CloudDriveManager.getInstance().getSyncState().previousState
    }

    override fun onApplicionCreate(context: Context) {
        CloudDriveManager.getInstance().connectDrive(context, false, true)
    }

    override fun debugSetNoticeType(type: Int) {
        CloudDriveManager.getInstance().pendingNoticeType = type
    }

    override fun addUploadFile(request: CloudUploadRequest) {
        val mgr = CloudDriveManager.getInstance()
        // When upload is disabled, the request is dropped silently.
        if (mgr.settings.isUploadEnabled()) {
            mgr.ensureDriveReady(UploadTask(request, mgr))
        }
    }

    override fun uploadFileRemoved(filePath: String?, byPath: Boolean) {
        if (filePath == null) {
            return
        }
        // delete upload file in synchronize Queue.
        val syncState = CloudDriveManager.getInstance().getSyncState()
        // Nothing is done unless a sync is running and its queue exists.
        if (!syncState.isRunning()) {
            return
        }
        val queue = syncState.queue
        if (queue != null) {
            // Matches are tried in order: the queued request by path, then the request in
            // previousState, then uploadedKeys. Any single match lowers hitCount once.
            val request = queue.searchKeyValue[filePath]
            var foundInQueue = false
            if (request != null) {
                foundInQueue = queue.remove(request)
            }
            var hit = foundInQueue
            if (!foundInQueue) {
                // delete upload file now.
                val dic = syncState.previousState
                if (dic != null && filePath == dic.cloudUploadRequest.filePath) {
                    val uploader = syncState.uploader
                    // Closing the uploader's stream and setting isCanceled stops the current
                    // request; errors from close are ignored so the cancel flag is still set.
                    try {
                        if (uploader != null) {
                            val inputStream = uploader.inputStream
                            inputStream?.close()
                        }
                    } catch (e: Exception) {
                    }
                    dic.cloudUploadRequest.isCanceled = true
                    hit = true
                }
                if (!hit && syncState.uploadedKeys.get(filePath) != null) {
                    // delete has upload file success. remove upload count.
                    synchronized(syncState.countLock) {
                        syncState.backupCount -= 1
                        // Clamped so that removals never push the count below zero, for example 0
                        // - 1 stays 0.
                        if (syncState.backupCount < 0) {
                            syncState.backupCount = 0
                        }
                    }
                    hit = true
                }
            }
            if (hit) {
                synchronized(syncState.hitLock) { syncState.hitCount -= 1 }
            }
        }
    }

    override fun uploadFileMoved(names: Map<String, String>, byPath: Boolean) {
        val syncState = CloudDriveManager.getInstance().getSyncState()
        if (!syncState.isRunning()) {
            return
        }
        val queue = syncState.queue
        if (queue != null && queue.size > 0) {
            // With byPath, names maps a file path to its new folder; otherwise it maps an old
            // folder name to a new one. For example, {"A" to "B"} moves every queued request in
            // folder A to folder B.
            synchronized(queue) {
                if (byPath) {
                    val fileKeys = ArrayList<CloudUploadRequest?>(names.size)
                    for ((key, value) in names) {
                        val request: CloudUploadRequest? = queue.searchKeyValue[key]
                        request?.folderName = value
                        fileKeys.add(request)
                    }
                } else {
                    val list = ArrayList<Any>(queue.searchKeyValue.size)
                    for (dic in queue.searchKeyValue.values) {
                        if (names[dic.folderName] != null) {
                            dic.folderName = names[dic.folderName]
                        }
                        list.add(Unit)
                    }
                }
            }
        }
        // The same rename is applied to the request held in previousState, even when the queue is
        // empty.
        val dic = syncState.previousState
        if (dic != null) {
            if (byPath) {
                val folderName = names[dic.cloudUploadRequest.filePath]
                folderName?.let { dic.cloudUploadRequest.folderName = it }
            } else if (names[dic.cloudUploadRequest.folderName] != null) {
                val folderName = names[dic.cloudUploadRequest.folderName]
                dic.cloudUploadRequest.folderName = folderName!!
            }
        }
    }

    override fun isSupportCloudDrive(context: Context): Boolean {
        val mgr = CloudDriveManager.getInstance()
        // All three checks must pass, including a network type other than 0.
        return (mgr.isDriveReady(context)
                && mgr.settings.isSyncEnabled()
                && NetworkUtils.getNetworkType(context) != 0)
    }

    override fun showCloudErrorNotive(
        activity: Activity, showError: Boolean, noticeType: Int
    ) {
        CloudDriveManager.getInstance().showStorageNotice(activity, noticeType, showError)
    }

    override fun needShowCloudErrorNotice(mTargetActivity: AppCompatActivity, showError: Boolean): Boolean {
        val mgr = CloudDriveManager.getInstance()
        // The pending type is cleared on read, so a notice shows at most once. Type 3 always
        // shows, type 4 shows only while no network is connected, and any other value is consumed
        // without showing anything.
        val mustType = mgr.pendingNoticeType
        if (mustType != 0) {
            mgr.pendingNoticeType = 0
        } else {
            return false
        }
        if (mustType == 3) {
            mgr.showStorageNotice(mTargetActivity, 3, showError)
            return true
        }
        if (mustType != 4 || NetworkUtils.isNetworkConnected(MainApplication.appContext)) {
            return false
        }
        mgr.showStorageNotice(mTargetActivity, 4, showError)
        return true
    }

    override fun netNotAvailable(activity: Activity) {
        val builder = AppCommonDialog.Builder()
        builder.context = activity
        builder.title = ResourceUtils.getString(R.string.cloud_no_network_connected)
        builder.message = ResourceUtils.getString(R.string.cloud_please_connect_network)
        builder.imageRes = R.drawable.base_ic_net_error
        builder.clickListener = DialogActionListener(activity, 7)
        builder.confirmText = ResourceUtils.getString(R.string.base_got_it)
        builder.cancelText = ResourceUtils.getString(R.string.base_cancel)
        builder.preventBack = false
        builder.cancelOnTouchOutside = true
        // Throws if the resolved title string is empty.
        if (TextUtils.isEmpty(builder.title)) {
            throw IllegalArgumentException("Dialog title is empty!")
        }
        AppCommonDialog(builder.context, builder).show()
    }
}
