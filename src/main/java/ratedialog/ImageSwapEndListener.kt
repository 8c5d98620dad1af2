/*
 * When the dim animation ends, this shows the new image in the view. It then starts the dialog's
 * brighten animator, if there is one, so the picture fades back in.
 */
package ratedialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import androidx.appcompat.widget.AppCompatImageView

class ImageSwapEndListener(private val view: AppCompatImageView, private val imageRes: Int, private val dialog: RateDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setImageResource(imageRes)
        dialog.brightenAnimator?.start()
    }
}
