/*
 * Base program for drawing a texture. It holds the texture, the texture coordinates, an 8-float
 * vertex buffer and the bounds. It also holds the position, texture-coordinate, tint and transform
 * variables, all built from the given mode and names.
 */
package app.gl

import android.graphics.RectF
import buffers.BufferUtils
import glutil.GlUtil
import texture.Texture
import java.nio.FloatBuffer

/**
 * Passes separate = false and no shaders to ShaderProgram.
 */
open class DrawProgram(mode: Int, positionName: String, tintName: String, texCoordName: String, transformName: String) : ShaderProgram(mode, false) {
    var texture: Texture? = null
    /**
     * A copy, so editing coords leaves the shared DEFAULT_COORDS array unchanged.
     */
    var coords: FloatArray = GlUtil.DEFAULT_COORDS.copyOf()
    val uniformTransform: ShaderVariable = ShaderVariable(mode, ShaderVariable.Type.UNIFORM, transformName, null)
    var vertexBuffer: FloatBuffer
    val attribTexCoord: ShaderVariable
    val attribPosition: ShaderVariable
    val uniformTint: ShaderVariable

    val bounds = RectF()
    var drawIndex = -1

    init {
        vertexBuffer = BufferUtils.createFloatBuffer(8)
        attribTexCoord = ShaderVariable(mode, ShaderVariable.Type.ATTRIB, texCoordName, null)
        attribPosition = ShaderVariable(mode, ShaderVariable.Type.ATTRIB, positionName, null)
        uniformTint = ShaderVariable(mode, ShaderVariable.Type.UNIFORM, tintName, null)
    }
}
