package itemhandlers;

import android.view.View;

import com.lorvizo.lock.ui.password.adapter.NewRecommendAdapter;

/**
 * A long press on an app row starts drag selection from that row.
 */
public class ItemLongClickListener implements View.OnLongClickListener {

    public final NewRecommendAdapter adapter;
    public final int position;

    public ItemLongClickListener(NewRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.recommendHelper == null) {
            return false;
        }
        adapter.recommendHelper.startDragSelect(position);
        return true;
    }
}
