/*
 * Debounced click handler for a header that passes its ImageBean to the adapter's itemCallback
 * with -1 as the position, and does nothing if no callback is set.
 */
package homeview;

import android.view.View;

import app.media.bean.ImageBean;
import com.lorvizo.gallery.home.adapter.HomeAdapter;
import ui.listener.DebouncedClickListener;
import ui.listener.ItemClickListener;

public class HeaderClickListener extends DebouncedClickListener {

    public final HomeAdapter adapter;
    public final ImageBean item;

    public HeaderClickListener(HomeAdapter adapter, int debounceInterval, ImageBean item) {
        super(debounceInterval);
        this.adapter=adapter;
        this.item=item;

    }

    @Override
    public void onDebouncedClick(View v) {

        // The callback is read at click time, so a callback assigned after this listener was
        // created is still used.
        ItemClickListener<ImageBean> callback = adapter.itemCallback;
        if (callback != null) {

            callback.onItemClick(item,-1);

        }
    }
}
