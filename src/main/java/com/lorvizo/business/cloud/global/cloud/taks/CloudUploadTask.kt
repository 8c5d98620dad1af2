package com.lorvizo.business.cloud.global.cloud.taks

import android.content.Context
import android.text.TextUtils
import androidx.work.WorkerParameters
import app.cloud2.CloudUploadRequest
import com.google.api.client.http.InputStreamContent
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import app.listener2.CloudDriveManager
import helper.DeviceInfo
import listener.UploadProgressListener
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.ArrayList

class CloudUploadTask(context: Context, workerParams: WorkerParameters) :
    CloudBaseTask(context, workerParams) {
    @JvmField
    val foundFiles: MutableList<File> = ArrayList()

    override fun performUpload(request: CloudUploadRequest): Boolean {
        val filename: String = request.file.name
        val fileType: Int = galleryProvider!!.getPrivateType(filename)
        var hash = ""
        var mimetype = ""
        if (fileType >= 0) {
            // A negative type leaves mimetype empty, so the file is skipped and performUpload
            // returns true.
            mimetype = if (fileType == 31) {
                "image/*"
            } else if (fileType == 32) {
                "video/*"
            } else if (fileType == 33) {
                "audio/*"
            } else {
                try {
                    DeviceInfo.mimeTypes.get(fileType)
                } catch (e: Exception) {
                    "application/*"
                }
            }
        }
        if (mimetype.length > 0) {
            updateUploadState(request, 2)
            // remote name: original file name without extension, followed by part of the SHA-256 of its path
            val remoteName: String = request.remoteName
            // For "/a/b/photo.jpg" this gives "photo"; a name without a dot is kept whole.
            var prefix: String = remoteName.substring(remoteName.lastIndexOf("/") + 1)
            val dotIndex: Int = prefix.lastIndexOf(".")
            if (dotIndex != -1) {
                prefix = prefix.substring(0, dotIndex)
            }
            val originalPath = request.filePath
            if (originalPath != null) {
                val builder = StringBuilder().append(prefix).append('_')
                try {
                    if (!TextUtils.isEmpty(originalPath)) {
                        val digest = MessageDigest.getInstance("SHA-256")
                            .digest(originalPath.toByteArray(StandardCharsets.UTF_8))
                        val hex = StringBuilder(digest.size * 2)
                        for (b in digest) {
                            // Masking keeps bytes positive, and single digits are padded so 0x0a
                            // becomes "0a" and each byte always adds two characters.
                            val part = Integer.toHexString(b.toInt() and 0xff)
                            if (part.length == 1) {
                                hex.append('0')
                            }
                            hex.append(part)
                        }
                        // The 32-byte digest gives 64 hex characters; characters 8 to 31 form a
                        // 24-character suffix, e.g. "photo_" plus 24 hex characters.
                        hash = hex.substring(8, 32)
                    }
                } catch (e: Exception) {
                }
                prefix = builder.append(hash).toString()
            }
            val localFile: java.io.File = request.file
            var ex: Exception? = null
            var uploadError: Exception? = null
            try {
                try {
                    // A name already present on Drive skips the transfer, but the request is still
                    // completed as a success below.
                    if (!hasExistingFile(prefix)) {
                        val metadata =
                            File().setParents(parentIds).setMimeType(mimetype).setName(prefix)
                        val mediaContent = InputStreamContent(
                            mimetype,
                            BufferedInputStream(FileInputStream(localFile))
                        )
                        mediaContent.length = localFile.length()
                        val upload = driveService!!.files().create(metadata, mediaContent)
                        val sync = CloudDriveManager.getInstance().syncState
                        sync.uploader = mediaContent
                        // Resumable upload in 256 KiB chunks; files smaller than one chunk (262144
                        // bytes) are flagged as direct for the progress listener.
                        upload.mediaHttpUploader.setDirectUploadEnabled(false)
                        upload.mediaHttpUploader.setChunkSize(256 * 1024)
                        val direct: Boolean = localFile.length() < 262144
                        upload.mediaHttpUploader.setProgressListener(
                            UploadProgressListener(
                                direct,
                                this
                            )
                        )
                        upload.execute()
                    }
                } catch (e: Exception) {
                    uploadError = e
                    e.printStackTrace()
                }
            } catch (t: Throwable) {
                // completeUpload runs before the rethrow, so shared progress state still sees the
                // request end.
                request.isFinished = true
                completeUpload(request, false)
                throw t
            }
            if (uploadError == null) {
                request.isFinished = true
                completeUpload(request, false)
            } else {
                request.isFinished = false
                val shouldReportError: Boolean =
                    CloudDriveManager.getInstance().handleDriveError(uploadError)
                if (!shouldReportError) {
                    ex = uploadError
                }
                completeUpload(request, shouldReportError)
            }
            if (ex != null) {
                return false
            }
        }
        return true
    }

    @Throws(IOException::class)
    fun hasExistingFile(targetName: String): Boolean {
        // Results accumulate across all pages, so the list is cleared first.
        foundFiles.clear()
        // Without the 24-character hash suffix there is nothing to match on.
        if (targetName.length < 24) return false
        var pageToken: String? = null
        do {
            // Only the last 24 characters, the hash part, are matched, so a copy with a different
            // prefix still counts as existing.
            val nameKey: CharSequence = targetName.subSequence(
                targetName.length - 24,
                targetName.length
            )
            val query: String = String.format(
                "name contains '%s' and  trashed = false",
                nameKey
            )
            val listResult: FileList = driveService!!.files().list()
                .setQ(query)
                .setSpaces("drive")
                .setPageToken(pageToken)
                .setFields("nextPageToken, files(id, name, mimeType)")
                .execute()
            val fetchList: List<File> = listResult.getFiles()
            foundFiles.addAll(fetchList)
            pageToken = listResult.getNextPageToken()
        } while (pageToken != null)
        return foundFiles.size > 0
    }
}
