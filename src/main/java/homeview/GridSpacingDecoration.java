/*
 * Gives grid items horizontal and bottom spacing in a RecyclerView. A leading header (view type
 * 1024 at position 0) and items of view type 1028 get no offsets. Other items put the edge margin
 * on one side and half the gutter on the other, mirrored for right-to-left layouts. Pixel sizes
 * and the layout direction are read once in the constructor, so an existing instance does not
 * follow later changes.
 */
package homeview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import veldaren.calculatorvault.photovault.hider.R;
import locale.LocaleHelper;
import res.ResourceUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public boolean isRtl;
    public int edgeSpacing;

    public int spanCount; // RecyclerView 的列数

    public GridSpacingDecoration(int space, int spanCount) {

        spacing = ResourceUtils.getDimenPixels(space);

        isRtl= LocaleHelper.isRightToLeft();
        edgeSpacing= ResourceUtils.getDimenPixels(R.dimen.dp_20);
        ResourceUtils.getDimenPixels(R.dimen.dp_10);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.isItemRemoved();
        // Zeroing the rectangle first means both early returns leave the item with no offsets.
        outRect.set(0,0,0,0);
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = parent.getAdapter();
        int firstItemViewType;
        int itemCount;
        boolean hasHeader;

        firstItemViewType = adapter.getItemViewType(0);
        itemCount = adapter.getItemCount();

        // view type 1024 marks a header in the first position
        hasHeader = (firstItemViewType == 1024);

        if (itemPosition == 0 && hasHeader) {
            return;
        }

        // items of view type 1028 get no offsets
        if(1028==adapter.getItemViewType(itemPosition)){
            return;
        }

        // The header shifts positions by one, so the first grid item is counted as index 0.
        int newPosition = hasHeader ? itemPosition - 1 : itemPosition;
        // With spanCount 2 and a header, adapter position 2 gives index 1: in left-to-right
        // layouts that is half the gutter on the left and the edge margin on the right. Only
        // remainder 1 takes this layout; any other remainder, including 2 when spanCount is 3,
        // gets the edge margin on the left.
        if (newPosition % spanCount == 1) {
            if(isRtl){
                outRect.left = edgeSpacing;
                outRect.right = spacing/2;
            }else {
                outRect.left = spacing/2;
                outRect.right = edgeSpacing;
            }
        } else {
            if(isRtl){
                outRect.left = spacing/2;
                outRect.right = edgeSpacing;
            }else {
                outRect.left = edgeSpacing;
                outRect.right = spacing/2;
            }
        }

        outRect.top = 0;
        // Items get no top offset; the full spacing below each item separates the rows.
        outRect.bottom = spacing;
    }
}
