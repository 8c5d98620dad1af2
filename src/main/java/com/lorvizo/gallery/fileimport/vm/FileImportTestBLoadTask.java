/*
 * Groups the images found for a keyword into per-type lists on a background thread, then posts
 * them keyed by media type to the view model's resultLiveData. Key 0 collects every item across
 * all types. Each list gets day headers through FileImportTestBViewModel.addToSection, with one
 * MediaItem per list tracking its open header. After grouping, the last header of each list is
 * closed, and lists 0 and 1 get a today header plus a divider from addDateHeader. Without storage
 * permission an empty sections array is posted.
 */
package com.lorvizo.gallery.fileimport.vm;

import android.util.SparseArray;

import app.media.bean.ImageBean;
import app.media.bean.MediumBean;
import loader.LoadResult;
import app.media2.MediaItem;
import storage.StoragePermissions;
import app.gallery.ops.FileDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FileImportTestBLoadTask implements Runnable{
    
    public final FileImportTestBViewModel viewModel;
    public final String keyword;

    public FileImportTestBLoadTask(FileImportTestBViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        if (!StoragePermissions.hasStoragePermission()) {
            LoadResult result = new LoadResult(2);
            result.sections = new SparseArray<>(1);
            viewModel.resultLiveData.postValue(result);
            return;
        }
        List<ImageBean> items = viewModel.privateViewModel.query(keyword, null);
        // With loadMode 1 the query result is discarded, so the posted lists hold only the today
        // headers and dividers added below.
        if (viewModel.loadMode == 1) items.clear();
        SparseArray<List<ImageBean>> sparseArray = new SparseArray<>(5);
        SparseArray<MediaItem> sectionArray = new SparseArray<>(5);
        List<ImageBean> allSectionBeans = new ArrayList<>(items.size());
        // The combined list and its tracker are stored under key 0 first, so every item can also
        // be added there.
        sparseArray.put(0, allSectionBeans);
        MediaItem allSection = new MediaItem();
        sectionArray.put(0, allSection);
        for (ImageBean imageBean : items) {
            MediumBean mediumBean = imageBean.imageBean;
            if (mediumBean == null) continue;
            imageBean.itemType = 1026;
            // isSelect is set only when a filter is present; otherwise the item keeps its earlier
            // value.
            if (viewModel.itemFilter != null) {
                imageBean.isSelect = viewModel.itemFilter.accept(imageBean);
            }
            // A list and a tracker are created the first time a type appears. The array therefore
            // holds only types that occur, plus key 0 and, later, key 1.
            List<ImageBean> sectionBeans = sparseArray.get(mediumBean.type);
            MediaItem section = sectionArray.get(mediumBean.type);
            if (section == null) {
                section = new MediaItem();
                sectionArray.put(mediumBean.type, section);
            }
            if (sectionBeans == null) {
                sectionBeans = new ArrayList<>();
                sparseArray.put(mediumBean.type, sectionBeans);
            }
            // addToSection may add a header before the item is appended, so each day's header
            // comes before its entries in both the type list and the combined list.
            FileImportTestBViewModel.addToSection(viewModel, imageBean, mediumBean, section, sectionBeans);
            FileImportTestBViewModel.addToSection(viewModel, imageBean, mediumBean, allSection, allSectionBeans);
            sectionBeans.add(imageBean);
            allSectionBeans.add(imageBean);
        }
        MediaItem section;
        // addToSection closes a header only when a new day starts, so the open header of every
        // list is closed here. Width gets the entry count, and isSelect records whether all
        // entries were selected.
        for (int i = 0; i < sectionArray.size(); i++) {
            section = sectionArray.valueAt(i);
            if (section == null) continue;
            ImageBean thumb = section.thumbnail;
            if (thumb == null) continue;
            thumb.width = section.count;
            thumb.isSelect = section.position == section.count;
        }
        // Today's date is formatted once, so both addDateHeader calls compare against the same
        // string.
        String today = FileDisplayUtils.formatDate(System.currentTimeMillis());
        FileImportTestBViewModel.addDateHeader(viewModel, sparseArray, 0, today);
        FileImportTestBViewModel.addDateHeader(viewModel, sparseArray, 1, today);
        int total = sparseArray.get(0).size();
        LoadResult result = new LoadResult(2);
        result.sections = sparseArray;
        viewModel.resultLiveData.postValue(result);
    }
}
