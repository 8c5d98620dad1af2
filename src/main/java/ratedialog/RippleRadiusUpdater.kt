/*
 * Copies each animated float into the ripple's primaryProgress and redraws it, then hands the
 * animator to resetAnimation. It drives the first 0.45-to-0.67 pass.
 */
package ratedialog

import android.animation.ValueAnimator

import com.android.ratelib.core.StarRippleView

class RippleRadiusUpdater(private val view: StarRippleView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.primaryProgress = value
        view.invalidate()
        view.resetAnimation(animation)
    }
}
