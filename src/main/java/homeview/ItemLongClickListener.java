/*
 * Forwards a long press on an item to the adapter's itemCallback with Integer.MAX_VALUE as the
 * position, a value distinct from the -1 that header clicks pass.
 */
package homeview;

import android.view.View;

import app.media.bean.ImageBean;
import com.lorvizo.gallery.home.adapter.HomeAdapter;
import ui.listener.ItemClickListener;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final HomeAdapter adapter;

    public final ImageBean item;

    public ItemLongClickListener(HomeAdapter adapter, ImageBean item) {
        this.adapter=adapter;
        this.item=item;


    }

    @Override
    public boolean onLongClick(View v) {
        ItemClickListener<ImageBean> callback = adapter.itemCallback;
        if (callback != null) {
            callback.onItemClick(item,Integer.MAX_VALUE);
        }
       // Returning true marks the long press as handled even when no callback is set, so the view
       // does not also deliver a click for it.
       return true;
    }

}
