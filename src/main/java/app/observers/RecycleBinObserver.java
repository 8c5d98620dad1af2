/*
 * Feeds a freshly loaded item list into the recycle bin screen. It leaves selection mode, gives
 * the adapter the list, shows the delete-all view only when no item has itemType 1023, and hides
 * the loading dialog.
 */
package app.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lorvizo.business.cloud.ui.JaldaVioActivity;
import com.lorvizo.gallery.databinding.GalleryActivityRecycleBinBinding;
import com.lorvizo.gallery.recycle.RecycleBinActivity;

import app.media.bean.ImageBean;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * `type` 0 forwards to JaldaVioActivity. Any other value treats `target` as RecycleBinActivity
 * and `obj` as the full item list.
 */
public final class RecycleBinObserver implements Observer {
    public final int type;
    public final Object target;

    public RecycleBinObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                JaldaVioActivity.dispatchPrimaryEvent((Function1) target, obj);
                return;
            default:
                RecycleBinActivity this$0 = (RecycleBinActivity) target;
                List<ImageBean> items = (List<ImageBean>) obj;
                int i = RecycleBinActivity.TYPE_DEFAULT;
                // Selection mode is left before the adapter receives the new items.
                this$0.exitSelectionMode();
                this$0.adapter.setItems(items);
                Iterator<ImageBean> it = items.iterator();
                boolean canDeleteAll = true;
                // The scan stops at the first item of type 1023; an empty list keeps canDeleteAll
                // true, so the view is shown.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().itemType == 1023) {
                        canDeleteAll = false;
                        break;
                    }
                }
                ((GalleryActivityRecycleBinBinding) this$0.mViewBinding).deleteAllView.setVisibility(canDeleteAll ? View.VISIBLE : View.GONE);
                // The loading dialog is hidden last, once the list and the delete-all view reflect
                // the new data.
                this$0.hiddenLoadingDialog();
                return;
        }
    }
}
