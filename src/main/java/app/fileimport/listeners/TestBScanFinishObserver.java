/*
 * Observes scan_file_finish_event for SystemFileImportTestBActivity. A value of 1 calls
 * searchAndRefresh with the view model's keyword and keeps observing. Any other value unregisters
 * this observer and refreshes once, but only when selectionHelper has no selected entries and no
 * page component of pagerAdapter is scrolling.
 */
package app.fileimport.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.gallery.fileimport.SystemFileImportTestBActivity;
import com.lorvizo.gallery.fileimport.component.FileListCombinationComponent;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class TestBScanFinishObserver implements Observer {

    public final SystemFileImportTestBActivity activity;

    public TestBScanFinishObserver(SystemFileImportTestBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        if ((int) o == 1) {
            activity.mViewModel.searchAndRefresh(activity.mViewModel.keyword);
        } else {
            LiveEventBus.get("scan_file_finish_event", Integer.class).removeObserver(this);

            // 是否没有选中的媒体文件
            boolean isEmptySelect = true;
            // A null selectedMap counts as empty.
            if (activity.selectionHelper.selectedMap != null && activity.selectionHelper.selectedMap.size() > 0) {
                isEmptySelect = false;
            }
            if (isEmptySelect) {
                // 所有页面的列表都静止时才刷新
                boolean isIdle = true;
                // The loop stops at the first non-idle component and skips null ones. With no
                // components, isIdle stays true, so the refresh still runs.
                if (activity.pagerAdapter.components.size() > 0) {
                    int size = activity.pagerAdapter.components.size();
                    for (int i = 0; i < size; ++i) {
                        FileListCombinationComponent component = activity.pagerAdapter.components.valueAt(i);
                        if (component != null && component.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                            isIdle = false;
                            break;
                        }
                    }
                }
                if (isIdle) {
                    activity.mViewModel.searchAndRefresh(activity.mViewModel.keyword);
                }
            }
        }
    }
}
