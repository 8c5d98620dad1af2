package update

/**
 * The "planB" block, which holds only its per-language texts.
 */
data class PlanB(val lan: LanguageTable)
