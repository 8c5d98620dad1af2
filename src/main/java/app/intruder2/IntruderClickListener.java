/*
 * Forwards a plain tap on an intruder item to the adapter's item listener.
 */
package app.intruder2;

import android.view.View;

import app.appinfo.SubItem;

import com.lorvizo.lock.ui.intruder.adapter.IntruderSelfAdapter;

import ui.listener.ItemClickListener;

public class IntruderClickListener implements View.OnClickListener {

    public final IntruderSelfAdapter adapter;
    public final SubItem item;

    public IntruderClickListener(IntruderSelfAdapter adapter, SubItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ItemClickListener<SubItem> listener = this.adapter.itemClickListener;
        if (listener != null) {
            // Position 0 sets a tap apart from the check change (1073741823) and long press
            // (Integer.MAX_VALUE) calls on the same listener.
            listener.onItemClick(item, 0);
        }
    }
}
