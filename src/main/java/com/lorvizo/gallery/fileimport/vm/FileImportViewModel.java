/*
 * Holds the state of an import screen that lists media from selected folders, and starts its
 * background loads. loadAsync and searchAndRefresh queue FileImportLoadTask, which reads
 * folderIds, filter and currentKey from here and posts its list to resultLiveData. refresh keeps
 * cachedItems, a synchronized copy of the items in folderIds.
 */
package com.lorvizo.gallery.fileimport.vm;

import androidx.lifecycle.MutableLiveData;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.global.base.BaseImportFileViewModel;

import app.media.bean.ImageBean;
import ui.livedata.SingleEventLiveData;
import loader.LoadResult;
import storage.StoragePermissions;
import util.ItemFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileImportViewModel extends BaseImportFileViewModel {

    public int mode;
    /**
     * Compared with each task's key; only a task with a matching key groups its items under day
     * headers.
     */
    public String currentKey;
    public int[] folderIds;
    /**
     * Optional. When set, each loaded item's isSelect is overwritten with the filter's verdict,
     * and any rejection makes the load unsuccessful.
     */
    public ItemFilter<ImageBean> filter;
    public MutableLiveData<LoadResult> resultLiveData = new SingleEventLiveData<>();
    /**
     * Written in a posted runnable and read when results are published, so it is wrapped as a
     * synchronized list.
     */
    public final List<ImageBean> cachedItems = Collections.synchronizedList(new ArrayList<>());

    /**
     * Does nothing while asyncTask is null. The key decides whether the task builds day headers.
     */
    public void loadAsync(String key, String keyword) {
        if (asyncTask == null) return;
        asyncTask.executeOnBackground(new FileImportLoadTask(this, keyword, key));
    }

    public void refresh(boolean force) {
        if (!StoragePermissions.hasStoragePermission()) {
            resultLiveData.postValue(LoadResult.of(cachedItems));
            return;
        }
        // A forced refresh reloads only the folders in folderIds, then swaps the cache in a posted
        // runnable. An empty cache is loaded the same way and then published. A non-empty cache is
        // published with setValue, so this path must run on the main thread.
        if (cachedItems.size() <= 0 || force) {
            if (asyncTask != null) {
                asyncTask.executeOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        List<ImageBean> data = privateViewModel.queryAll(folderIds);
                        SmartAsyncTask.create().post(new Runnable() {
                            @Override
                            public void run() {
                                cachedItems.clear();
                                cachedItems.addAll(data);
                                // A forced refresh only refills the cache; a load of an empty
                                // cache also publishes it.
                                if (!force) resultLiveData.postValue(LoadResult.of(cachedItems));
                            }
                        });
                    }
                });
            }
        } else {
            resultLiveData.setValue(LoadResult.of(cachedItems));
        }
    }

    /**
     * Queues a silent cache reload of the selected folders, then a keyword search whose result is
     * the one that gets posted.
     */
    public void searchAndRefresh(String key, String keyword) {
        refresh(true);
        if (asyncTask != null) {
            asyncTask.executeOnBackground(new FileImportLoadTask(this, keyword, key));
        }
    }
}
