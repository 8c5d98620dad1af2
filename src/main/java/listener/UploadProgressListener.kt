package listener

import com.google.api.client.googleapis.media.MediaHttpUploader
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener
import com.lorvizo.business.cloud.global.cloud.taks.CloudBaseTask

/**
 * Reports a Drive upload's progress, in percent, to the running backup task. A direct (single
 * request) upload has no intermediate progress, so it reports only its completion.
 */
class UploadProgressListener(private val direct: Boolean, private val task: CloudBaseTask) :
    MediaHttpUploaderProgressListener {
    override fun progressChanged(uploader: MediaHttpUploader) {
        when (uploader.uploadState) {
            MediaHttpUploader.UploadState.MEDIA_IN_PROGRESS ->
                if (!direct) task.updateProgress(uploader.progress * 100)
            MediaHttpUploader.UploadState.MEDIA_COMPLETE -> task.updateProgress(100.0)
            else -> {
            }
        }
    }
}
