/*
 * Compiles GLSL source for the given shader type and keeps the resulting handle. A compile failure
 * throws with the info log and the source.
 */
package app.gl

import android.opengl.GLES20
import glutil.GlUtil

class Shader2(i: Int, s: String) {
    val handle: Int

    init {
        val shader = GLES20.glCreateShader(i)
        GlUtil.checkGlError("glCreateShader type=$i")

        GLES20.glShaderSource(shader, s)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {

            val msg = "Could not compile shader " + i + ": '" +
                    GLES20.glGetShaderInfoLog(shader) + "' source: $s"
            // The shader is deleted before throwing, so a failed compile does not leave a shader
            // object behind.
            GLES20.glDeleteShader(shader)
            throw RuntimeException(msg)
        }

        handle = shader
    }

}
