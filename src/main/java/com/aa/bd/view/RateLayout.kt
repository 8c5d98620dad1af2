/*
 * Five-star rating row built from an inflated layout. Tapping one of five tap areas reports that
 * number to the registered listener. The check boxes change only through starValue or updateStars,
 * which check each box whose content-description index is at or below the given rating. Reading
 * starValue returns the highest checked box.
 */
package com.aa.bd.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import veldaren.calculatorvault.photovault.hider.R

class RateLayout : LinearLayout {

    /**
     * Context passed to the constructor, kept as given.
     */
    var viewContext: Context
    lateinit var cbRate1: CheckBox
    lateinit var cbRate2: CheckBox
    lateinit var cbRate3: CheckBox
    lateinit var cbRate4: CheckBox
    lateinit var cbRate5: CheckBox

    /**
     * Null until setClickListener is called; until then taps report nothing.
     */
    private var clickListener: OnRatingClickListener? = null

    interface OnRatingClickListener {
        fun onRatingSelected(rating: Int)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.viewContext = context
        // The lookups below search this view's children, so they work only after the inflated
        // layout is added; each !! throws if an id is absent from that layout.
        val view = inflate(context, R.layout.view_layout_rate, null)
        addView(view, 0)
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        // Taps only notify the listener; the boxes stay as they were until the caller sets
        // starValue or calls updateStars.
        findViewById<View>(R.id.view1)!!.setOnClickListener {
            onStarClicked(1)
        }
        cbRate1 = findViewById(R.id.cb_rate1)!!
        cbRate2 = findViewById(R.id.cb_rate2)!!
        cbRate3 = findViewById(R.id.cb_rate3)!!
        cbRate4 = findViewById(R.id.cb_rate4)!!
        cbRate5 = findViewById(R.id.cb_rate5)!!

        findViewById<View>(R.id.view2)!!.setOnClickListener {
            onStarClicked(2)
        }
        findViewById<View>(R.id.view3)!!.setOnClickListener {
            onStarClicked(3)
        }
        findViewById<View>(R.id.view4)!!.setOnClickListener {
            onStarClicked(4)
        }
        findViewById<View>(R.id.view5)!!.setOnClickListener {
            onStarClicked(5)
        }
    }

    // Each box's content description holds its star index
    fun setBoxChecked(checkBox: CheckBox, rating: Int) {
        // A description that does not parse as an integer makes toInt throw.
        checkBox.isChecked = checkBox.contentDescription.toString().toInt() <= rating
    }

    fun updateStars(rating: Int) {
        setBoxChecked(cbRate1, rating)
        setBoxChecked(cbRate2, rating)
        setBoxChecked(cbRate3, rating)
        setBoxChecked(cbRate4, rating)
        setBoxChecked(cbRate5, rating)
    }

    /**
     * Checks from box 5 downward, so the highest checked box wins even if lower ones are
     * unchecked; with none checked it returns 0.
     */
    var starValue: Int
        get() = when {
            cbRate5.isChecked -> 5
            cbRate4.isChecked -> 4
            cbRate3.isChecked -> 3
            cbRate2.isChecked -> 2
            cbRate1.isChecked -> 1
            else -> 0
        }
        set(rating) {
            // Values outside 0..5 are ignored.
            if (rating < 0 || rating > 5) return
            // The rating is lowered by one before comparing, so starValue = 3 checks each box
            // whose index is 2 or lower, and 0 passes -1.
            updateStars(rating - 1)
        }

    fun setClickListener(listener: OnRatingClickListener) {
        clickListener = listener
    }

    fun onStarClicked(rating: Int) {
        // Does nothing when no listener is set.
        clickListener?.onRatingSelected(rating)
    }

    companion object {

        private const val DEFAULT_RATING = 0
    }
}
