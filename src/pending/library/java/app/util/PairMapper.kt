/*
 * Copies pairs into a caller-supplied map and returns that same map.
 */
package app.util

import app.detail.GalleryUtils
import io.Pair2

open class PairMapper : GalleryUtils() {
    companion object {
        @JvmStatic
        fun putPairs(pairs: Iterable<Pair2>, map: MutableMap<Any, Any>): MutableMap<Any, Any> {
            for (pair in pairs) {
                // A repeated first value overwrites the earlier entry, so the last pair wins.
                map[pair.first] = pair.second
            }
            return map
        }
    }
}
