package ratedialog

import android.animation.ValueAnimator
import android.view.View

/**
 * Scales animStarImage2 and then starts starAnimator; if values never exceed 1.35, the next star
 * never starts.
 */
internal class StarPulseListener3(val owner: RateDialog, val starAnimator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = with(this.owner) {

        if (!(animStarImage2 != null && animStarImage2?.visibility == View.VISIBLE)) animStarImage2?.visibility = View.VISIBLE

        val value = valueAnimator.animatedValue as Float

        animStarImage2?.scaleX = value
        animStarImage2?.scaleY = value

        // Start the next star once this one has grown past the threshold
        if (value > 1.35f && !starAnimator.isStarted) {
            // Starts the next star only if it is not already running.
            starAnimator.start()
        }

        pauseAndHideStars(valueAnimator)
    }


}
