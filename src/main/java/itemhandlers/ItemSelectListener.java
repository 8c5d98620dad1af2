package itemhandlers;

import com.lorvizo.lock.ui.password.adapter.NewRecommendAdapter;

import app.appinfo.AppItem;
import ui.listener.ItemClickListener;

/**
 * A tap in an app row's check area (see ItemTouchNavigator) toggles the app and reports it.
 */
public class ItemSelectListener implements ItemClickListener<AppItem> {

    public final NewRecommendAdapter adapter;
    public final int position;

    public ItemSelectListener(NewRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AppItem item, int code) {
        if (item == null || adapter.checkListener == null) {
            return;
        }
        item.selected = !item.selected;
        adapter.checkListener.onItemCheckChanged(item, true);
        adapter.notifyItemChanged(position);
    }
}
