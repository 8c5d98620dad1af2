/*
 * Debounced click handler for one tab. Clicking the tab that is already selected does nothing.
 * Otherwise it clears the old tab's selected flag and redraws it, records the new index in the
 * adapter, then marks this tab's state selected and redraws it.
 */
package gallery.view;

import android.view.View;

import com.lorvizo.gallery.fileimport.adapter.TabListAdapter;

import app.media2.SelectState;
import ui.listener.DebouncedClickListener;

public class TabClickListener extends DebouncedClickListener {
    public final TabListAdapter adapter;
    public final int position;
    public final SelectState state;

    public TabClickListener(TabListAdapter adapter, int position, SelectState state) {
        this.adapter = adapter;
        this.position = position;
        this.state = state;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (adapter.selectedTab == position) {
            return;
        }
        // The old tab is cleared before selectedTab is reassigned, while that field still holds
        // the previous index.
        adapter.ensureItems();
        ((SelectState) adapter.getItem(adapter.selectedTab)).selected = false;
        adapter.refreshItem(adapter.selectedTab);
        int selected = adapter.selectedTab = position;

        state.selected = true;
        adapter.refreshItem(selected);

    }
}
