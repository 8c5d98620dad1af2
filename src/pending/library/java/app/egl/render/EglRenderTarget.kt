package app.egl.render

import app.egl.EglSurfaceWrapper
import app.gl2.EglContext

/**
 * Pairs an EGL context with the surface drawn into.
 */
open class EglRenderTarget(var display:EglContext, var eglSurface:EglSurfaceWrapper,) {

    // -1 means the size is queried from EGL
    var  width :Int=-1
    var  height :Int=-1
}
