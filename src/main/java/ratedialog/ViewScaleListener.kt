/*
 * Scales the fifth star on each animation frame, making it visible first, then passes the animator
 * to the owner's pauseAndHideStars.
 */
package ratedialog

import android.animation.ValueAnimator
import android.view.View

internal class ViewScaleListener(val owner: RateDialog) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = with(this.owner) {

        if (!(animStarImage5 != null && animStarImage5?.visibility == View.VISIBLE)) animStarImage5?.visibility = View.VISIBLE

        // Throws ClassCastException unless the animator produces Float values.
        val value = valueAnimator.animatedValue as Float

        animStarImage5?.scaleX = value
        animStarImage5?.scaleY = value

        pauseAndHideStars(valueAnimator)
    }

}
