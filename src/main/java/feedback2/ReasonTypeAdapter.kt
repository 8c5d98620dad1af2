/*
 * Shows a list of feedback reasons as text labels, styled as selected or unselected from the
 * config. Typeface and text size are set once per view holder at creation, while text and style
 * are reapplied on every bind. Each click hands the reason, adapter and holder to an
 * ItemToggleListener, and getSelectedReasons reads the selection back from the reasons' own
 * selected flags.
 */
package feedback2

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import veldaren.calculatorvault.photovault.hider.R

import model.FeedbackConfig
import model.FeedbackReason

class ReasonTypeAdapter(
    val reasonTypes: MutableList<FeedbackReason>,
    val settings: FeedbackConfig,
    @JvmField val listener: OnReasonTypeActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    interface OnReasonTypeActionListener {
        fun onItemSelected()
    }

    override fun getItemCount(): Int {
        return reasonTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fb_item_rcv_reason_type, parent, false)
        val holder = ReasonTypeViewHolder(view)
        // A null typeface leaves the layout's default font.
        settings.typeface?.let {
            holder.label.typeface = it
        }
        // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        holder.label.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, holder.label.context.resources.getDimension(
                R.dimen.sp_14
            )
        )

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReasonTypeViewHolder
        val reason = reasonTypes[position]

        viewHolder.label.text = reason.text

        // 应用选中/未选中样式
        applyTextStyle(viewHolder.label, reason.selected)

        // A new listener on each bind holds this position's reason and holder, so a recycled
        // holder does not act on its previous reason.
        viewHolder.itemView.setOnClickListener(ItemToggleListener(reason, this, viewHolder))
    }

    fun getSelectedReasons(): MutableList<FeedbackReason> {
        // Returns the same reason objects in list order, and an empty list when none is selected.
        val selected = mutableListOf<FeedbackReason>()
        for (reason in reasonTypes) {
            if (reason.selected) {
                selected.add(reason)
            }
        }
        return selected
    }

    fun applyTextStyle(label: TextView, selected: Boolean) {
        // Both branches set background and text color, so a recycled label keeps nothing from its
        // last state.
        if (selected) {
            // 选中样式
            label.setBackgroundResource(settings.selectedBgRes)
            label.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    label.context,
                    settings.selectedTextColorRes
                )
            )
        } else {
            // 未选中样式
            label.setBackgroundResource(settings.unselectedBgRes)
            label.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    label.context,
                    settings.unselectedTextColorRes
                )
            )
        }
    }


    inner class ReasonTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField var label: TextView = itemView.findViewById(R.id.tv_type)!!
    }
}
