package ratedialog

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

/**
 * Starts the intro: the five stars pop in one after another (each grows to 1.5 and settles at 1;
 * passing 1.35 starts the next), and when the fifth ends the ripple runs (RippleStartListener).
 */
class StarIntroRunnable(private val dialog: RateDialog, val type: Int) : Runnable {
    override fun run() {
        if (!dialog.isShowing || dialog.animationDone) {
            return
        }
        val animators = Array(5) {
            ValueAnimator.ofFloat(0f, 1.5f, 1f).apply {
                duration = 300L
                interpolator = DecelerateInterpolator()
            }
        }
        animators[0].addUpdateListener(StarPulseListener2(dialog, animators[1]))
        animators[1].addUpdateListener(StarPulseListener3(dialog, animators[2]))
        animators[2].addUpdateListener(StarPulseListener4(dialog, animators[3]))
        animators[3].addUpdateListener(StarPulseListener5(dialog, animators[4]))
        animators[4].addUpdateListener(ViewScaleListener(dialog))
        animators[4].addListener(RippleStartListener(dialog))
        animators[0].start()
    }
}
