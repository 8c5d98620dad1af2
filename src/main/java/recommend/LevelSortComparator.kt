/*
 * Sorts recommendation beans by ascending level; lower levels sort earlier.
 */
package recommend

import java.util.Comparator

class LevelSortComparator : Comparator<RecommendAppBean> {
    override fun compare(o1: RecommendAppBean, o2: RecommendAppBean) = compareValues(o1.level, o2.level)
}
