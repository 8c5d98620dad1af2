/*
 * Builds the recommended-apps list from the app list cached in the shared lock settings. When
 * caching is requested and that list is empty, it reports state 1 and submits a preload task
 * instead of publishing. Otherwise it flattens the apps into headers followed by their items,
 * preselects up to a cap of Hot apps into the caller's list, then publishes state 2 and the items.
 */
package com.lorvizo.lock.ui.password.vm;

import androidx.lifecycle.MutableLiveData;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import hooks.ErrorHooks;
import app.assets.DiagnosticsHelper;
import app.lock.LockSettings;
import app.lockstate.RecommendLockPreloadTask;
import app.appinfo.AppItem;
import app.helper.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommendLockViewModel extends BaseLifeCycleViewModel {
    /*推荐应用数据*/
    public MutableLiveData<List<AppItem>> itemsLiveData = new MutableLiveData<>();
    /*加载状态数据*/
    public MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    /**
     * The list is reused across loads: it is cleared and refilled whenever the app list is
     * non-empty and is published as the same instance each time.
     */
    public List<AppItem> cachedItems = new ArrayList<>();

    /**
     * defaultItems is filled in place, so the caller gets the preselected apps back through it.
     */
    public void loadRecommendedApps(List<AppItem> defaultItems,
                                    boolean useCached) {
        List<AppItem> appList = LockSettings.Holder.INSTANCE.appList;
        // An empty list without useCached skips the rebuild and publishes cachedItems as the last
        // load left them. The preload task is only submitted when asyncTask is set.
        if (useCached && ErrorHooks.isEmpty(appList)) {
            /* 重新加载 */
            stateLiveData.setValue(1);
            if (asyncTask != null) {
                asyncTask.execute(new RecommendLockPreloadTask(this));
            }
            return;
        }

        // Caps how many Hot apps are preselected; debug mode can override the cap from stored
        // settings.
        int defaultSelectCount = 5;
        if (DiagnosticsHelper.isDebugMode()) {
            defaultSelectCount = AppHelper.getInt("debug_default_select_count", 5);
        }

        if (!ErrorHooks.isEmpty(appList)) {
            cachedItems.clear();
            AppItem.AppCategory lastCategory = null;
            AppItem lastItem = null;
            int categoryCount = 0;
            for (AppItem appItem : appList) {
                // Clearing every app's flag first keeps selections on these shared objects from
                // carrying over from an earlier load.
                appItem.selected = false;
                /* 最多为 defaultSelectCount 个推荐值 */
                if (appItem.category == AppItem.AppCategory.Hot
                        && defaultItems.size() < defaultSelectCount) {
                    // Entries already in defaultItems count toward the cap, so with a cap of 5 and
                    // 2 passed in, at most the first 3 Hot apps in list order are preselected.
                    defaultItems.add(appItem);
                    appItem.selected = true;
                }
                // A header is inserted whenever consecutive apps differ in category, so the source
                // list must already be grouped; interleaved categories would produce repeated
                // headers.
                if (lastCategory == null || !lastCategory.equals(appItem.category)) {
                    if (lastItem != null) {
                        // Closes the previous group by storing its size on the header, and marks
                        // the header selected when the picks equal that size; for example, a Hot
                        // group of 4 apps with a cap of 5 yields 4 picks, so its header is
                        // selected.
                        lastItem.count = categoryCount;
                        if (defaultItems.size() > 0 && defaultItems.size() == categoryCount) {
                            lastItem.selected = true;
                        }
                    }
                    categoryCount = 0;
                    lastCategory = appItem.category;
                    AppItem categoryItem = new AppItem();
                    categoryItem.priority = 2;
                    categoryItem.category = lastCategory;
                    categoryItem.header = true;
                    lastItem = categoryItem;
                    cachedItems.add(categoryItem);
                }
                categoryCount++;
                cachedItems.add(appItem);
            }
            // The last group has no following category change, so its count is filled in after the
            // loop.
            if (lastItem != null) {
                lastItem.count = categoryCount;
            }
        }
        stateLiveData.setValue(2);
        itemsLiveData.setValue(cachedItems);
    }
}
