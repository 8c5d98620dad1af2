/*
 * Image view whose drawable is positioned by a GestureController instead of by a scale type.
 * onSizeChanged sets the viewport from the padded size, and the drawable sets the image size.
 * Every touch goes to the controller. When the drawable is replaced, the new image's zoom is fixed
 * once from the old-to-new size ratio.
 */
package com.lorvizo.bases.widge.gestures

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import gesture.GestureController
import gesture.ScaleGestureListener
import kotlin.math.min

/**
 * an image view that lets GestureController handle its touch gestures.
 *
 * see GestureController for details.
 */
class GestureImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    private val matrix: Matrix = Matrix()
    lateinit var controller: GestureController

    init {
        controller = GestureController(this)
        controller.listeners.add(ScaleGestureListener(this))
        // A drawable set from the layout during the super constructor is applied here.
        drawable?.let { setImageDrawable(it) }

        // MATRIX keeps ImageView from fitting the drawable itself.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        controller.settings.run {
            viewportWidth = w - paddingLeft - paddingRight
            viewportHeight = h - paddingTop - paddingBottom
        }
        // Resetting means any zoom or pan is lost on every resize.
        controller.resetState()
    }

    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        controller.onTouch(this, event)
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (!::controller.isInitialized) return
        controller.settings.run {
            val owid = imageWidth
            val ohei = imageHeight
            if (drawable == null) {
                imageWidth = 0F
                imageHeight = 0F
            } else {
                // An intrinsic size of -1, as for a plain color drawable, makes the image size
                // fall back to the viewport size.
                if (drawable.intrinsicWidth == -1 || drawable.intrinsicHeight == -1) {
                    imageWidth = viewportWidth.toFloat()
                    imageHeight = viewportHeight.toFloat()
                } else {
                    imageWidth = drawable.intrinsicWidth.toFloat()
                    imageHeight = drawable.intrinsicHeight.toFloat()
                }
            }
            val wid = imageWidth
            val hei = imageHeight
            // To scale newly loaded drawable to match current scale
            if (wid <= 0 || hei <= 0 || owid <= 0 || ohei <= 0) {
                controller.resetState()
            } else {
                // Example: an old 2000x1000 image replaced by a 1000x500 one gives min(2, 2) = 2.
                // fixedZoom is set only for this single updateState, then cleared to 0 so later
                // updates are unaffected.
                val ratio = min(owid / wid, ohei / hei)
                controller.zoomBounds.fixedZoom = ratio
                controller.updateState()
                controller.zoomBounds.fixedZoom = 0F
            }
        }
    }
}
