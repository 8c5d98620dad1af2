package update

/**
 * One entry of planA's "list".
 */
data class PlanItem(val id: Int, val content: String)
