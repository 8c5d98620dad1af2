/*
 * Delegates Animator.AnimatorListener: each of the four callbacks passes the same Animator
 * straight to the wrapped listener, with no filtering or extra work, so the wrapper behaves
 * exactly like the listener it holds.
 */
package ratedialog

import android.animation.Animator

/**
 * Forwards every animator event to the wrapped listener.
 */
class AnimatorListenerWrapper(private val listener: Animator.AnimatorListener) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        listener.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        listener.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        listener.onAnimationCancel(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        listener.onAnimationRepeat(animation)
    }
}
