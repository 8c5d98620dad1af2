/*
 * Orders objects by mode: mode 0 by TimedItem timestamp ascending, mode 1 by MediaInfo.FloatItem
 * value ascending, and any other mode by CloudUploadRequest createTime descending. The companion
 * holds one shared instance per mode.
 */
package comparators

import cloud.CloudUploadRequest
import media.MediaInfo

class SortComparator(@JvmField val mode: Int) : java.util.Comparator<Any> {

    companion object {
        @JvmField
        val longOrder = SortComparator(0)

        @JvmField
        val floatOrder = SortComparator(1)

        @JvmField
        val uploadTimeOrder = SortComparator(2)
    }

    /**
     * Each branch casts both arguments, so comparing an object of the wrong type throws
     * ClassCastException.
     */
    override fun compare(a: Any, b: Any): Int {
        return when (mode) {
            0 -> {
                val ta = (a as TimedItem).timestamp
                val tb = (b as TimedItem).timestamp
                ta.compareTo(tb)
            }
            1 -> {
                val va = (a as MediaInfo.FloatItem).value
                val vb = (b as MediaInfo.FloatItem).value
                va.compareTo(vb)
            }
            else -> {
                val ca = a as CloudUploadRequest
                val cb = b as CloudUploadRequest
                // Newest upload requests first
                when {
                    ca.createTime < cb.createTime -> 1
                    ca.createTime > cb.createTime -> -1
                    else -> 0
                }
            }
        }
    }
}
