/*
 * Supplies the folder list for the move-to screen and performs the move on a background task.
 * loadData records one name per selected item as hiddenFolderPaths before the base class loads
 * folders, and onDataLoaded publishes the result as state 2. moveItems copies the selection into a
 * PrivateViewModel, then on asyncTask collects the media records of the selected folders or files,
 * points them at the target folder, writes them back in batches, and either deletes the source
 * folder rows or saves a file record before posting states 7 and 6 and a reload event.
 * toggleCreateItem adds or removes the create-folder entry at index 0.
 */
package com.lorvizo.gallery.home.moveto.vm;

import android.text.TextUtils;

import app.media.bean.VideoBean;
import app.media.bean.ImageBean;
import app.hider.HiderConfig;
import app.cloud3.MediaIndexer;
import app.cloud3.MediaFolderCache;
import app.cloud3.CallbackAdapter;
import folders.FolderItemsCollector;
import selection.SelectionHolder;
import gallery.home.tasks.FolderListState;
import sync.SyncCenter;
import app.helper.DateFormatUtil;
import app.animation.GalleryUtils;

import com.selvovan.basebusiness.PrivateViewModel;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.gallery.home.vm.BasePrivateViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MoveToViewModel extends BasePrivateViewModel {
    @Override
    public void loadData() {
        // A selected item that wraps a directory contributes its folder name and any other item
        // its file name; the list is assigned before super.loadData runs.
        List<ImageBean> selectItems = SelectionHolder.getInstance().items;
        ArrayList<String> paths = new ArrayList<>(selectItems.size());
        for (ImageBean item : selectItems) {
            if (item.directoryBean != null) {
                paths.add(item.directoryBean.folderName);
            } else {
                paths.add(item.fileName);
            }
        }
        hiddenFolderPaths = paths;
        // moveItems returns early while this is null, so loadData must run before a move.
        privateViewModel = new PrivateViewModel();
        super.loadData();
    }

    @Override
    public void onDataLoaded(List<ImageBean> hiddenFolderBeans) {
        // items is cleared first so a reload replaces the previous list rather than appending to
        // it.
        items.clear();
        hiddenFolderBeans.add(0, new ImageBean());
        items.addAll(hiddenFolderBeans);
        if (hiddenFolderBeans.size() <= 0) {
            ImageBean newBean = new ImageBean();
            newBean.itemType = 1023;
            items.add(newBean);
        } else {
            applyItemType(viewType, 1027);
        }
        FolderListState state = new FolderListState(2);
        // The state carries the view model's own items list, which the activity hands to the
        // adapter.
        state.mediaList = items;
        listState.setValue(state);
    }

    public void moveItems(String moveType,String folderName) {
        SmartAsyncTask decryptTask = asyncTask;
        // Without the PrivateViewModel from loadData or the base class's task, or with an empty
        // selection, nothing is moved and no state is posted.
        if (privateViewModel == null || decryptTask == null) return;
        List<ImageBean> selectedItems = SelectionHolder.getInstance().items;
        if (selectedItems != null && selectedItems.size() > 0) {

            for (ImageBean item : selectedItems) {
                // selectedItems is a HashSet, so an item added twice is kept once.
                privateViewModel.selectedItems.add(item);
            }

            // An empty or null source name leaves privateViewModel.path unchanged.
            if (!TextUtils.isEmpty(moveType)) {
                privateViewModel.path = moveType;
            }
            decryptTask.execute(new Runnable() {
                @Override
                public void run() {
                    PrivateViewModel viewModel = privateViewModel;
                    String targetFolder = folderName;
                    String spaceKey = HiderConfig.getEncodedSpacePassword();
                    HashSet<ImageBean> selected = viewModel.selectedItems;
                    // Locking on the PrivateViewModel serialises moves that share it, and the set
                    // is copied to a list so items can be read by index.
                    synchronized (viewModel) {
                        ArrayList<ImageBean> moveList = new ArrayList<>(selected);
                        if (!GalleryUtils.isListEmpty(moveList) && !TextUtils.isEmpty(targetFolder)) {
                            try {
                                SyncCenter.instance.tracker.setBusy(true);
                                ArrayList<String> keys = new ArrayList<>();
                                ArrayList<VideoBean> files = new ArrayList<>();
                                // The first item decides the mode for the whole list: directory
                                // items give folder names as keys and FolderItemsCollector fills
                                // files, otherwise image paths are keys and CallbackAdapter fills
                                // files.
                                if (moveList.get(0).directoryBean != null) {
                                    for (int i = 0; i < moveList.size(); i++) {
                                        keys.add(moveList.get(i).directoryBean.folderName);
                                    }
                                    MediaIndexer.applyInBatchesSync(keys, new FolderItemsCollector(spaceKey, files));
                                } else {
                                    for (int i = 0; i < moveList.size(); i++) {
                                        keys.add(moveList.get(i).imageBean.path);
                                    }
                                    MediaIndexer.applyInBatchesSync(keys, new CallbackAdapter(files, 2));
                                }
                                if (GalleryUtils.isListNotEmpty(files)) {
                                    long now = System.currentTimeMillis();
                                    HashMap<String, String> folderMap = new HashMap<>();
                                    // Every record gets the target as cover plus one shared
                                    // timestamp and its formatted date; folderMap keeps the first
                                    // entry per distinct genre, each mapped to the same target.
                                    for (int i = 0; i < files.size(); i++) {
                                        VideoBean file = files.get(i);
                                        if (!folderMap.containsKey(file.genre)) {
                                            folderMap.put(file.genre, targetFolder);
                                        }
                                        file.cover = targetFolder;
                                        file.modifiedTime = now;
                                        file.language = DateFormatUtil.format(now);
                                    }
                                    // update in batches of 500
                                    if (files.size() > 500) {
                                        List parts = MediaIndexer.split(files,
                                                files.size() % 500 == 0 ? files.size() / 500
                                                : files.size() / 500 + 1);
                                        for (int i = 0; i < parts.size(); i++) {
                                            MediaIndexer.getMediaDao().updateMediaList((List) parts.get(i));
                                        }
                                    } else {
                                        MediaIndexer.getMediaDao().updateMediaList(files);
                                    }
                                    SyncCenter.instance.tracker.onItemsMoved(folderMap, true);
                                    if (moveList.get(0).directoryBean != null) {
                                        try {
                                            // the target folder itself is kept
                                            int indexOf = keys.indexOf(targetFolder);
                                            if (indexOf >= 0) {
                                                keys.remove(indexOf);
                                            }
                                            // delete in batches of 900
                                            if (keys.size() > 900) {
                                                List parts = MediaIndexer.split(keys,
                                                        keys.size() % 900 == 0 ? keys.size() / 900
                                                        : keys.size() / 900 + 1);
                                                for (int i = 0; i < parts.size(); i++) {
                                                    MediaIndexer.getFolderDao().deleteFolders((List) parts.get(i), spaceKey);
                                                }
                                            } else {
                                                MediaIndexer.getFolderDao().deleteFolders(keys, spaceKey);
                                            }
                                        } catch (Exception e) {
                                            // A failed delete is only printed, so the snapshot
                                            // export and clearing of the selection still run.
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // File moves delete no folder rows; the file record is
                                        // saved with the same space key instead.
                                        viewModel.saveFileRecord(spaceKey);
                                    }
                                    MediaIndexer.exportSnapshot();
                                    viewModel.clearSelected();
                                }
                            } finally {
                                // The cache is disabled even when an update or delete above
                                // throws.
                                MediaFolderCache.getInstance().disable();
                            }
                        }
                    }
                    // These posts run after the lock is released whether or not anything was
                    // moved, with the reload event between state 7 and state 6.
                    listState.postValue(new FolderListState(7));
                    LiveEventBus.get("reloadPrivateData").post(31);
                    listState.postValue(new FolderListState(6));
                }
            });
        }
    }

    /**
     * Returns true only when the list changed: adding inserts a new 1027 bean at index 0 unless
     * one is already there, and removing drops index 0 only if it is that bean; an empty list is
     * never changed. For example [A, B] with add becomes [create, A, B] and returns true, and a
     * second add returns false.
     */
    public boolean toggleCreateItem(List<ImageBean> dataList, boolean add) {
        if (dataList.size() > 0) {
            if (add && dataList.get(0).itemType != 1027) {
                ImageBean createItem = new ImageBean();
                createItem.itemType = 1027;
                dataList.add(0, createItem);
                return true;
            } else if (!add && dataList.get(0).itemType == 1027) {
                dataList.remove(0);
                return true;
            }
        }
        return false;
    }
}
