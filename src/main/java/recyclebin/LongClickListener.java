package recyclebin;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.gallery.recycle.RecycleBinActivity;
import com.lorvizo.gallery.recycle.adapter.RecycleBinAdapter;
import com.lorvizo.gallery.recycle.vm.RecycleBinViewModel;

import app.media.bean.ImageBean;

/**
 * Long press on a recycle-bin row: turns on selection mode with the pressed row selected.
 */
public final class LongClickListener implements View.OnLongClickListener {

    public final RecycleBinAdapter adapter;

    public LongClickListener(RecycleBinAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does nothing (and reports the press as unhandled) while already selecting, without a
     * listener, or when the row's position is unknown.
     */
    @Override
    public boolean onLongClick(View v) {
        if (adapter.selectMode || adapter.listener == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        if (!(parent instanceof RecyclerView)) {
            return false;
        }
        int position = ((RecyclerView) parent).getChildAdapterPosition(v);
        if (position < 0 || position >= adapter.items.size()) {
            return false;
        }
        RecycleBinActivity activity = (RecycleBinActivity) adapter.listener;
        ImageBean item = adapter.items.get(position);
        adapter.selectMode = true;
        item.isSelect = true;
        ((RecycleBinViewModel) activity.mViewModel).selectedItems.add(item);
        adapter.notifyDataSetChanged();
        activity.updateSelectionUi();
        return true;
    }
}
