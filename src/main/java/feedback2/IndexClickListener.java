/*
 * Click listener tied to one adapter position that reports a delete click for that position to the
 * adapter's listener.
 */
package feedback2;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final PhotoAdapter owner;
    public final int index;

    @Override
    public final void onClick(android.view.View view) {
        PhotoAdapter adapter = this.owner;
        int i = this.index;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Uses the index fixed at construction, not the view's current position.
        adapter.listener.onDeleteClick(i);
    }

    public IndexClickListener(PhotoAdapter adapter, int i) {
        this.owner = adapter;
        this.index = i;
    }
}
