/*
 * Orders recommendation beans by ascending level, lowest level first.
 */
package recommend

import java.util.Comparator

class LevelComparator : Comparator<RecommendAppBean> {
    override fun compare(o1: RecommendAppBean, o2: RecommendAppBean) = compareValues(o1.level, o2.level)
}
