/*
 * Click listener for one reason row: it flips the reason's selected flag, restyles the row label
 * to match, then notifies the adapter's listener if one is set.
 */
package feedback2;

import android.view.View;

import model.FeedbackReason;

public final class ItemToggleListener implements View.OnClickListener {
    public final FeedbackReason item;
    public final ReasonTypeAdapter owner;
    public final ReasonTypeAdapter.ReasonTypeViewHolder holder;

    @Override
    public final void onClick(android.view.View view) {
        FeedbackReason item = this.item;
        ReasonTypeAdapter adapter = this.owner;
        ReasonTypeAdapter.ReasonTypeViewHolder holder = this.holder;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");

        // The model is updated first so the style and the listener both see the new state; e.g.
        // false becomes true and the label is styled with true.
        boolean newSelected = !item.selected;
        item.selected = newSelected;

        adapter.applyTextStyle(holder.label, newSelected);

        ReasonTypeAdapter.OnReasonTypeActionListener listener = adapter.listener;
        // The listener is optional; with none set the toggle and restyle still happen.
        if (listener != null) {
            listener.onItemSelected();
        }
    }

    public ItemToggleListener(FeedbackReason item, ReasonTypeAdapter adapter, ReasonTypeAdapter.ReasonTypeViewHolder holder) {
        this.item = item;
        this.owner = adapter;
        this.holder = holder;
    }
}
