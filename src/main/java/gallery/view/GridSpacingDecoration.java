/*
 * Item decoration that spaces the cells of a GridLayoutManager list. The constructor turns one gap
 * dimension into per-cell offsets. getItemOffsets places those offsets by span index, gives view
 * type 1024 no offsets, and caches each finished Rect by adapter position so later layout passes
 * reuse it.
 */
package gallery.view;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.ResourceUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing;
    public int bottomSpacing;
    public int spanCount;
    public SparseArray<Rect> itemRects;

    public GridSpacingDecoration(int spacingRes, int spanCount) {
        // Each cell gives up (spanCount-1)/spanCount of one gap. Example: a 10 px gap with 3 spans
        // gives 20/3 = 6.67, so bottomSpacing is 6 (truncated) and horizontalSpacing is 7 (rounded
        // up).
        float spacing = (float) ((spanCount - 1) *
                ResourceUtils.getDimenPx(spacingRes)) / spanCount;
        bottomSpacing = (int) spacing;
        horizontalSpacing = Double.valueOf(Math.ceil(
                spacing)).intValue();
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        if (itemRects == null) {
            itemRects = new SparseArray<>(adapter.getItemCount() - 1);
        }
        int itemViewType = adapter.getItemViewType(position);
        if (itemViewType == 1024) {
            return;
        }
        Rect rect = itemRects.get(position);
        if (rect != null) {
            outRect.set(rect);
            return;
        }
        int spanIndex = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
        // With the numbers above and three spans, the first column gets 0 left and 7 right, the
        // middle 3 and 3 (7/2 truncated), and the last 7 and 0. Every span index above 1 gets the
        // left offset.
        if (spanIndex == 0) {
            outRect.right = horizontalSpacing;
        } else if (spanIndex == 1) {
            outRect.right = outRect.left = horizontalSpacing / 2;
        } else {
            outRect.left = horizontalSpacing;
        }
        outRect.bottom = bottomSpacing;
        // The cache is keyed by adapter position and is never cleared here, so a position keeps
        // the offsets from its first layout.
        itemRects.put(position, new Rect(outRect));
        adapter.getItemCount();
    }
}
