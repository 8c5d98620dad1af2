package app.egl.render

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import app.egl.EglState
import app.egl.EglSurfaceWrapper
import app.gl2.EglContext
import app.gl2.GlUtil

/**
 * The window surface is created before the base constructor runs.
 */
open class EglWindowSurface(display:EglContext, surfaceTexture:SurfaceTexture) :
    EglRenderTarget(display, createWindowSurface(display, surfaceTexture)) {};



/**
 * Creates an EGL window surface for the given texture.
 */
private fun createWindowSurface(
    eglContext: EglContext,
    surface: SurfaceTexture): EglSurfaceWrapper {
    // Create a window surface, and attach it to the Surface we received.
    val surfaceAttribs = intArrayOf(
        EGL14.EGL_NONE
    )
    // The attribute list is only the EGL_NONE terminator, so default attributes apply.
    val eglSurface : EglSurfaceWrapper=  EglSurfaceWrapper(EGL14.eglCreateWindowSurface(
            eglContext.eglDisplay.handle,
            eglContext.eglConfig!!.handle,
            surface,
            surfaceAttribs,
            0
    ))
    GlUtil.checkEglError("eglCreateWindowSurface")
    // A no-surface result throws rather than returning an unusable target.
    if (eglSurface === EglState.noSurface) {
      throw RuntimeException("surface was null")
    }
    return eglSurface
}
