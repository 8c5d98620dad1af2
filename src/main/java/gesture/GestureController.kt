package gesture

import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Zoom and pan of an image (settings.imageWidth/Height) inside a viewport (settings.viewportWidth/
 * Height): pinch to zoom, drag to pan, double tap to toggle between fit and double-fit zoom. The
 * image never gets smaller than "fit inside the viewport" nor larger than maxZoom times that, and
 * it is centred on an axis where it is smaller than the viewport. Every change is handed to the
 * listeners as a State whose matrix maps image coordinates to view coordinates.
 */
class GestureController(private val view: View) {

    class Settings {
        var imageWidth = 0F
        var imageHeight = 0F
        var viewportWidth = 0
        var viewportHeight = 0
        /** The largest zoom, relative to the fit zoom. */
        var maxZoom = 4F
    }

    class ZoomBounds {
        /**
         * When above 0, the next updateState multiplies the current zoom by it (used to keep the
         * shown size when the image is replaced by one of another resolution).
         */
        var fixedZoom = 0F
    }

    class State {
        val matrix = Matrix()
        var zoom = 1F
        var x = 0F
        var y = 0F
    }

    interface OnStateChangeListener {
        fun onStateChanged(state: State)
    }

    val settings = Settings()
    val zoomBounds = ZoomBounds()
    val state = State()
    val listeners = ArrayList<OnStateChangeListener>()

    /** Set by the host when the event comes through its intercept path. */
    var isInterceptEvent = false

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var scaling = false
    private var dragging = false
    private var downX = 0F
    private var downY = 0F

    private val scaleDetector = ScaleGestureDetector(view.context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                scaling = true
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                scaling = false
            }
        })

    private val gestureDetector = GestureDetector(view.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (!scaling) {
                    state.x -= distanceX
                    state.y -= distanceY
                    applyBounds()
                }
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                val fit = fitZoom()
                val target = if (state.zoom > fit * 1.01F) fit else fit * min(2F, settings.maxZoom)
                zoomBy(target / state.zoom, e.x, e.y)
                return true
            }
        })

    /** The zoom at which the whole image fits inside the viewport. */
    fun fitZoom(): Float {
        val s = settings
        if (s.imageWidth <= 0F || s.imageHeight <= 0F || s.viewportWidth <= 0 || s.viewportHeight <= 0) {
            return 1F
        }
        return min(s.viewportWidth / s.imageWidth, s.viewportHeight / s.imageHeight)
    }

    /** Back to the fitted, centred image. */
    fun resetState() {
        state.zoom = fitZoom()
        state.x = 0F
        state.y = 0F
        applyBounds()
    }

    /** Re-applies the bounds after the image or viewport size changed. */
    fun updateState() {
        if (zoomBounds.fixedZoom > 0F) {
            state.zoom *= zoomBounds.fixedZoom
        }
        applyBounds()
    }

    fun onTouch(view: View, event: MotionEvent): Boolean {
        isInterceptEvent = false
        return handle(event)
    }

    /**
     * Takes the event over from the host's children once a pinch starts or the zoomed image is
     * dragged farther than the touch slop.
     */
    fun onInterceptTouch(view: View, event: MotionEvent): Boolean {
        handle(event)
        return scaling || (dragging && state.zoom > fitZoom() * 1.01F)
    }

    private fun handle(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging &&
                (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop)) {
                dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        val fit = fitZoom()
        val newZoom = max(fit, min(fit * settings.maxZoom, state.zoom * factor))
        val applied = newZoom / state.zoom
        // Keeps the image point under the focus where it is.
        state.x = focusX - (focusX - state.x) * applied
        state.y = focusY - (focusY - state.y) * applied
        state.zoom = newZoom
        applyBounds()
    }

    private fun applyBounds() {
        val s = settings
        val fit = fitZoom()
        state.zoom = max(fit, min(fit * s.maxZoom, state.zoom))
        val w = s.imageWidth * state.zoom
        val h = s.imageHeight * state.zoom
        state.x = if (w <= s.viewportWidth) (s.viewportWidth - w) / 2F else min(0F, max(s.viewportWidth - w, state.x))
        state.y = if (h <= s.viewportHeight) (s.viewportHeight - h) / 2F else min(0F, max(s.viewportHeight - h, state.y))
        state.matrix.reset()
        state.matrix.postScale(state.zoom, state.zoom)
        state.matrix.postTranslate(state.x, state.y)
        for (listener in listeners) {
            listener.onStateChanged(state)
        }
    }
}
