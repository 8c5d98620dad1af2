/*
 * Loads the recycle-bin items for the list screen and publishes them through itemsLiveData, which
 * is the same LiveData object as recycleModel.fileItems. refresh posts a lone empty-state item
 * when storage permission is missing, and otherwise runs loadItems on the inherited asyncTask.
 * loadItems queries the media index for trashed media, keeps the ones filterRecycled returns and
 * marks each one as an item row. It then puts a header row first, adding an empty-state row when
 * there are no items. The type codes it sets are the ones RecycleBinAdapter registers.
 */
package com.lorvizo.gallery.recycle.vm;

import androidx.lifecycle.MutableLiveData;

import com.selvovan.basebusiness.RecycleModel;
import com.selvovan.basebusiness.edit.EditModel;
import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import app.media.bean.ImageBean;
import app.media.bean.MediumBean;

import storage.StoragePermissions;

import app.helper.AppHelper;

import app.cloud3.MediaIndexer;

import app.animation.GalleryUtils;

import app.hider.HiderConfig;

import livedata.ModelLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RecycleBinViewModel extends BaseLifeCycleViewModel {

    public HashSet<ImageBean> selectedItems = new HashSet<>();

    public RecycleModel recycleModel;

    public EditModel editModel = new EditModel();

    public MutableLiveData<List<ImageBean>> itemsLiveData;

    public RecycleBinViewModel() {
        recycleModel = new RecycleModel();
        // fileItems is created here only if RecycleModel has not already set it, and itemsLiveData
        // is aliased to it so that observers of either see the same posts.
        if (recycleModel.fileItems == null) recycleModel.fileItems = new ModelLiveData<>();
        itemsLiveData = recycleModel.fileItems;
    }

    /**
     * Runs on a background thread, which is why the result goes out with postValue rather than
     * setValue.
     */
    public static void loadItems(RecycleBinViewModel mViewModel) {
        RecycleModel recycleModel = mViewModel.recycleModel;
        String nosSpaceCode = HiderConfig.getEncodedSpacePassword();
        List<ImageBean> items = null;
        // The query and the filter run while holding the lock on recycleModel, so this step does
        // not overlap other code that synchronizes on the same model.
        synchronized (recycleModel) {
            List<MediumBean> temps = MediaIndexer.getMediaDao().query(AppHelper.buildTrashQuery(0, "", nosSpaceCode));
            if (!GalleryUtils.isListEmpty(temps)) {
                items = recycleModel.filterRecycled(temps);
            }
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        for (int i = 0; i < items.size(); i++) {
            ImageBean item = items.get(i);
            // The adapter treats hidden as the file still being on disk: true makes it load a
            // thumbnail or draw a cover.
            item.hidden = new File(item.imageBean.path).exists();
            item.itemType = 1025;
        }

        // Posted lists always start with the header. With no items the list is [header, empty],
        // and with n items it is [header, item1 … itemn].
        if (items.size() <= 0) {
            ImageBean item = new ImageBean();
            item.itemType = 1023;
            items.add(item);
        }
        ImageBean header = new ImageBean();
        header.itemType = 1024;
        items.add(0, header);
        mViewModel.itemsLiveData.postValue(items);
    }

    public void refresh() {
        if (!StoragePermissions.hasStoragePermission()) {
            // Without storage permission the posted list holds only the empty-state row, with no
            // header.
            List<ImageBean> items = new ArrayList<>(1);
            ImageBean item = new ImageBean();
            item.itemType = 1023;
            items.add(item);
            itemsLiveData.postValue(items);
            return;
        }
        // With no asyncTask set, refresh does nothing and nothing is posted.
        if (asyncTask == null) return;

        asyncTask.execute(new Runnable() {
            @Override
            public void run() {
                RecycleBinViewModel.loadItems(RecycleBinViewModel.this);
            }
        });
    }
}
