/*
 * Forwards a long press on an intruder item to the adapter's item listener, marked with position
 * Integer.MAX_VALUE.
 */
package app.intruder2;

import android.view.View;

import app.appinfo.SubItem;

import com.lorvizo.lock.ui.intruder.adapter.IntruderSelfAdapter;

import ui.listener.ItemClickListener;

public class IntruderLongClickListener implements View.OnLongClickListener {

    public final IntruderSelfAdapter adapter;
    public final SubItem item;

    public IntruderLongClickListener(IntruderSelfAdapter adapter, SubItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        ItemClickListener<SubItem> listener = this.adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(item, Integer.MAX_VALUE);
        }

        // Returning true consumes the long press even with no listener, so no click is performed
        // after it.
        return true;
    }
}
