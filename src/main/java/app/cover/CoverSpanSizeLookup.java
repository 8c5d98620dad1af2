/*
 * Sets grid spans for the folder cover picker. Each item takes one span, but when the adapter's
 * list is empty the single cell shown takes all three spans.
 */
package app.cover;

import androidx.recyclerview.widget.GridLayoutManager;

import adapterbase.BaseFileAdapter;

import com.lorvizo.gallery.home.cover.SetFolderCoverActivity;

public class CoverSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SetFolderCoverActivity activity;

    public CoverSpanSizeLookup(SetFolderCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        BaseFileAdapter fileAdapter = this.activity.adapter;
        fileAdapter.syncItems();
        // An empty list shows a single full-width cell
        if (fileAdapter.items.size() <= 0) {
            return 3;
        }
        return 1;
    }
}
