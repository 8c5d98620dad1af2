/*
 * Supplies the album list for the share-import screen. Albums are loaded only when storage
 * permission is present. Each loaded list gets a head item that is marked as the create-folder
 * entry (type 1027) before it is posted as state type 2. toggleSection adds or removes that head
 * entry in whatever list it is given, and selectedItems holds the files that are to be imported.
 */
package com.lorvizo.gallery.home.shareimport.vm;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.gallery.home.vm.BasePrivateViewModel;

import app.media.bean.ImageBean;

import gallery.home.tasks.FolderListState;

import storage.StoragePermissions;

import ui.livedata.SingleEventLiveData;

import java.util.List;

public class ShareImportViewModel extends BasePrivateViewModel {
    /**
     * startImport reads this list through getValue, and the activity's observer treats an empty
     * list as nothing importable.
     */
    public SingleEventLiveData<List<ImageBean>> selectedItems = new SingleEventLiveData<>();

    @Override
    public void loadData() {
        // Without storage permission, no PrivateViewModel is created and the base query is not
        // started.
        if(StoragePermissions.hasStoragePermission()){
            privateViewModel = new PrivateViewModel();
            super.loadData();
        }
    }

    @Override
    public void onDataLoaded(List<ImageBean> result) {
        // This is called on the main thread, posted from loadRunnable; items is rebuilt completely
        // on every load.
        items.clear();
        // The placeholder is always at index 0 and is turned into the 1027 entry by applyItemType.
        result.add(0, new ImageBean());
        items.addAll(result);
        if (result.size() <= 0) {
            ImageBean imageBean = new ImageBean();
            imageBean.itemType = 1023;
            items.add(imageBean);
        } else {
            // The head item becomes 1027, and the other items take the current viewType unless
            // they are 1028.
            applyItemType(viewType, 1027);
        }
        FolderListState state = new FolderListState(2);
        state.mediaList = items;
        listState.setValue(state);
    }

    /**
     * The list is changed in place, and the method returns true only if it actually changed.
     * Adding inserts a fresh 1027 item at index 0 if none is there, and removing drops index 0
     * only if it is 1027. An empty list always gives false.
     */
    public boolean toggleSection(List<ImageBean> items, boolean add) {
        int size = items.size();
        if (size > 0) {
            if(add){
                boolean hasAdd = items.get(0).itemType == 1027;
                if(!hasAdd){
                    ImageBean imageBean = new ImageBean();
                    imageBean.itemType = 1027;
                    items.add(0,imageBean);
                    return true;
                }
            } else {
                ImageBean firstItem = items.get(0);
                boolean hasAdd = firstItem.itemType == 1027;
                if(hasAdd){
                    items.remove(0);
                    return true;
                }
            }
        }
        return false;
    }

}
