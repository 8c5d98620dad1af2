package clicks

import android.view.View

import ratedialog.RateDialog

/**
 * Star 4 of the rate dialog: picks a rating of 4.
 */
class FourthStarClickListener(private val dialog: RateDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setRating(4)
    }
}
