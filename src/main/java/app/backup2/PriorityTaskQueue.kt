/*
 * A priority queue of upload requests, ordered by SortComparator.uploadTimeOrder, that holds at
 * most one request per file path. The searchKeyValue map holds the queued requests by filePath.
 * offer rejects a path already in the map, and the poll variants, remove and clear drop the path
 * so it can be queued again.
 */
package app.backup2

import comparators.SortComparator
import app.cloud2.CloudUploadRequest
import java.util.Collections
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit

class PriorityTaskQueue(capacity: Int) :
    PriorityBlockingQueue<CloudUploadRequest>(capacity, SortComparator.uploadTimeOrder) {

    var searchKeyValue =
        Collections.synchronizedMap(HashMap<String, CloudUploadRequest>())

    companion object {
        const val INITIAL_PRIORITY = 0
    }

    /**
     * The base queue is unbounded, so false here means only that the path is already queued.
     */
    override fun offer(e: CloudUploadRequest): Boolean {
        if (searchKeyValue.containsKey(e.filePath)) {
            return false
        }
        searchKeyValue.put(e.filePath, e)
        return super.offer(e)
    }

    @Throws(InterruptedException::class)
    fun pollAndForget(timeout: Long, unit: TimeUnit): CloudUploadRequest {
        val request = super.poll(timeout, unit)
        // The path is removed only after a request is taken, so a later offer for that file is
        // accepted.
        searchKeyValue.remove(request!!.filePath)
        return request
    }

    /**
     * Like poll, but a timeout gives null instead of throwing.
     */
    @Throws(InterruptedException::class)
    fun pollRequest(timeout: Long, unit: TimeUnit): CloudUploadRequest? {
        val request = super.poll(timeout, unit) ?: return null
        searchKeyValue.remove(request.filePath)
        return request
    }

    override fun clear() {
        searchKeyValue.clear()
        super.clear()
    }

    override fun contains(element: CloudUploadRequest?): Boolean {
        return super.contains(element)
    }

    @Throws(InterruptedException::class)
    override fun poll(timeout: Long, unit: TimeUnit): CloudUploadRequest? {
        val request = super.poll(timeout, unit) ?: return null
        searchKeyValue.remove(request.filePath)
        return request
    }

    /**
     * The path key is dropped even when the base remove finds no matching element.
     */
    override fun remove(element: CloudUploadRequest?): Boolean {
        if (element != null) {
            searchKeyValue.remove(element.filePath)
        }
        return super.remove(element)

    }
}
