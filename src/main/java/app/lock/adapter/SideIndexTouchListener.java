/*
 * Turns a side index list into a scrubber for a paged app list. Each touch finds the index entry
 * under the finger, moves a floating title beside that entry and shows its text, and scrolls the
 * page's list so that entry's section starts at the top. Per-page state (index adapters,
 * title-to-position maps, title views and lists) is read from the pager adapter at index, and rect
 * is reused as scratch space.
 */
package app.lock.adapter;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.lock.ui.home.adapter.GeneralGuideRvAdapter;
import com.lorvizo.lock.ui.home.adapter.LockAppViewPager2Adapter;

public class SideIndexTouchListener implements RecyclerView.OnItemTouchListener {
    public final LockAppViewPager2Adapter adapter;
    public final int          index;
    public final Rect         rect;
    
    public SideIndexTouchListener(LockAppViewPager2Adapter externalAdapter, int index, Rect rect) {
        this.adapter = externalAdapter;
        this.index = index;
        this.rect = rect;
    }
    
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
        View child = rv.findChildViewUnder(ev.getX(), ev.getY());
        
        GeneralGuideRvAdapter rvAdapter = adapter.guideAdapters.get(index);
        // Returning here also skips the show and hide step at the end.
        if (rvAdapter == null || adapter.pageKeys.get(index) == null || adapter.guideTitles.get(index) == null) return;
        
        String title = null;
        int childPos = -1;
        if (child != null) {
            childPos = rv.getChildAdapterPosition(child);
            if (childPos >= 0) {
                rvAdapter.ensureItems();
                if (childPos < rvAdapter.items.size()) {
                    rvAdapter.ensureItems();
                    title = (String) rvAdapter.items.get(childPos);
                }
            }
        } else {
            rvAdapter.ensureItems();
            if (!rvAdapter.items.isEmpty()) {
                rv.getGlobalVisibleRect(rect); // recyclerView's rect
                if (ev.getRawY() < rect.top) {
                    childPos = 0;
                    rvAdapter.ensureItems();
                    title = (String) rvAdapter.items.get(childPos);
                } else if (ev.getRawY() > rect.bottom) {
                    rvAdapter.ensureItems();
                    childPos = rvAdapter.items.size() - 1;
                    rvAdapter.ensureItems();
                    title = (String) rvAdapter.items.get(childPos);
                }
            }
        }
        
        // Only titles that have a mapped list position act; other touches leave the title text,
        // its placement and the scroll untouched.
        if (title != null && adapter.pageKeys.get(index).containsKey(title)) {
            // 动态移动titleView的位置以及设置显示文本
            if (adapter.guideTitles.get(index) != null) {
                float top = adapter.dividerHeight;
                // Top margin is two divider heights plus 14 divider heights per entry. For
                // example, dividerHeight 3 and childPos 2 give 6 + 84 = 90 px.
                int extra = (int) (top * 2 + childPos * 14 * top);
                adapter.guideTitles.get(index).setText(title);
                
                ViewGroup.LayoutParams params = adapter.guideTitles.get(index).getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).topMargin = extra;
                    adapter.guideTitles.get(index).setLayoutParams(params);
                }
            }
            
            int position = adapter.pageKeys.get(index).get(title);
            RecyclerView recyclerView = adapter.recyclerViews.get(index);// 直接滚动到指定位置
            if (recyclerView != null) {
                RecyclerView.LayoutManager mng = recyclerView.getLayoutManager();
                if (mng instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mng;
                    // Offset 0 puts the section's first item at the very top of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        }
        // 抬起或取消则隐藏titleTextView，按下则显示
        if (adapter.guideTitles.get(index) != null) {
            // Move events leave visibility as it is, so the title stays up for the whole drag.
            if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                adapter.guideTitles.get(index).setVisibility(View.GONE);
            } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                adapter.guideTitles.get(index).setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        // Claims every gesture, so all of its events go to onTouchEvent and the index's own
        // children never receive them.
        return true;
    }
    
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    
    }
}
