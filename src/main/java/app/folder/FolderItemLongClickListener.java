package app.folder;

import android.view.View;

import com.lorvizo.gallery.folderdetail.adapter.PrivateFolderDetailAdapter;

import app.media.bean.ImageBean;
import ui.listener.ItemClickListener;

/**
 * Long press on a row of a vault folder: reports the row's item with position Integer.MAX_VALUE,
 * which makes the folder screen enter selection mode with that row selected.
 */
public final class FolderItemLongClickListener implements View.OnLongClickListener {

    public final PrivateFolderDetailAdapter adapter;
    public final ImageBean item;

    public FolderItemLongClickListener(PrivateFolderDetailAdapter adapter, ImageBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        ItemClickListener<ImageBean> listener = adapter.selectionListener;
        if (listener == null) {
            return false;
        }
        listener.onItemClick(item, Integer.MAX_VALUE);
        return true;
    }
}
