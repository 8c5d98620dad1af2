/*
 * Shows or hides a guide list based on the item at the top of an app list. The first attached
 * child is mapped to its adapter position, and the guide becomes visible when that item is General
 * tier or is priority 2 with a name equal to a string resource; otherwise it is hidden.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.appinfo.AppItem;
import com.lorvizo.lock.ui.home.adapter.LockAppAdapter;
import com.lorvizo.lock.ui.home.adapter.LockAppViewPager2Adapter;
import res.ResourceUtils;

public class GuideVisibilityRefresher implements Runnable {
    public final RecyclerView recyclerView;
    public final LockAppAdapter adapter;
    public final RecyclerView guideView;

    public GuideVisibilityRefresher(LockAppViewPager2Adapter externalAdapter, RecyclerView rv, LockAppAdapter adapter
            , RecyclerView guide) {
        this.recyclerView = rv;
        this.adapter = adapter;
        this.guideView = guide;
    }

    @Override
    public void run() {
        if (recyclerView.getChildCount() > 0) {
            View firstVisibleView = recyclerView.getChildAt(0);
            int pos = recyclerView.getChildAdapterPosition(firstVisibleView);
            // A child that is being removed or not yet bound reports -1. In that case, as with no
            // children or a position past the item list, visibility is left unchanged.
            if (pos >= 0) {
                adapter.ensureItems();
                if (pos < adapter.items.size()) {
                    adapter.ensureItems();
                    AppItem item = (AppItem) adapter.items.get(pos);
                    if (item.tier == AppItem.AppTier.General
                            || (item.priority == 2 && item.name.equals(ResourceUtils.getString(2131755264)))) {
                        guideView.setVisibility(View.VISIBLE);
                    } else {
                        guideView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
