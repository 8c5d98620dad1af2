package clicks

import android.view.View

import ratedialog.RateDialog

/**
 * Star 5 of the rate dialog: picks a rating of 5.
 */
class FifthStarClickListener(private val dialog: RateDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setRating(5)
    }
}
