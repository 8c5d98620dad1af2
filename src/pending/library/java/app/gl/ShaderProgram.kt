/*
 * Groups a draw mode, a separate flag, shaders and a mutable flag.
 */
package app.gl

open class ShaderProgram(
    val mode: Int,
    val separate: Boolean,
    vararg val shaders: Shader2,
) {
    var flag = false
}
