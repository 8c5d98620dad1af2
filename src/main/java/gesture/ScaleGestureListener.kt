package gesture

import com.lorvizo.bases.widge.gestures.GestureImageView

/** Applies the controller's state to a GestureImageView as its image matrix. */
class ScaleGestureListener(private val view: GestureImageView) : GestureController.OnStateChangeListener {
    override fun onStateChanged(state: GestureController.State) {
        view.imageMatrix = state.matrix
    }
}
