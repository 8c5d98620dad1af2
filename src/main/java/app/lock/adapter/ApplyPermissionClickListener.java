/*
 * Debounced click handler for one row of ApplyPermissionAdapter that reports the row's
 * CategoryItem and position to the adapter's item listener.
 */
package app.lock.adapter;

import android.view.View;

import app.appinfo.CategoryItem;
import com.lorvizo.lock.ui.home.adapter.ApplyPermissionAdapter;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

public class ApplyPermissionClickListener extends DebouncedClickListener {
    public final ApplyPermissionAdapter adapter;
    public final CategoryItem           item;
    /**
     * Captured at creation and not refreshed if rows later move.
     */
    public final int                    position;
    
    public ApplyPermissionClickListener(
            ApplyPermissionAdapter adapter, int debounceDuration, CategoryItem item, int position
    ) {
        super(debounceDuration);
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        // Read on each click rather than at construction, so a listener set later still receives
        // clicks; while it is null, clicks are dropped.
        ItemClickListener<CategoryItem> listener = adapter.listener;
        if (null == listener) return;
        
        listener.onItemClick(item, position);
    }
    
}
