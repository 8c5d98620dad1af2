/*
 * Mirrors a checkbox change on an intruder item into the item's selected flag and reports it to
 * the adapter's item listener.
 */
package app.intruder2;

import android.widget.CompoundButton;

import app.appinfo.PriorityItem;
import app.appinfo.SubItem;

import com.lorvizo.lock.ui.intruder.adapter.IntruderSelfAdapter;

import ui.listener.ItemClickListener;

public class IntruderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final IntruderSelfAdapter adapter;
    public final SubItem item;

    public IntruderCheckListener(IntruderSelfAdapter adapter, SubItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemClickListener listener = this.adapter.itemClickListener;
        // Without a listener the toggle is ignored and item.selected keeps its old value.
        if (listener != null) {
            PriorityItem subItem = item;
            subItem.selected = isChecked;

            // IntruderTouchListener passes this same position value when it clears a selection.
            listener.onItemClick(subItem, 1073741823);
        }
    }
}
