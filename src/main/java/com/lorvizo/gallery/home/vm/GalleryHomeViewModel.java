/*
 * Turns a loaded image list into the gallery home's display items and publishes each result
 * through listState as a FolderListState, whose constructor code tells the kind of update: 5 for
 * the inherited menu items, 2 for the media list, and 12 for a page refresh. loadData runs a
 * backup sync and then the inherited load, which ends in onDataLoaded. That method rebuilds items
 * with an optional cloud-backup entry at the head, then either a create-folder entry or a cached
 * recommendation entry at the tail. onCleared tears down the RecoveryManager singleton and drops
 * pending main-thread work.
 */
package com.lorvizo.gallery.home.vm;

import veldaren.calculatorvault.photovault.hider.R;

import app.backup.BackupSyncTask;
import app.media.bean.ImageBean;
import app.hider.HiderConfig;
import app.helper.AppHelper;
import recommend.RecommendAppDataHelper;
import app.recovery.RecoveryManager;

import gallery.home.tasks.CreateDefaultFoldersTask;
import gallery.home.tasks.FolderListState;

import popup.ListItem;

import java.util.ArrayList;
import java.util.List;

public class GalleryHomeViewModel extends BasePrivateViewModel {
    /**
     * menuIds and menuIcons are parallel arrays: buildMenuItems pairs index i of one with index i
     * of the other, so both must keep the same length and order.
     */
    public final int[] menuIds = {R.string.select_to_hidden, R.string.create_new_album,
            R.string.vault_more_grid, R.string.cycle_bin, R.string.protect};
    public final int[] menuIcons = {R.drawable.gallery_ic_pop_select, R.drawable.gallery_ic_new_folder,
            R.drawable.gallery_ic_change_layout_type, R.drawable.gallery_ic_recycle_bin, R.drawable.base_ic_file_loss_protection};
    /**
     * Popup menu entries rebuilt by buildMenuItems; after filtering it can hold fewer entries than
     * the capacity given here.
     */
    public final List<ListItem> items2 = new ArrayList<>(menuIds.length);

    /**
     * Whether the last loaded list had no images; it starts false, and buildMenuItems runs only
     * when a load flips it.
     */
    public boolean empty;

    @Override
    public void initMenuItems() {
        super.initMenuItems();
        FolderListState state = new FolderListState(5);
        state.tagList = menuItems;
        listState.setValue(state);
    }

    /**
     * Set by onLoadStart and cleared by postState; it is volatile so that other threads see the
     * change.
     */
    public volatile boolean loading = false;
    public boolean dirty = false;

    @Override
    public void onLoadStart() {
        loading = true;
    }

    @Override
    public void loadData() {
        System.currentTimeMillis();
        // The sync runs on the calling thread, so the inherited load starts only after run()
        // returns.
        new BackupSyncTask().run();
        super.loadData();
    }

    @Override
    public void onDataLoaded(List<ImageBean> images) {
        // Emptiness is measured before the cloud entry is inserted, so a list holding only that
        // entry still counts as empty.
        boolean empty = images.size() <= 0;

        if (empty != this.empty) {
            this.empty = empty;
            buildMenuItems(empty);
        }
        items.clear();
        boolean flag = HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid();
        if (flag) {
            // Cloud backup entry at the top of the list
            ImageBean cloudBean = new ImageBean();
            // isSelect carries the "showCloudBackupFlag" preference, which defaults to true.
            cloudBean.isSelect = AppHelper.getBoolean("showCloudBackupFlag", true);
            cloudBean.itemType = 1024;
            // The entry is inserted into the caller's list, so images must be mutable.
            images.add(0, cloudBean);
        }
        items.addAll(images);

        if (empty) {
            // The cached recommendation entry is dropped, so the next non-empty load does not
            // append it.
            RecommendAppDataHelper.Holder.instance.settings = null;
            // 添加创建默认文件夹
            final ImageBean defaultBean = new ImageBean();
            // Item type 1023 marks the create-default-folder entry, which always sits last.
            defaultBean.itemType = 1023;
            items.add(defaultBean);
        } else {
            // flag is reused from the check above; the second argument is 1024 only while the
            // cloud entry heads the list.
            applyItemType(this.viewType, flag ? 1024 : 0);
            // This is the bean cached by attachToLastItem; it is re-appended at the tail only
            // while the space password is still valid.
            ImageBean settings = RecommendAppDataHelper.Holder.instance.settings;
            if (settings != null) {
                if (HiderConfig.SingletonHolder.INSTANCE.isSpacePasswordValid()) {
                    items.add(settings);
                }
            }
        }
        // Index -1 is posted as selectedIndex.
        postState(-1);
    }

    /**
     * With empty true, select_to_hidden and vault_more_grid are skipped, so 3 of the 5 entries
     * remain.
     */
    public final void buildMenuItems(boolean empty) {
        items2.clear();
        for (int i = 0; i < menuIds.length; i++) {
            int id = menuIds[i];
            if (!((id == R.string.select_to_hidden || id == R.string.vault_more_grid) && empty)) {
                ListItem item = new ListItem(id, menuIcons[i]);
                if (id == R.string.vault_more_grid) {
                    // 1026 is the list view type
                    boolean listMode = this.viewType == 1026;
                    // In list mode, iconRes gets the list label string and extra gets the list
                    // drawable; otherwise both keep the grid values.
                    item.iconRes = listMode ? R.string.vault_more_list : R.string.vault_more_grid;
                    item.extra = listMode ? R.drawable.gallery_ic_view_type_list : R.drawable.gallery_ic_change_layout_type;
                }
                items2.add(item);
            }
        }
    }

    public void startRecoveryTask() {
        // A "needRecoverBackup" value of 0, which is also the default when the key is unset, means
        // no recovery is pending.
        boolean flag = AppHelper.getInt("needRecoverBackup", 0) == 0;
        if (flag) {
            return;
        }

        if (asyncTask != null) {
            asyncTask.execute(new CreateDefaultFoldersTask(this));
        }
    }

    public void attachToLastItem(List<Object> list) {
        if (list == null) {
            return;
        }
        int count = this.items.size();
        if (count == 0) {
            return;
        }
        ImageBean lastBean = this.items.get(count - 1);
        // Only a trailing item of type 1028 accepts the list.
        if (lastBean == null || lastBean.itemType != 1028) {
            return;
        }
        lastBean.items = list;
        // Caching the bean lets onDataLoaded re-append it after a reload.
        RecommendAppDataHelper.Holder.instance.settings = lastBean;
        FolderListState state = new FolderListState(12);
        // page is the index of the last item; for example, 6 items give page 5.
        state.page = this.items.size() - 1;
        listState.setValue(state);
    }

    public final void postState(int index) {
        FolderListState state = new FolderListState(2);
        // The items list itself is handed over, so later changes to items show through this state.
        state.mediaList = items;
        state.selectedIndex = index;
        listState.setValue(state);
        loading = false;
    }

    @Override
    public void onCleared() {
        RecoveryManager manager = RecoveryManager.getInstance();
        if (manager.folders != null) {
            manager.folders.clear();
        }
        if (manager.files != null) {
            manager.files.clear();
        }
        if (manager.executor != null) {
            // shutdownNow interrupts running tasks; it runs before the field is nulled so the
            // threads are stopped and not left running.
            manager.executor.shutdownNow();
        }
        manager.running = false;
        manager.checking = true;
        manager.scanTask = null;
        manager.finishCallback = null;
        manager.executor = null;
        manager.files = null;
        manager.folders = null;
        RecoveryManager.instance = null;
        // A null token removes every pending callback and message on mainHandler.
        mainHandler.removeCallbacksAndMessages(null);
        super.onCleared();
    }
}
