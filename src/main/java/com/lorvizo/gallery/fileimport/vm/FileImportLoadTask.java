/*
 * Builds the list for the import screen on a background thread and posts it to the view model's
 * resultLiveData. It queries images for the keyword within the view model's folderIds and marks
 * each one with the view model's filter. It can also group the images under day headers. Without
 * storage permission it posts an empty, unsuccessful result instead. Headers are built only when
 * this task's key equals the view model's currentKey. Each header stores in width how many entries
 * follow it, and in isSelect whether every one of them is selected.
 */
package com.lorvizo.gallery.fileimport.vm;

import android.text.TextUtils;

import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import loader.LoadResult;
import storage.StoragePermissions;
import app.gallery.ops.FileDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FileImportLoadTask implements Runnable {

    public final FileImportViewModel viewModel;
    public final String keyword;
    public final String key;

    public FileImportLoadTask(FileImportViewModel viewModel, String keyword, String key) {
        this.viewModel = viewModel;
        this.keyword = keyword;
        this.key = key;
    }

    @Override
    public void run() {
        // Posts an empty list with success false, so observers still receive a result.
        if (!StoragePermissions.hasStoragePermission()) {
            LoadResult result = new LoadResult(2);
            result.items = new ArrayList<>(1);
            result.success = false;
            viewModel.resultLiveData.postValue(result);
            return;
        }
        List<ImageBean> items = viewModel.privateViewModel.query(keyword, viewModel.folderIds);
        List<ImageBean> sectionBeans = new ArrayList<>(items.size());
        ImageBean section = null;
        String date = "";
        int count = 0, index = 0;
        // Only a task whose key matches the view model's current key inserts day headers; any
        // other task lists items flat.
        boolean dateMode = key.equals(viewModel.currentKey);
        boolean accept = true;
        for (ImageBean imageBean : items) {
            MediumBean mediumBean = imageBean.imageBean;
            if (mediumBean == null) continue;
            // The filter's verdict is written into isSelect as part of the test. One rejected item
            // makes the whole result unsuccessful, but that item is still listed.
            if (viewModel.filter != null && !(imageBean.isSelect = viewModel.filter.accept(imageBean))) {
                accept = false;
            }
            // Items with no day string are skipped here, so they are neither counted nor listed.
            if (TextUtils.isEmpty(mediumBean.lastModifiedDay)) continue;
            // A new day closes the previous header. Its width becomes the entry count, and
            // isSelect is true only if all entries were selected: 3 of 3 gives true, 2 of 3 gives
            // false.
            if (dateMode && !mediumBean.lastModifiedDay.equals(date)) {
                if (section != null) {
                    section.width = index;
                    section.isSelect = count == index;
                }
                date = mediumBean.lastModifiedDay;
                section = new ImageBean();
                section.itemType = 1024;
                section.titleName = date;
                section.uri = FileDisplayUtils.formatDate(mediumBean.lastModified);
                sectionBeans.add(section); {
                    count = 0; index = 0;
                }
            }
            if (imageBean.isSelect) count++;
            // Every listed item is tagged 1026. Once a header exists, the item copies the header's
            // formatted date into uri.
            index++; imageBean.itemType = 1026;
            if (section != null) {
                imageBean.uri = section.uri;
            }
            sectionBeans.add(imageBean);
        }
        // The last header is closed here because no later day change will close it.
        if (section != null) {
            section.width = index;
            section.isSelect = count == index;
        }
        LoadResult result = new LoadResult(2);
        result.items = sectionBeans;
        // Success needs at least one listed entry and no item rejected by the filter.
        result.success = sectionBeans.size() != 0 && accept;
        viewModel.resultLiveData.postValue(result);
    }
}
