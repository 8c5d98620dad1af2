/*
 * Copies each animated float into the ripple's secondaryProgress and redraws it, then hands the
 * animator to resetAnimation. In RippleStartListener it follows the first 0.3-to-1 animator.
 */
package ratedialog

import android.animation.ValueAnimator

import com.android.ratelib.core.StarRippleView

class RippleAlphaUpdater(private val view: StarRippleView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.secondaryProgress = value
        view.invalidate()
        view.resetAnimation(animation)
    }
}
