package update

/**
 * Update-plan config as parsed by AppHelper.parsePlanConfig: the config's name, the chosen plan
 * and the two plan blocks.
 */
data class UpdateInfo(val name: String, val plan: String, val planA: PlanA, val planB: PlanB)
