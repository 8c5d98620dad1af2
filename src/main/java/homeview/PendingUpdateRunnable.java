/*
 * Sends the adapter's queued row updates: each index in pendingIndexMap gets notifyItemChanged,
 * then the map is cleared and the field is set to null, so the next batch must start with a new
 * map.
 */
package homeview;

import com.lorvizo.gallery.home.adapter.HomeAdapter;

import java.util.Map;

public class PendingUpdateRunnable implements Runnable {

    public final HomeAdapter adapter;

    public PendingUpdateRunnable(HomeAdapter adapter) {
        this.adapter=adapter;

    }

    @Override
    public void run() {
        if(adapter.pendingIndexMap!=null&&adapter.pendingIndexMap.size()>0){
            for (Map.Entry<String, Integer> entry : adapter.pendingIndexMap.entrySet()) {
                adapter.notifyItemChanged(entry.getValue());
            }
            adapter.pendingIndexMap.clear();
        }
        // The field is set to null even when the map was already null or empty.
        adapter.pendingIndexMap=null;
    }
}
