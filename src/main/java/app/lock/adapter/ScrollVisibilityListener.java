/*
 * On each scroll of an app list, shows or hides the view given at construction according to the
 * item now at the top of the list. It is visible for a General tier item or a priority 2 item
 * whose name equals a string resource, and gone otherwise. The list's adapter is looked up by page
 * position in the pager adapter's lockAdapters.
 */
package app.lock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.appinfo.AppItem;
import com.lorvizo.lock.ui.home.adapter.LockAppAdapter;
import com.lorvizo.lock.ui.home.adapter.LockAppViewPager2Adapter;
import res.ResourceUtils;

public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    
    public final LockAppViewPager2Adapter adapter;
    public final RecyclerView recyclerView;
    public final int position;
    
    public ScrollVisibilityListener(
            LockAppViewPager2Adapter externalAdapter, RecyclerView rv, int pos
    ) {
        this.adapter = externalAdapter;
        this.recyclerView = rv;
        this.position = pos;
    }
    
    @Override
    public void onScrolled(final RecyclerView rv, int ___, int dy) {
        // 可见且dy>0、或隐藏且dy<0时不处理
        if ((recyclerView.getVisibility() == View.VISIBLE && dy > 0) || (recyclerView.getVisibility() == View.GONE && dy < 0)) {
            return;
        }
        
        LockAppAdapter lockAdapter = adapter.lockAdapters.get(position);
        // A missing adapter for this page, or an empty list, skips the update.
        if (lockAdapter != null && rv.getChildCount() > 0) {
            View firstVisibleView = rv.getChildAt(0);
            int pos = rv.getChildAdapterPosition(firstVisibleView);
            if (pos >= 0) {
                lockAdapter.ensureItems();
                if (pos < lockAdapter.items.size()) {
                    lockAdapter.ensureItems();
                    AppItem item = (AppItem) lockAdapter.items.get(pos);
                    if (
                            item.tier == AppItem.AppTier.General
                            || (item.priority == 2
                                && item.name.equals(ResourceUtils.getString(2131755264)))
                    ) {
                        // The change is posted, so it runs after this scroll callback returns
                        // rather than inside it.
                        recyclerView.post(() -> recyclerView.setVisibility(View.VISIBLE));
                    } else {
                        recyclerView.post(() -> recyclerView.setVisibility(View.GONE));
                    }
                }
            }
        }
    }
}
