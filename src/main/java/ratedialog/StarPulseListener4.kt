package ratedialog

import android.animation.ValueAnimator
import android.view.View

/**
 * Scales animStarImage3 and then starts starAnimator; if values never exceed 1.35, the next star
 * never starts.
 */
internal class StarPulseListener4(val owner: RateDialog, val starAnimator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = with(this.owner) {

        if (!(animStarImage3 != null && animStarImage3?.visibility == View.VISIBLE)) animStarImage3?.visibility = View.VISIBLE

        val value = valueAnimator.animatedValue as Float

        animStarImage3?.scaleX = value
        animStarImage3?.scaleY = value

        // Start the next star once this one has grown past the threshold
        if (value > 1.35f && !starAnimator.isStarted) {
            // Starts the next star only when it is not already running.
            starAnimator.start()
        }

        pauseAndHideStars(valueAnimator)
    }

}
