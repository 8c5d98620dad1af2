/*
 * One feature choice: a text resource id plus a mutable selected flag.
 */
package app.dialog2

data class FeatureTypeBean(val textId: Int, var select: Boolean = false)
