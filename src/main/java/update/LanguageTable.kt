package update

/**
 * planB's "lan" object: each language key maps to its list of texts.
 */
data class LanguageTable(val map: Map<String, List<String>>)
