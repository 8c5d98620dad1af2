/*
 * Mutable record for one recommended app: resource ids, store link, install flag, one-based
 * display position, and the level used for sorting.
 */
package recommend

class RecommendAppBean {
    @JvmField var level = 0
    @JvmField var iconRes = 0
    @JvmField var titleRes = 0
    @JvmField var descRes = 0
    @JvmField var packageName = ""
    @JvmField var position = 0
    @JvmField var installed = false
    @JvmField var storeUrl = ""

    override fun toString() = "RecommendAppBean(level=" + this.level + ", packageName=" + this.packageName + ')'
}
