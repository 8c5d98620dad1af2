package ratedialog

import android.animation.ValueAnimator
import android.view.View

/**
 * Scales animStarImage1 and then starts starAnimator; if values never exceed 1.35, the next star
 * never starts.
 */
internal class StarPulseListener2(val owner: RateDialog, val starAnimator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = with(this.owner) {

        if (!(animStarImage1 != null && animStarImage1?.visibility == View.VISIBLE)) animStarImage1?.visibility = View.VISIBLE

        val value = valueAnimator.animatedValue as Float

        animStarImage1?.scaleX = value
        animStarImage1?.scaleY = value

        // Start the next star once this one has grown past the threshold
        if (value > 1.35f && !starAnimator.isStarted) {
            // Starts only when the next star is not already animating.
            starAnimator.start()
        }

        pauseAndHideStars(valueAnimator)
    }

}
