/*
 * Marks every given app item as pinned and appends them all to the owner's lockedApps, creating
 * that list when it is null. It then inserts them in one batch through intruderInfoDao. Items
 * already in the list are appended again, and the owner is not locked.
 */
package app.lock;

import app.appinfo.AppItem;
import app.global.MainApplication;
import app.storage2.HiddenFolderInfo;

import com.lorvizo.database.db.HiderDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新锁列表
 */
public class SaveItemsTask implements Runnable {

    public final LockSettings owner;
    public final List items;

    public SaveItemsTask(LockSettings owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {

        List<HiddenFolderInfo> appItems = new ArrayList<>(items.size());
        for (Object bean : items) {
            // Each element must be an AppItem; any other type throws ClassCastException.
            AppItem p = (AppItem) bean;
            p.pinned = true;
            appItems.add(p);
        }
        if(owner.lockedApps == null) {
            owner.lockedApps = new ArrayList<>();
        }
        if (items != null) {
            owner.lockedApps.addAll(items);
        }
        HiderDatabase.getInstance(MainApplication.appContext).intruderInfoDao().insertAll(appItems);
    }
}
