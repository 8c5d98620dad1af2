package itemhandlers;

import android.view.View;

import com.lorvizo.lock.ui.password.adapter.NewRecommendAdapter;

import java.util.List;

import app.appinfo.AppItem;

/**
 * The "select all" of a category header: selects every app of the category that follows the
 * header, or unselects them all when they were all selected, and reports each changed app.
 */
public class CategoryCheckListener implements View.OnClickListener {

    public final NewRecommendAdapter adapter;
    public final int position;

    public CategoryCheckListener(NewRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.ensureItems();
        List<AppItem> items = adapter.items;
        if (position < 0 || position >= items.size()) {
            return;
        }
        AppItem header = items.get(position);
        boolean select = !header.selected;
        header.selected = select;
        int end = position + 1;
        while (end < items.size() && items.get(end).category == header.category) {
            AppItem item = items.get(end);
            if (item.selected != select) {
                item.selected = select;
                if (adapter.checkListener != null) {
                    adapter.checkListener.onItemCheckChanged(item, false);
                }
            }
            end++;
        }
        adapter.notifyItemRangeChanged(position, end - position);
    }
}
