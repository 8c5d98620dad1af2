/*
 * When the second ripple pass ends, this zeroes both progress values and redraws. It then calls
 * the finished callback and, after that, sets the ripple's isAnimating to true.
 */
package ratedialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.android.ratelib.core.StarRippleView

class RippleCompleteListener(
    private val ripple: StarRippleView,
    private val callback: StarRippleView.OnRippleFinishedListener
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ripple.primaryProgress = 0f
        ripple.secondaryProgress = 0f
        ripple.invalidate()
        callback.onFinished()
        ripple.isAnimating = true
    }
}
