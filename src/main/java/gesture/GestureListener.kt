package gesture

import com.lorvizo.bases.widge.gestures.GestureFrameLayout

/**
 * Applies the controller's state to a GestureFrameLayout: its child is drawn through the state
 * matrix, and touches are mapped back through the inverse.
 */
class GestureListener(private val layout: GestureFrameLayout) : GestureController.OnStateChangeListener {
    override fun onStateChanged(state: GestureController.State) {
        layout.contentMatrix.set(state.matrix)
        state.matrix.invert(layout.touchMatrix)
        layout.invalidate()
    }
}
