/*
 * Shows a row of five star check boxes inflated from a layout, with five tap targets that each set
 * a rating from 0 to 4. A tap checks every box whose content description parses to at most that
 * value, then passes the value to the registered RatingListener. setStarValue and resetStars
 * change the boxes without notifying the listener. getStarValue reads back the highest checked box
 * by its position.
 */
package com.talvelor.feedback.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import veldaren.calculatorvault.photovault.hider.R

class RateLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Stays unset until setClickListener is called, and notifyRate checks for this, so taps before
     * then only update the boxes.
     */
    private lateinit var clickListener: RatingListener
    private val context: Context

    companion object {
        const val MIN_RATING = 0
    }

    interface RatingListener {
        fun onRate(rate: Int)
    }

    fun updateCheckBoxes(rate: Int) {
        setBoxChecked(cbRate1, rate)
        setBoxChecked(cbRate2, rate)
        setBoxChecked(cbRate3, rate)
        setBoxChecked(cbRate4, rate)
        setBoxChecked(cbRate5, rate)
    }

    fun notifyRate(rate: Int) {
        if (this::clickListener.isInitialized) {
            clickListener.onRate(rate)
        }
    }

    // Each check box carries its star number in its content description
    fun setBoxChecked(checkBox: CheckBox, rate: Int) {
        // Throws NumberFormatException if the description is not an integer. With rate 2, boxes
        // describing 1 and 2 are checked and the one describing 3 is not.
        checkBox.isChecked = (Integer.parseInt(checkBox.contentDescription.toString()) <= rate)
    }

    private lateinit var cbRate1: CheckBox
    private lateinit var cbRate2: CheckBox
    private lateinit var cbRate3: CheckBox
    private lateinit var cbRate4: CheckBox
    private lateinit var cbRate5: CheckBox

    /**
     * Unchecks the boxes directly, without reading descriptions or notifying the listener.
     */
    fun resetStars() {
        cbRate1.isChecked = false
        cbRate2.isChecked = false
        cbRate3.isChecked = false
        cbRate4.isChecked = false
        cbRate5.isChecked = false
    }

    /**
     * Goes by box position, not by description. With boxes 1 to 3 checked it returns 3, and with
     * none checked it returns MIN_RATING.
     */
    fun getStarValue(): Int {
        return if (cbRate5.isChecked) 5
        else if (cbRate4.isChecked) 4
        else if (cbRate3.isChecked) 3
        else if (cbRate2.isChecked) 2
        else if (cbRate1.isChecked) 1
        else MIN_RATING
    }

    fun setClickListener(listener: RatingListener) {
        this.clickListener = listener
    }

    fun setStarValue(rate: Int) {
        // Values outside 0..4 are ignored. The box threshold is rate itself, as for taps, so 3 checks
        // boxes numbered up to 3.
        if (rate in 0..4) {
            updateCheckBoxes(rate)
        }
    }

    init {
        this.context = context
        // The inflated view is added as the first child. Each requireViewById below throws if the
        // layout lacks that ID.
        val v = inflate(context, R.layout.view_layout_rate, null)
        addView(v, 0)
        gravity = Gravity.CENTER
        requireViewById<View>(R.id.view1).setOnClickListener {
            updateCheckBoxes(MIN_RATING)
            notifyRate(0)
        }
        cbRate1 = requireViewById(R.id.cb_rate1)
        cbRate2 = requireViewById(R.id.cb_rate2)
        cbRate3 = requireViewById(R.id.cb_rate3)
        cbRate4 = requireViewById(R.id.cb_rate4)
        cbRate5 = requireViewById(R.id.cb_rate5)
        requireViewById<View>(R.id.view2).setOnClickListener {
            updateCheckBoxes(1)
            notifyRate(1)
        }
        requireViewById<View>(R.id.view3).setOnClickListener {
            updateCheckBoxes(2)
            notifyRate(2)
        }

        requireViewById<View>(R.id.view4).setOnClickListener {
            updateCheckBoxes(3)
            notifyRate(3)
        }

        requireViewById<View>(R.id.view5).setOnClickListener {
            updateCheckBoxes(4)
            notifyRate(4)
        }
    }
}
