package recommend

/**
 * level decides sort order; position is the 1-based index in the helper's arrays.
 */
class RecommendAppBean {
    var level = 0
    var iconRes = 0
    var titleRes = 0
    var descRes = 0
    var packageName = ""
    var position = 0
    var installed = false
    var storeUrl = ""

    override fun toString() = "RecommendAppBean(level=" + this.level + ", packageName=" + this.packageName + ')'
}
