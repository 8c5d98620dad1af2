/*
 * Runnable that sets a guide list's visibility from the app item at the top of a list. It is
 * visible for a General tier item or a priority 2 item whose name equals a string resource, and
 * gone for any other item.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.appinfo.AppItem;
import com.lorvizo.lock.ui.home.adapter.LockAppAdapter;
import com.lorvizo.lock.ui.home.adapter.LockAppViewPager2Adapter;
import res.ResourceUtils;

public class GuideVisibilityTask implements Runnable {
    public final RecyclerView    recyclerView;
    public final LockAppAdapter  adapter;
    public final RecyclerView    guideView;
    
    public GuideVisibilityTask(
            LockAppViewPager2Adapter externalAdapter, RecyclerView rv, LockAppAdapter adapter
            , RecyclerView guide
    ) {
        this.recyclerView = rv;
        this.adapter = adapter;
        this.guideView = guide;
    }
    
    @Override
    public void run() {
        if (recyclerView.getChildCount() > 0) {
            View firstVisibleView = recyclerView.getChildAt(0);
            int pos = recyclerView.getChildAdapterPosition(firstVisibleView);
            // Visibility stays as it was when the list has no children, the top child has no
            // adapter position (-1), or the position is beyond the adapter's items.
            if (pos >= 0) {
                adapter.ensureItems();
                if (pos < adapter.items.size()) {
                    adapter.ensureItems();
                    AppItem item = (AppItem) adapter.items.get(pos);
                    if (item.tier == AppItem.AppTier.General || (item.priority == 2 && item.name.equals(ResourceUtils.getString(2131755264)))) {
                        guideView.setVisibility(View.VISIBLE);
                    } else {
                        guideView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
