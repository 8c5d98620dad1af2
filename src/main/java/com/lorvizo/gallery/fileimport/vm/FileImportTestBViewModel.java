/*
 * Holds the state of an import screen that lists media split by type, and starts the background
 * work that fills it. search and searchAndRefresh queue FileImportTestBLoadTask, which posts
 * grouped sections to resultLiveData. refreshItems keeps cachedItems, a synchronized copy of all
 * items, and posts it as a flat result. The load task uses the static helpers addToSection and
 * addDateHeader to build day headers; both change the given MediaItem tracker and lists in place.
 * Without an asyncTask from the base class, search requests are dropped.
 */
package com.lorvizo.gallery.fileimport.vm;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.lifecycle.ExternalLiveData;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.global.base.BaseImportFileViewModel;

import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import kotlin.collections.MapsKt;
import loader.LoadResult;
import app.media2.MediaItem;
import storage.StoragePermissions;
import app.helper.DateFormatUtil;
import app.helper.AppHelper;
import app.gallery.ops.FileDisplayUtils;
import util.ItemFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FileImportTestBViewModel extends BaseImportFileViewModel {

    /**
     * Its length sets the expected size of sectionTitles.
     */
    public final int[] resIds = {
            2131755197,
            2131755618,
            2131755733,
            2131755177,
            2131755223,
    };

    public final Integer[] types = {
            0,
            1,
            2,
            64,
            32,
    };

    /**
     * Insertion-ordered. Sized with mapCapacity so resIds.length entries fit without rehashing.
     */
    public Map<Integer, String> sectionTitles = new LinkedHashMap<>(MapsKt.mapCapacity(resIds.length));
    public ExternalLiveData<LoadResult> resultLiveData = new ExternalLiveData<>();
    public ExternalLiveData<ImageBean> itemLiveData = new ExternalLiveData<>();

    /**
     * Reached from the background load and the main thread. It is cleared and refilled only inside
     * the runnable posted by refreshItems.
     */
    public final List<ImageBean> cachedItems = Collections.synchronizedList(new ArrayList<>());
    public ItemFilter<ImageBean> itemFilter;
    public int loadCount = 0;
    public boolean loading = false;
    public int loadMode;
    public boolean hasPending;
    public String keyword = "";
    public String sortKey = "";

    /**
     * Does nothing while asyncTask is null. Otherwise the queued task posts its sections to
     * resultLiveData when it finishes.
     */
    public void search(String keyword) {
        if (asyncTask == null) return;
        asyncTask.executeOnBackground(new FileImportTestBLoadTask(this, keyword));
    }

    public void refreshItems(boolean force) {
        // Without storage permission the current cache is posted as it is, which may be empty.
        if (!StoragePermissions.hasStoragePermission()) {
            resultLiveData.postValue(LoadResult.of(cachedItems));
            return;
        }
        // A forced refresh reloads every item in the background, then clears and refills the cache
        // together inside one posted runnable. An empty cache is loaded the same way and then
        // published. A non-empty cache is published with setValue, so this path must run on the
        // main thread.
        if (cachedItems.size() <= 0 || force) {
            if (asyncTask != null) {
                asyncTask.executeOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        List<ImageBean> data = privateViewModel.queryAll(null);
                        SmartAsyncTask.create().post(new Runnable() {
                            @Override
                            public void run() {
                                cachedItems.clear();
                                cachedItems.addAll(data);
                                // A forced refresh fills the cache silently; only a load of an
                                // empty cache publishes it.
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
     * Stores the folder now chosen (path in keyword, name in sortKey) under the keys the screen
     * reads back when it opens, before the new folder is searched.
     */
    public void onSaveDataBeforeSwitching() {
        AppHelper.putString("select_folder", keyword);
        AppHelper.putString("select_folder_name", sortKey);
    }

    public void searchAndRefresh(String keyword) {
        // Queues a silent full cache reload, then a grouped search for the keyword. The search is
        // what posts the visible result.
        refreshItems(true);
        if (asyncTask != null) {
            asyncTask.executeOnBackground(new FileImportTestBLoadTask(this, keyword));
        }
    }

    // Starts a new date header whenever the day changes and counts selected items per header.
    public static void addToSection(FileImportTestBViewModel viewModel, ImageBean imageBean, MediumBean mediumBean, MediaItem section, List<ImageBean> sectionItems) {
        // Items without a day string get no header and are not counted.
        if (TextUtils.isEmpty(mediumBean.lastModifiedDay)) return;
        ImageBean header = section.thumbnail;
        if (!mediumBean.lastModifiedDay.equals(section.name)) {
            // Closes the previous header. Width gets its entry count, and isSelect is true only
            // when position equals count, for example 2 selected of 2.
            if (header != null) {
                header.width = section.count;
                header.isSelect = section.position == section.count;
            }
            // The counters restart so that they describe only the new day.
            section.position = 0;
            section.count = 0;
            section.name = mediumBean.lastModifiedDay;
            header = new ImageBean();
            header.itemType = 1024;
            header.titleName = section.name;
            header.uri = FileDisplayUtils.formatDate(mediumBean.lastModified);
            section.thumbnail = header;
            sectionItems.add(header);
        }
        if (imageBean.isSelect) section.position++;
        section.count++;
        // Entries copy their header's formatted date into uri. If no header exists yet, uri is
        // left unchanged.
        if (header != null) imageBean.uri = header.uri;
    }

    // Makes sure the list starts with a header for today and puts a divider right after it.
    public static void addDateHeader(FileImportTestBViewModel viewModel, SparseArray<List<ImageBean>> sparseArray, int type, String today) {
        List<ImageBean> sectionItems = sparseArray.get(type);
        if (sectionItems == null) {
            sectionItems = new ArrayList<>();
            sparseArray.put(type, sectionItems);
        }
        // A list with one entry or none always gets a new header. A longer list keeps its first
        // element only if that element is a 1024 header whose uri equals today's formatted date.
        boolean exists = sectionItems.size() > 1;
        if (exists) {
            ImageBean imageBean = sectionItems.get(0);
            exists = imageBean != null && 1024 == imageBean.itemType && today.equals(imageBean.uri);
        }
        // The divider goes at index 1, right after the header, whether that header was found or
        // just inserted.
        int dividerIndex = 1;
        if (!exists) {
            ImageBean header = new ImageBean();
            header.itemType = 1024;
            // The title uses DateFormatUtil, while uri uses the FileDisplayUtils string that the
            // check above compares against.
            header.titleName = DateFormatUtil.formatDate(System.currentTimeMillis());
            header.uri = today;
            header.width = 0;
            sectionItems.add(0, header);
        }
        ImageBean divider = new ImageBean();
        divider.itemType = 1026;
        // The divider is typed like an entry (1026) and marked by showType 1024.
        divider.showType = 1024;
        sectionItems.add(dividerIndex, divider);
    }
}
