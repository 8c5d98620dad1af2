/*
 * Hosts exactly one child and lets a GestureController drive how that child is drawn and touched.
 * Drawing goes through contentMatrix, and touch coordinates are mapped through touchMatrix before
 * the child sees them. This class only reads both matrices and never writes them itself. Measuring
 * and size changes copy the child size and the padded viewport into controller.settings and then
 * call updateState. The controller is always given lastEvent, the raw unmapped event that
 * dispatchTouchEvent stores before any intercept or onTouchEvent call.
 */
package com.lorvizo.bases.widge.gestures

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import gesture.GestureController
import gesture.GestureListener

/**
 * FrameLayout holding a single child whose drawing and touch coordinates
 * are transformed for a GestureController.
 */
class GestureFrameLayout
    (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val controller: GestureController = GestureController(this)
    val contentMatrix: Matrix = Matrix()
    val touchMatrix: Matrix = Matrix()
    // Scratch buffer reused for every touch, so no array is allocated per event.
    private val touchPoint: FloatArray = FloatArray(2)
    // Holds the layout's own unmapped event, which the intercept and touch handlers give to the
    // controller in place of the mapped copy they receive; while it is null, both handlers return
    // false.
    private var lastEvent: MotionEvent? = null

    init {
        controller.listeners.add(GestureListener(this))
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // A second child throws IllegalArgumentException, since only child 0 feeds the
        // controller's image size.
        require(childCount == 0) { "GestureFrameLayout can contain only one child" }
        super.addView(child, index, params)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Save and restore confine contentMatrix to the children's drawing.
        canvas.save()
        canvas.concat(contentMatrix)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        lastEvent = event
        touchPoint[0] = event.x
        touchPoint[1] = event.y
        touchMatrix.mapPoints(touchPoint)
        // map the touch point into the child's coordinate system
        val cev = MotionEvent.obtain(event)
        cev.setLocation(touchPoint[0], touchPoint[1])
        try {
            return super.dispatchTouchEvent(cev)
        } finally {
            cev.recycle()
        }
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Throws ClassCastException if the child's params are not MarginLayoutParams.
        val lp = child.layoutParams as MarginLayoutParams

        // Unlike the stock FrameLayout measuring, WRAP_CONTENT becomes UNSPECIFIED, so the child
        // may measure larger than this layout.
        val childWidthMeasureSpec = resolveChildMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed,
            lp.width
        )
        val childHeightMeasureSpec = resolveChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height
        )

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        lastEvent?.let {
            // The flag is set before each call so the controller handles the event as an
            // intercept.
            controller.isInterceptEvent = true
            return controller.onInterceptTouch(this, it)
        }
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount

        // Every child is placed at the padded top-left corner, ignoring gravity and margins, and
        // any offset comes only from contentMatrix.
        val left = paddingStart
        val top = paddingTop

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            child.layout(
                left,
                top,
                left + child.measuredWidth,
                top + child.measuredHeight
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no child, the settings are left unchanged.
        val content = (if (childCount == 0) null else getChildAt(0)) ?: return
        controller.settings.run {
            imageWidth = content.measuredWidth.toFloat()
            imageHeight = content.measuredHeight.toFloat()
        }
        controller.updateState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        controller.settings.run {
            // Padding is excluded; for example, w = 1080 with 16 px on each side gives a viewport
            // width of 1048.
            viewportWidth = w - paddingLeft - paddingRight
            viewportHeight = h - paddingTop - paddingBottom
        }
        controller.updateState()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        lastEvent?.let {
            controller.onTouch(this, it)
            return true
        }
        return false
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
        // send a cancel event to the controller when a child takes over touch events
        if (disallowIntercept) {
            // Sends a cancel copy of the last event so the controller ends its gesture once a
            // child claims the touch stream.
            val event = MotionEvent.obtain(lastEvent)
            event.action = MotionEvent.ACTION_CANCEL
            controller.isInterceptEvent = true
            controller.onInterceptTouch(this, event)
            event.recycle()
        }
    }

    companion object {
        fun resolveChildMeasureSpec(
            spec: Int, padding: Int, childDimension: Int
        ): Int {
            // For example, an AT_MOST 800 spec becomes UNSPECIFIED 800, keeping the size only as a
            // hint; other dimensions follow ViewGroup's standard rules, with padding subtracted.
            return if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
                val specSize = View.MeasureSpec.getSize(spec)
                return View.MeasureSpec.makeMeasureSpec(specSize, View.MeasureSpec.UNSPECIFIED)
            } else {
                ViewGroup.getChildMeasureSpec(spec, padding, childDimension)
            }
        }
    }
}
