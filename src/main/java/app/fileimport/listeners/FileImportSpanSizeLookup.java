/*
 * Tells the grid how many columns each position spans, reading the activity's adapter items.
 */
package app.fileimport.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import adapterbase.BaseFileAdapter;

import app.media.bean.ImageBean;

import com.lorvizo.gallery.fileimport.SystemFileImportActivity;

import java.util.List;

/**
 * 类型为 1024 的条目占满一行，其余条目占一列
 */
public class FileImportSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SystemFileImportActivity activity;

    public FileImportSpanSizeLookup(SystemFileImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        BaseFileAdapter fileAdapter = activity.adapter;
        fileAdapter.ensureData();
        List<?> data = fileAdapter.items;
        // An empty list and any 1024 item return 3. Every other position returns 1, including an
        // out-of-range position and a null bean.
        if (data.size() == 0) {
            return 3;
        }
        if (position >= 0 && position < data.size()) {
            ImageBean bean = (ImageBean) data.get(position);
            if (bean != null && bean.itemType == 1024) {
                return 3;
            }
        }
        return 1;
    }
}
