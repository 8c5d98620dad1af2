/*
 * When the first ripple pass ends, this clears both progress values and redraws. It then waits 300
 * ms and posts a runnable on the ripple view that holds the second pass's two animators. That
 * posted runnable is the only link between the two passes.
 */
package ratedialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import com.android.ratelib.core.StarRippleView

import app.crash.AnimatorRunnable

class RippleResetListener(
    private val ripple: StarRippleView,
    private val pulseAnimator: ValueAnimator,
    private val fadeAnimator: ValueAnimator
) : AnimatorListenerAdapter() {
    companion object {
        const val ZERO = 0
    }

    override fun onAnimationEnd(animation: Animator) {
        ripple.primaryProgress = 0f
        ripple.secondaryProgress = 0f
        ripple.invalidate()
        ripple.postDelayed(AnimatorRunnable(pulseAnimator, fadeAnimator, 1), 300)
    }
}
