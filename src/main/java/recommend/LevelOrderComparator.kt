/*
 * Orders recommendation beans by level ascending, so lower levels come first.
 */
package recommend

import java.util.Comparator

class LevelOrderComparator : Comparator<RecommendAppBean> {
    override fun compare(o1: RecommendAppBean, o2: RecommendAppBean) = compareValues(o1.level, o2.level)
}
