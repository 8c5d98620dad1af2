/*
 * Callback reporting that a package was installed or removed, with its new state.
 */
package recommend

interface RecommendChangeListener {
    fun onRecommendChanged(packageName: String, installed: Boolean)
}
