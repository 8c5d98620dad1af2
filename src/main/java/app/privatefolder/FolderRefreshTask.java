/*
 * Refreshes a private folder's detail view model when run. An empty display list triggers a fresh
 * openFolder, and otherwise the items already shown are reprocessed.
 */
package app.privatefolder;

import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;

import java.util.ArrayList;

/**
 * 私密文件夹刷新任务
 * <p>
 * 无已显示条目时重新打开文件夹，否则以当前条目重新处理文件列表
 */
public class FolderRefreshTask implements Runnable {

    public final PrivateFolderDetailViewModel viewModel;
    public final String folderName;

    public FolderRefreshTask(PrivateFolderDetailViewModel viewModel,
                             String folderName) {
        this.viewModel = viewModel;
        this.folderName = folderName;
    }

    @Override
    public void run() {
        if (viewModel.displayedItems.size() <= 0) {
            viewModel.openFolder(false, folderName);
        } else {
            // cancelled is set before reprocessing. applyFiles receives a new ArrayList copy, so
            // it never works on displayedItems itself.
            viewModel.cancelled = true;
            ArrayList tempData = new ArrayList(viewModel.displayedItems);
            viewModel.applyFiles(tempData, folderName, true, false, true);
        }
    }
}
