package clicks

import android.view.View

import ratedialog.RateDialog

/**
 * Star 3 of the rate dialog: picks a rating of 3.
 */
class ThirdStarClickListener(private val dialog: RateDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.setRating(3)
    }
}
