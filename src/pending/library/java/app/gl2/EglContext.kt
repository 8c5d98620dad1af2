/*
 * Owns an EGL context and tears it down. releaseEgl unbinds the current context, destroys it,
 * releases the thread and terminates the display. The fields are reset even when no display was
 * set, so a second call makes no EGL calls.
 */
package app.gl2

import am.EglContextWrapper
import am.EglState
import android.opengl.EGL14
import android.opengl.EGLContext

class EglContext(egl: EGLContext, version: Int) :
    EglResource(EglContextWrapper(egl), version) {

    fun releaseEgl() {
        if (display !== EglState.NO_DISPLAY) {
            val none = EglState.NO_SURFACE
            val noContext = EglState.NO_CONTEXT
            EGL14.eglMakeCurrent(display.raw, none.raw, none.raw, noContext.raw)
            EGL14.eglDestroyContext(display.raw, context.raw)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(display.raw)

        }
        display = EglState.NO_DISPLAY
        context = EglState.NO_CONTEXT
        surface = null
    }

    /**
     * Runs the teardown when the object is garbage collected.
     */
    fun finalize() {
        releaseEgl()
    }
}
