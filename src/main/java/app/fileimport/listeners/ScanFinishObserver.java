/*
 * Observes values on the scan_file_finish_event bus channel for SystemFileImportActivity. A value
 * of 1 re-runs searchAndRefresh on defaultFolderName with an empty path and keeps observing. Any
 * other value removes this observer and refreshes once with folderPath, but only if nothing is
 * selected and the gallery list is not scrolling.
 */
package app.fileimport.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.gallery.fileimport.SystemFileImportActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ScanFinishObserver implements Observer {

    public final SystemFileImportActivity activity;

    public ScanFinishObserver(SystemFileImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        if ((int) o == 1) {
            activity.mViewModel.searchAndRefresh(activity.defaultFolderName, "");
        }
        // 其余取值时移除监听
        else {
            LiveEventBus.get("scan_file_finish_event", Integer.class).removeObserver(this);
            // 是否没有选中的媒体文件
            boolean isEmptySelect = true;
            if (activity.selectionManager.selectedMap != null &&
                    activity.selectionManager.selectedMap.size() > 0) {
                isEmptySelect = false;
            }
            if (isEmptySelect && activity.mViewBinding.galleryList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                activity.mViewModel.searchAndRefresh(activity.defaultFolderName, activity.folderPath);
            }
        }
    }
}
