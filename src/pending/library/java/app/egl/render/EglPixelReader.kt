package app.egl.render

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import app.egl.EglContextWrapper
import app.egl.EglState
import app.egl.EglSurfaceWrapper
import app.gl2.EglContext
import app.gl2.GlUtil
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class EglPixelReader(display:EglContext, eglSurface:EglSurfaceWrapper) :
    EglRenderTarget(display, eglSurface) {


    /**
     * Writes the current framebuffer to a stream in the given format.
     *
     * Valid only when this EGLSurface is current.
     *
     * @param os The stream to write to
     */
    fun writeBitmap(os: OutputStream?, compressFormat: Bitmap.CompressFormat) {
        // glReadPixels reads whatever is current, so a mismatched context or surface throws
        // instead of capturing wrong pixels.
        if (display!!.eglContext != EglContextWrapper(EGL14.eglGetCurrentContext()) ||
            (eglSurface != EglSurfaceWrapper(
                EGL14.eglGetCurrentSurface(
                    EglState.drawTarget
                ))
                    )
        ) throw RuntimeException("Expected EGL context/surface is not current")
        // Use the width/height if they were set, otherwise ask EGL for the
        // size of the current surface.
        val imageWidth: Int =
            if ((this.width < 0)) display!!.querySurface(
                    eglSurface,
                    EglState.widthAttrib
                ) else (this.width)
        val imageHeight: Int =
            if ((this.height < 0)) display!!.querySurface(
                    eglSurface,
                    EglState.heightAttrib
                ) else (this.height)
        // Four bytes per RGBA pixel; 1080x1920 needs 8,294,400 bytes.
        val buf: ByteBuffer =
            ByteBuffer.allocateDirect(imageWidth * imageHeight * 4)

        buf.order(ByteOrder.LITTLE_ENDIAN) // Android uses LE, even if bytebuffers are BE by default
        GLES20.glReadPixels(
            0,
            0,
            imageWidth,
            imageHeight,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            buf
        )
        GlUtil.checkGlError("glReadPixels")

        // copyPixelsFromBuffer reads from the buffer position, so start at zero.
        buf.rewind()

        // ARGB_8888 keeps bytes in RGBA order in memory, matching GL_RGBA.
        val bmp: Bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(buf)
        // Quality 90 is ignored by lossless formats such as PNG.
        bmp.compress(compressFormat, 90, os)
        // Frees pixel memory at once; bmp must not be used afterwards.
        bmp.recycle()
    }
}
