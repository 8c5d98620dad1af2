/*
 * Debounced click handler for one popup list row. It forwards the click to the adapter's
 * itemClickListener when one is set. When the adapter's iconMode is 1, it also moves the selected
 * flag from the old row to this one, refreshes every row and stores the new selectedPosition.
 */
package popup;

import android.view.View;

import com.lorvizo.bases.component.popup.ListPopupWindowAdapter;

import ui.listener.DebouncedClickListener;

public class ItemClickListener extends DebouncedClickListener {
    public final ListPopupWindowAdapter adapter;
    public final ListItem item;
    public final int position;

    public ItemClickListener(ListPopupWindowAdapter adapter, ListItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(item, position);
        }
        // iconMode 为 1 时维护选中状态
        if (1 != adapter.iconMode) {
            return;
        }
        final int clickPos = position;
        if (adapter.selectedPosition == clickPos) {
            return;
        }
        int current = adapter.selectedPosition;
        // A negative selectedPosition means nothing was selected, and an old index at or beyond
        // the current item count is skipped, so only a valid old row is cleared.
        if (current >= 0) {
            adapter.ensureItems();
            if (current < adapter.items.size()) {
                adapter.ensureItems();
                adapter.items.get(adapter.selectedPosition).selected = false;
            }
        }
        adapter.ensureItems();
        adapter.items.get(clickPos).selected = true;
        adapter.ensureItems();
        int itemCount = adapter.items.size();

        // 刷新全部条目
        adapter.notifyItemRangeChanged(0, itemCount);
        adapter.selectedPosition = clickPos;
    }
}
