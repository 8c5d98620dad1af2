package ratedialog

import android.view.View

import app.detail.GalleryUtils
import app.rate2.ReviewFlowListener

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The rate button. Five stars close the dialog and start Google Play's in-app review flow
 * (ReviewFlowListener then records the rating and opens the store when the flow cannot show);
 * fewer stars are logged and close the dialog.
 */
class RateClickListener(private val dialog: RateDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val rating = dialog.rating
        if (rating == 0) {
            return
        }
        dialog.dismiss()
        if (rating == 5) {
            val manager = ReviewManagerFactory.create(dialog.activity)
            val request = manager.requestReviewFlow()
            @Suppress("UNCHECKED_CAST")
            request.addOnCompleteListener(ReviewFlowListener(manager, dialog.activity, false, request) as OnCompleteListener<ReviewInfo>)
        } else {
            GalleryUtils.logAction("rate", "rate_done_$rating")
        }
    }
}
