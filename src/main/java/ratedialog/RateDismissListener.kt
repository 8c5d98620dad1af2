package ratedialog

import android.content.DialogInterface

/**
 * Ends the star intro when the sheet closes: with animationDone set, the running star animators
 * pause on their next frame.
 */
class RateDismissListener(private val dialog: RateDialog, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        dialog.animationDone = true
        dialog.starRipple?.isAnimating = true
    }
}
