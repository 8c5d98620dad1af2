/*
 * Draws up to two concentric translucent radial-gradient circles centred in the view. Their radii
 * are the primary and secondary progress fractions times half the view width, so nothing draws
 * until both progresses are set from outside. The secondary, fainter circle appears only once its
 * progress reaches 0.67. resetAnimation pauses a given animator and zeroes both progresses, which
 * makes the next draw return early.
 */
package com.android.ratelib.core

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

class StarRippleView : View {

    /**
     * Recomputed on every onDraw from the progress values, so values written here are overwritten.
     */
    var primaryRadius: Float? = null
    var secondaryRadius: Float? = null

    /**
     * Fraction of half the width; while either is null, onDraw draws nothing.
     */
    var primaryProgress: Float? = null
    var secondaryProgress: Float? = null

    /**
     * Read only by resetAnimation; nothing in this view sets it.
     */
    var isAnimating = false

    var primaryPaint: Paint? = Paint()
    var secondaryPaint: Paint? = Paint()

    var primaryColors: IntArray? = null

    var secondaryColors: IntArray? = null

    var colorStops: FloatArray? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, DEFAULT_STYLE
    )

    interface OnRippleFinishedListener {
        fun onFinished()
    }

    init {
        primaryPaint?.isAntiAlias = true
        secondaryPaint?.isAntiAlias = true
        // Each color array has four entries to match the four colorStops; RadialGradient throws if
        // the lengths differ.
        primaryColors = intArrayOf(
            Color.parseColor("#4DFFD500"),
            Color.parseColor("#4DFFD500"),
            Color.parseColor("#4DFFD500"),
            Color.parseColor("#4DFF6F00")
        )
        secondaryColors = intArrayOf(
            Color.parseColor("#1AFFD500"),
            Color.parseColor("#1AFFD500"),
            Color.parseColor("#1AFFD500"),
            Color.parseColor("#1AFF6F00")
        )
        // Stops end at 0.75, so CLAMP fills the outer quarter of the gradient with the last color.
        colorStops = floatArrayOf(0f, 0.25f, 0.5f, 0.75f)
    }

    fun resetAnimation(animator: ValueAnimator) {
        // When isAnimating is false, the animator is left running and the progresses are kept.
        if (isAnimating) {
            animator.pause()
            secondaryProgress = 0f
            primaryProgress = 0f
            invalidate()
        }
    }

    /**
     * A new gradient is built on each draw because the radius changes every frame.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (primaryColors == null || colorStops == null || primaryProgress == null || secondaryProgress == null) return
        if (primaryProgress == 0f && secondaryProgress == 0f) {
            canvas.drawColor(Color.TRANSPARENT)
            return
        }
        val maxX = (width / 2).toFloat()
        val maxY = (height / 2).toFloat()
        // Both radii use only the width, e.g. width 200 and progress 0.5 give radius 50 even on a
        // non-square view.
        primaryRadius = primaryProgress!! * (width / 2).toFloat()
        secondaryRadius = secondaryProgress!! * (width / 2).toFloat()

        // Below the threshold the secondary circle is skipped, e.g. progress 0.5 draws only the
        // primary one.
        if (secondaryProgress != 0f && secondaryProgress!! >= 0.67f) {
            // kotlin.math.sin takes radians, so the gradient centre moves up-left by sin(45 rad) ≈
            // 0.85 of the radius, and the gradient spans twice the circle radius: radius 50 gives
            // an offset ≈ 42.5 and a gradient radius of 100.
            secondaryPaint?.shader = RadialGradient(
                (maxX - sin(45.0) * secondaryRadius!!).toFloat(),
                (maxY - sin(45.0) * secondaryRadius!!).toFloat(),
                2 * secondaryRadius!!, secondaryColors!!, colorStops,
                Shader.TileMode.CLAMP
            )
            canvas.drawCircle(
                (width / 2).toFloat(), (height / 2).toFloat(), secondaryRadius!!, secondaryPaint!!
            )
        }
        // Drawn after the secondary circle so it sits on top.
        if (primaryProgress != 0f) {
            primaryPaint?.shader = RadialGradient(
                (maxX - sin(45.0) * primaryRadius!!).toFloat(),
                (maxY - sin(45.0) * primaryRadius!!).toFloat(),
                2 * primaryRadius!!, primaryColors!!, colorStops,
                Shader.TileMode.CLAMP
            )
            canvas.drawCircle(
                (width / 2).toFloat(), (height / 2).toFloat(), primaryRadius!!, primaryPaint!!
            )
        }
    }

    companion object {

        private const val DEFAULT_STYLE = 0
    }
}
