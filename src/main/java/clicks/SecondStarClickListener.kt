package clicks

import android.view.View

import ratedialog.RateDialog

/**
 * Star 2 of the rate dialog: picks a rating of 2.
 */
class SecondStarClickListener(private val dialog: RateDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setRating(2)
    }
}
