/*
 * When the animator it listens to ends, this plays a two-pass ripple on the dialog's starRipple
 * and hides the intro stars. Each pass pairs a primary and a secondary animator, both 500 ms with
 * deceleration. The end of the first secondary triggers RippleResetListener, which posts the
 * second pass 300 ms later. The end of the second primary triggers RippleCompleteListener, which
 * hides the ripple and sets animationDone through RippleEndCallback. Star hiding runs even when
 * starRipple is null.
 */
package ratedialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator


class RippleStartListener(private val dialog: RateDialog) : AnimatorListenerAdapter() {
    companion object {
        const val ZERO = 0
    }

    override fun onAnimationEnd(animation: Animator) {
        dialog.starRipple?.let { ripple ->
            val rippleEndCallback = RippleEndCallback(dialog)
            val primaryAnimator1 = ValueAnimator.ofFloat(0.45f, 0.67f)
            val secondaryAnimator1 = ValueAnimator.ofFloat(0.3f, 1f)
            val primaryAnimator2 = ValueAnimator.ofFloat(0.45f, 0.67f)
            val secondaryAnimator2 = ValueAnimator.ofFloat(0.67f, 1f)

            primaryAnimator1.duration = 500
            primaryAnimator1.interpolator = DecelerateInterpolator()
            secondaryAnimator1.duration = 500
            secondaryAnimator1.interpolator = DecelerateInterpolator()
            primaryAnimator2.duration = 500
            primaryAnimator2.interpolator = DecelerateInterpolator()
            secondaryAnimator2.duration = 500
            secondaryAnimator2.interpolator = DecelerateInterpolator()

            primaryAnimator1.addUpdateListener(RippleRadiusUpdater(ripple))
            secondaryAnimator1.addUpdateListener(RippleAlphaUpdater(ripple))
            primaryAnimator2.addUpdateListener(RippleSecondRadiusUpdater(ripple))
            secondaryAnimator2.addUpdateListener(RippleSecondAlphaUpdater(ripple))

            // The reset is hooked to the secondary animator. It ends together with
            // primaryAnimator1 because both last 500 ms.
            secondaryAnimator1.addListener(AnimatorListenerWrapper(RippleResetListener(ripple, primaryAnimator2, secondaryAnimator2)))
            // Only primaryAnimator2 carries the completion listener. secondaryAnimator2 ends at
            // the same moment but has no end listener.
            primaryAnimator2.addListener(AnimatorListenerWrapper(RippleCompleteListener(ripple, rippleEndCallback)))

            primaryAnimator1.start()
            secondaryAnimator1.start()
        }

        dialog.animStars.forEach { it ->
            if (it != dialog.animStarImage5) {
                it.visibility = View.INVISIBLE
            } else {
                // The fifth star stays visible for another 500 ms before HideViewRunnable is
                // posted with it. Every other star is hidden at once.
                Handler().postDelayed(HideViewRunnable(it, 3), 500)
            }
        }
    }
}
