package decoration;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the app-lock settings list: each section title (view type 1) after the first is
 * set 16 dp below the row before it; the last row keeps 16 dp below it.
 */
public class SettingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                view.getResources().getDisplayMetrics());
        int top = position > 0 && adapter.getItemViewType(position) == 1 ? gap : 0;
        int bottom = position == state.getItemCount() - 1 ? gap : 0;
        outRect.set(0, top, 0, bottom);
    }
}
