/*
 * Tracks a press on an intruder item through the adapter's shared selectionEnabled flag.
 * ACTION_DOWN sets the flag, and a gesture that ends by UP or CANCEL while the flag is still set
 * clears the item's selected state and reports it with the position value also used for check
 * changes.
 */
package app.intruder2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import app.appinfo.PriorityItem;
import app.appinfo.SubItem;

import com.lorvizo.lock.ui.intruder.adapter.IntruderSelfAdapter;

import ui.listener.ItemClickListener;

public class IntruderTouchListener implements View.OnTouchListener {

    public final IntruderSelfAdapter adapter;
    public final SubItem item;

    public IntruderTouchListener(IntruderSelfAdapter adapter, SubItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.adapter.selectionEnabled = true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // If the flag was cleared before the gesture ended, no report is sent.
            if (this.adapter.selectionEnabled) {
                ItemClickListener listener = this.adapter.itemClickListener;
                if (listener != null) {
                    PriorityItem info = item;
                    info.selected = false;
                    listener.onItemClick(info, 1073741823);
                }
            }

            // Reset on every UP or CANCEL, even with no listener, so each gesture starts from a
            // cleared flag.
            this.adapter.selectionEnabled = false;
        }

        // Returning true consumes every touch event, so the view's own click and long-click
        // handling never runs for it.
        return true;
    }
}
