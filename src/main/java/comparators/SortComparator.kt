package comparators

import app.cloud2.CloudUploadRequest

class SortComparator(@JvmField val mode: Int) : java.util.Comparator<Any> {

    companion object {
        @JvmField
        val uploadTimeOrder = SortComparator(2)
    }

    override fun compare(a: Any, b: Any): Int {
        // Upload-time order; the merged library orders (modes 0 and 1) are in
        // src/pending/library/java.
        return when (mode) {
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
