package ratedialog

import android.animation.ValueAnimator
import android.view.View

/**
 * Scales animStarImage4 and then starts starAnimator; if values never exceed 1.35, the next star
 * never starts.
 */
internal class StarPulseListener5(val owner: RateDialog, val starAnimator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = with(this.owner) {


        if (!(animStarImage4 != null && animStarImage4?.visibility == View.VISIBLE)) animStarImage4?.visibility = View.VISIBLE

        val value = valueAnimator.animatedValue as Float

        animStarImage4?.scaleX = value
        animStarImage4?.scaleY = value

        // Start the next star once this one has grown past the threshold
        if (value > 1.35f && !starAnimator.isStarted) {
            // Runs only when the next star's animator is not already running.
            starAnimator.start()
        }

        pauseAndHideStars(valueAnimator)

    }

}
