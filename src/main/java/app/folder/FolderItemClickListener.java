package app.folder;

import android.view.View;

import com.lorvizo.gallery.folderdetail.adapter.PrivateFolderDetailAdapter;

import app.media.bean.ImageBean;
import ui.listener.ItemClickListener;

/**
 * Tap on a row of a vault folder outside selection mode: reports the row's item and its position
 * in the list to the adapter's selectionListener (the folder screen opens the details).
 */
public final class FolderItemClickListener implements View.OnClickListener {

    public final PrivateFolderDetailAdapter adapter;
    public final ImageBean item;

    public FolderItemClickListener(PrivateFolderDetailAdapter adapter, ImageBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ItemClickListener<ImageBean> listener = adapter.selectionListener;
        if (listener != null) {
            adapter.ensureItems();
            listener.onItemClick(item, adapter.items.indexOf(item));
        }
    }
}
