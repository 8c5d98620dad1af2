/*
 * Persists one app item's lock state and starts or stops the lock timer to match. A pinned item is
 * added once to the owner's lockedApps and inserted through intruderInfoDao. An unpinned item is
 * removed from the list and deleted by its folderName. List changes happen while synchronized on
 * the owner. The list size read there decides the timer: it starts when the list holds exactly one
 * item and stops when the list is empty.
 */
package app.lock;

import android.content.Context;

import app.animation.LockServiceManager;
import app.animation.TimerStopTask;
import app.appinfo.AppItem;
import app.global.MainApplication;
import app.helper.TaskExecutor;

import com.lorvizo.database.db.HiderDatabase;

import java.util.ArrayList;

/**
 * 更新每个 lock item 的加锁状态任务
 */
public class ItemPersistTask implements Runnable {

    public final AppItem item;
    public final LockSettings owner;

    public ItemPersistTask(LockSettings owner, AppItem item) {
        this.owner = owner;
        this.item = item;
    }


    @Override
    public void run() {
        if (item.pinned) {
            // 加锁
            boolean firstLock;
            synchronized (owner) {

                if (owner.lockedApps == null) {
                    owner.lockedApps = new ArrayList<>();
                }
                // The contains check means that re-running for an item already in the list does
                // not add a second entry.
                if (!owner.lockedApps.contains(item)) {
                    owner.lockedApps.add(item);
                }
                firstLock = owner.lockedApps.size() == 1;
            }

            HiderDatabase.getInstance(MainApplication.appContext).intruderInfoDao().insert(item);
            // 第一次加锁的时候，判断
            if (firstLock) {
                LockServiceManager.getInstance().startLockTimerAsync(MainApplication.appContext);
            }
        } else {
            // 解锁
            // 移除加锁应用
            boolean noneLocked;
            synchronized (owner) {
                owner.removeLockedApp(item);
                // The size is read inside the lock, so it reflects this removal rather than a
                // concurrent add.
                noneLocked = owner.lockedApps.size() <= 0;
            }
            // 删除加锁标记
            HiderDatabase.getInstance(MainApplication.appContext).intruderInfoDao().deleteByPackage(item.folderName);

            // 如果没有加锁app了，关闭定时器
            if (noneLocked) {
                LockServiceManager manager = LockServiceManager.getInstance();
                Context context = MainApplication.appContext;
                TaskExecutor.execute(new TimerStopTask(manager, context));
            }
        }
    }
}
