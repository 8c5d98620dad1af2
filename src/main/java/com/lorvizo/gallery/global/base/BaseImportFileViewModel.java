/*
 * Base view model that holds the PrivateViewModel and the menu list of FileTypeIcon entries.
 * importFiles runs on a background task: it loads the given items into the shared selection set,
 * then finds or creates this path's folder record under the PrivateViewModel lock and passes it to
 * removeSelected. It can then post a success event. initMenuItems builds the menu list once.
 */
package com.lorvizo.gallery.global.base;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.cloud3.MediaIndexer;
import app.hider.HiderConfig;
import app.media.bean.ImageBean;
import app.media.bean.MediaFileBean;
import app.media2.FileTypeIcon;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BaseImportFileViewModel extends BaseLifeCycleViewModel {
    public PrivateViewModel privateViewModel;
    public final int[] tabTitleIds = {2131755618, 2131755733, 2131755223, 2131755177};
    public final List<FileTypeIcon> menuItems = new ArrayList<>(this.tabTitleIds.length - 1);

    /**
     * Does nothing when privateViewModel is null; it uses asyncTask, or a new SmartAsyncTask when
     * asyncTask is null.
     */
    public void importFiles(final List<ImageBean> items, final String path, final boolean notifySuccess) {
        if (privateViewModel == null) {
            return;
        }
        SmartAsyncTask task = this.asyncTask;
        if (task == null) {
            task = SmartAsyncTask.create();
        }

        task.executeOnBackground(new Runnable() {
            public void run() {
                // The shared set is cleared first, so it holds only this call's items when
                // removeSelected runs.
                HashSet<ImageBean> selectedSet = privateViewModel.selectedItems;
                selectedSet.clear();
                for (ImageBean item : items) {
                    selectedSet.add(item);
                }
                PrivateViewModel viewModel = privateViewModel;
                String currentPath = path;
                String password = HiderConfig.getEncodedSpacePassword();
                synchronized (viewModel) {
                    // Reuses the stored record for this path and password, or creates one, then
                    // hands it to removeSelected under the lock that reloadFolder also takes.
                    MediaFileBean existingFile = MediaIndexer.getFolderDao().findFile(currentPath, password);
                    if (existingFile != null) {
                        viewModel.removeSelected(existingFile, password);
                    } else {
                        existingFile = viewModel.createTask(currentPath, password);
                        viewModel.removeSelected(existingFile, password);
                    }
                }
                // The event carries 1 and is posted after the locked update finishes, and only
                // when notifySuccess is true.
                if (notifySuccess) {
                    LiveEventBus.get("importSingleFileSuccess", Integer.class).post(1);
                }
            }
        });
    }

    /**
     * Runs only while the list is empty, adding one leading entry, one per tab title and one
     * trailing entry, six in all; later calls add nothing.
     */
    public void initMenuItems() {
        if (this.menuItems.size() <= 0) {
            this.menuItems.add(new FileTypeIcon(2131755050));
            for (int titleId : this.tabTitleIds) {
                this.menuItems.add(new FileTypeIcon(titleId));
            }
            this.menuItems.add(new FileTypeIcon(2131755258));
        }
    }

}
