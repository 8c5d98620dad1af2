package decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap of 12 dp between list rows. With includeEdges, the first row also gets it above
 * and the last row below.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdges;

    public SpacingDecoration(boolean includeEdges) {
        this.includeEdges = includeEdges;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                view.getResources().getDisplayMetrics());
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int top = position == 0 ? (includeEdges ? gap : 0) : gap;
        int bottom = position == count - 1 && includeEdges ? gap : 0;
        outRect.set(0, top, 0, bottom);
    }
}
