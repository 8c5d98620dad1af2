/*
 * Clears the stored media records for one path and posts the value 1 on the reloadPrivateData
 * LiveEventBus channel. It then asks the view model to reload the folder for key.
 */
package app.privatefolder;

import com.lorvizo.gallery.folderdetail.vm.PrivateFolderDetailViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.cloud3.MediaIndexer;

/**
 * 重新加载数据任务
 * <p>
 * 【执行流程】
 * 1. 清理文件夹所有记录
 * 2. 发送重新加载事件
 * 3. 委托ViewModel重新加载
 */
public class ReloadDataTask implements Runnable {

    public final PrivateFolderDetailViewModel viewModel;
    public final String path;
    public final String key;

    public ReloadDataTask(PrivateFolderDetailViewModel viewModel,
                          String path,
                          String key) {
        this.viewModel = viewModel;
        this.path = path;
        this.key = key;
    }

    @Override
    public void run() {
        // The records are deleted first, so the event's listeners and the reload both run after
        // the path's records are gone.
        MediaIndexer.getMediaDao().deleteByPath(path);
        LiveEventBus.get("reloadPrivateData").post(1);
        PrivateFolderDetailViewModel.reloadFolder(viewModel, key);
    }
}
