/*
 * Click handler bound to one ImageBean row that forwards the item, with position -1, to the
 * adapter's itemClickListener. It reads that listener at click time and does nothing while none is
 * set.
 */
package gallery.view;

import android.view.View;

import app.media.bean.ImageBean;

import com.lorvizo.gallery.fileimport.adapter.SystemFileAdapter;

public class FileItemClickListener implements View.OnClickListener {
    public final ImageBean item;
    public final SystemFileAdapter adapter;

    public FileItemClickListener(SystemFileAdapter adapter, ImageBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(item, -1);
        }
    }
}
