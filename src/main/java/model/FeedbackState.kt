/*
 * Keeps the feedback form's chosen photo paths and reason ticks through a view state save and
 * restore, writing them to a Parcel after the parent view state and reading them back in that
 * order.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/** Saved state of the feedback form: the chosen photos and the tick of each reason. */
class FeedbackState : View.BaseSavedState {
    val photoPaths: ArrayList<String>
    val reasonChecks: BooleanArray

    constructor(photoPaths: ArrayList<String>, reasonChecks: BooleanArray, superState: Parcelable?) : super(superState) {
        // Copies the list, so later edits to the caller's photo list leave the saved state
        // unchanged.
        this.photoPaths = ArrayList(photoPaths)
        this.reasonChecks = reasonChecks
    }

    private constructor(source: Parcel) : super(source) {
        photoPaths = ArrayList()
        source.readStringList(photoPaths)
        // A null array reads back as an empty one, so reasonChecks is never null.
        reasonChecks = source.createBooleanArray() ?: BooleanArray(0)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeStringList(photoPaths)
        out.writeBooleanArray(reasonChecks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackState> = object : Parcelable.Creator<FeedbackState> {
            override fun createFromParcel(source: Parcel): FeedbackState = FeedbackState(source)
            override fun newArray(size: Int): Array<FeedbackState?> = arrayOfNulls(size)
        }
    }
}
