/*
 * When the ripple finishes, this makes it GONE so it takes no layout space. It also sets the
 * dialog's animationDone, which lets pauseAndHideStars act.
 */
package ratedialog

import android.view.View

import com.android.ratelib.core.StarRippleView

class RippleEndCallback(private val dialog: RateDialog) : StarRippleView.OnRippleFinishedListener {
    override fun onFinished() {
        dialog.starRipple?.visibility = View.GONE
        dialog.animationDone = true
    }
}
