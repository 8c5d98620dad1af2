package update

/**
 * The "planA" block: a title and its numbered items, in config order.
 */
data class PlanA(val title: String, val list: List<PlanItem>)
