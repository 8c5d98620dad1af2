/*
 * Builds the sectioned app lists for the lock home screen from the LockSettings app list and posts
 * them as a SparseArray to sectionsLiveData. A forced refresh with an empty list instead posts
 * empty sections and hands off to LockHomeReloadTask. When isAboveBase is true, section 0 holds
 * the hot and normal groups with title rows, section 1 the pinned apps and section 2 every app. In
 * that layout, nameCounts and badgeCounts receive letter-to-position maps for sections 0 and 1.
 * Otherwise, sections 0 to 6 hold all apps and each category, each sorted in place.
 */
package lock.home.task;

import android.text.TextUtils;
import android.util.SparseArray;


import app.animation.LockListHelper;
import app.appinfo.AppItem;
import app.lock.LockSettings;

import kotlin.collections.MapsKt;

import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.lock.ui.home.vm.LockHomeViewModel;

import hooks.ErrorHooks;

import pinyin.PinyinHelper;

import res.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LockHomeSortTask implements Runnable {
    public final LockHomeViewModel viewModel;
    public final boolean forceRefresh;

    public LockHomeSortTask(LockHomeViewModel viewModel, boolean forceRefresh) {
        this.viewModel = viewModel;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        List<AppItem> items = LockSettings.Holder.INSTANCE.appList;
        // Keys are section types, not positions; the capacity is sized from the number of visible
        // titles.
        SparseArray<List<AppItem>> sectionsData = new SparseArray<>(viewModel.getVisibleTitles().length);
        // Only a forced refresh with no apps triggers a reload. An empty list without forceRefresh
        // skips both branches and posts the empty array at the end.
        if (forceRefresh && ErrorHooks.isEmpty(items)) {
            // 先发布空分组，再重新加载应用列表
            viewModel.sectionsLiveData.postValue(sectionsData);
            SmartAsyncTask asyncTask = viewModel.asyncTask;
            // Without an async task on the view model, nothing is reloaded here and the posted
            // sections stay empty.
            if (asyncTask != null) {
                asyncTask.execute(new LockHomeReloadTask(viewModel));
            }
            return;
        }
        if (!ErrorHooks.isEmpty(items)) {
            if (viewModel.isAboveBase()) {
                {
                    System.currentTimeMillis();

                    // 全量数据一并放入对应的 Section 排序并显示
                    sectionsData.put(2, items);

                    // 热门应用
                    List<String> packageNames = LockSettings.Holder.INSTANCE.hotPackages;
                    HashMap<String, Boolean> hotPackageMap = new HashMap<>(MapsKt.mapCapacity(packageNames.size()));
                    final int HOT_PACKAGES_MAX_SIZE = 30;
                    List<String> hotPackageNames;
                    // Same 30-name cap as LockHomeGroupTask: only the head of the hot package list
                    // is consulted.
                    if (packageNames.size() > HOT_PACKAGES_MAX_SIZE) {
                        hotPackageNames = packageNames.subList(0, HOT_PACKAGES_MAX_SIZE);
                    } else {
                        hotPackageNames = packageNames;
                    }
                    for (String packageName : hotPackageNames) {
                        hotPackageMap.put(packageName, true);
                    }
                    List<AppItem> hotItems = new ArrayList<>();
                    List<AppItem> normalItems = new ArrayList<>();
                    List<AppItem> list1 = items;
                    for (AppItem item : list1) {
                        // Settings/Google Play 应用说明调整为特化说明
                        if (TextUtils.equals(item.folderName, "com.android.settings")) {
                            item.summary = ResourceUtils.formatString(2131755620,
                                    ResourceUtils.getString(2131755054)
                            );
                        } else if (TextUtils.equals(item.folderName, "com.android.vending")) {
                            item.summary = ResourceUtils.getString(2131755063);
                        }
                        // Pinned items go to section 1 and still get a tier, but never enter the
                        // hot or normal groups of section 0.
                        if (item.pinned) {
                            viewModel.getOrCreateList(sectionsData, 1).add(item);
                            if (hotPackageMap.get(item.folderName) != null) {
                                item.tier = AppItem.AppTier.Hot;
                            } else {
                                item.tier = AppItem.AppTier.General;
                            }
                        } else {
                            // Unpinned items are tiered and grouped by whether their package is
                            // among the capped hot names.
                            if (hotPackageMap.get(item.folderName) != null) {
                                item.tier = AppItem.AppTier.Hot;
                                hotItems.add(item);
                            } else {
                                item.tier = AppItem.AppTier.General;
                                normalItems.add(item);
                            }
                        }
                    }
                    {
                        Comparator<AppItem> comparator = LockListHelper.getInstance().itemComparator;
                        // Pinned apps are ordered with the general item comparator, not the hot
                        // comparator.
                        Collections.sort(viewModel.getOrCreateList(sectionsData, 1), comparator);

                        // Section 0 is a flat list mixing title rows and apps; its positions are
                        // what nameCounts refers to.
                        List<AppItem> list = viewModel.getOrCreateList(sectionsData, 0);
                        if (!hotItems.isEmpty()) {
                            Comparator<AppItem> hotComparator = LockSettings.Holder.INSTANCE.getHotAppComparator();
                            Collections.sort(hotItems, hotComparator);
                            AppItem hotTitle = new AppItem();
                            // The hot title row is a bare AppItem with priority 2 and a name from
                            // string resources; its summary is set only at level two.
                            hotTitle.name = ResourceUtils.getString(2131755645);
                            hotTitle.priority = 2;
                            if (viewModel.isLevelTwo()) {
                                hotTitle.summary = ">95%";
                            }
                            list.add(hotTitle);
                            list.addAll(hotItems);
                        }
                        if(!normalItems.isEmpty())
                        {
                            Collections.sort(normalItems, comparator);
                            AppItem normalTitle = new AppItem();
                            normalTitle.name = ResourceUtils.getString(2131755264);
                            normalTitle.priority = 2;
                            list.add(normalTitle);
                            list.addAll(normalItems);
                            HashMap<String, Integer> tempHashMap = new HashMap<>();
                            for (AppItem item : normalItems) {
                                // To pick the index key, leading whitespace is removed, Chinese
                                // names are converted to upper-case pinyin, and then the first
                                // character is taken.
                                String name = item.name.replaceAll("^\\s+", "");
                                if (PinyinHelper.hasChinese(name)) {
                                    name = PinyinHelper.toPinyin(name).toUpperCase();
                                }
                                if (name.isEmpty()) {
                                    continue;
                                }
                                char first = name.charAt(0);
                                if (first < 'A') {
                                    // 数字排最前
                                    if (!tempHashMap.containsKey("#")) {
                                        // Positions count from the start of section 0 with titles
                                        // included: one hot item gives hotTitle at 0, the hot item
                                        // at 1 and normalTitle at 2, so the first normal item is
                                        // at 3.
                                        tempHashMap.put("#", list.indexOf(item));
                                    }
                                } else if (first <= 'Z' || (first >= 'a' && first <= 'z')) {
                                    String nameShow = String.valueOf(name.toUpperCase().charAt(0));
                                    if (!tempHashMap.containsKey(nameShow)) {
                                        tempHashMap.put(nameShow, list.indexOf(item));
                                    }
                                } else {
                                    // Any other first character records & and ends the scan,
                                    // leaving later items without keys.
                                    tempHashMap.put("&", list.indexOf(item));
                                    break;
                                }
                            }
                            viewModel.nameCounts.postValue(tempHashMap);
                        }
                        else {
                            // With no normal items, the index is posted as null rather than as an
                            // empty map.
                            viewModel.nameCounts.postValue(null);
                        }
                    }


                    // This map is separate from the one inside the block above; it indexes the
                    // pinned section.
                    HashMap<String, Integer> tempHashMap = new HashMap<>();
                    List<AppItem> badgeItems = viewModel.getOrCreateList(sectionsData, 1);
                    for (AppItem item : badgeItems) {
                        String name = item.name.replaceAll("^\\s+", "");
                        if (PinyinHelper.hasChinese(name)) {
                            name = PinyinHelper.toPinyin(name).toUpperCase();
                        }
                        if (name.isEmpty()) {
                            continue;
                        }
                        char first = name.charAt(0);
                        if (first < 'A') {
                            // 数字排最前
                            if (!tempHashMap.containsKey("#")) {
                                // Positions here are within the pinned list itself, which has no
                                // title rows: with pinned apps named Alpha and Beta, A maps to 0
                                // and B to 1.
                                tempHashMap.put("#", badgeItems.indexOf(item));
                            }
                        } else if (first <= 'Z' || (first >= 'a' && first <= 'z')) {
                            String nameShow = String.valueOf(name.toUpperCase().charAt(0));
                            if (!tempHashMap.containsKey(nameShow)) {
                                tempHashMap.put(nameShow, badgeItems.indexOf(item));
                            }
                        } else {
                            // As in section 0, an unmatched first character stores & and stops the
                            // pinned scan.
                            tempHashMap.put("&", badgeItems.indexOf(item));
                            break;
                        }
                    }
                    // badgeCounts is posted even when empty, unlike nameCounts, which becomes
                    // null.
                    viewModel.badgeCounts.postValue(tempHashMap);
                }

                System.currentTimeMillis();
            } else {
                // Local section keys for the category layout; one app can land in several of them.
                int SECTION_TYPE_LIST_ALL = 0;
                int SECTION_TYPE_LIST_HOT = 1;
                int SECTION_TYPE_LIST_SOCIAL = 2;
                int SECTION_TYPE_LIST_SYSTEM = 3;
                int SECTION_TYPE_LIST_PAYMENT = 4;
                int SECTION_TYPE_LIST_PLAYER = 5;
                int SECTION_TYPE_LIST_GAMES = 6;
                // 按照分类装填数据
                sectionsData.put(SECTION_TYPE_LIST_ALL, items);
                for (AppItem item : items) {
                    // Each category check is independent, so an app tagged both Hot and Games
                    // appears in sections 1 and 6.
                    if (item.getCategories().contains(AppItem.AppCategory.Hot)) {
                        viewModel.getOrCreateList(sectionsData, SECTION_TYPE_LIST_HOT).add(item);
                    }
                    if (item.getCategories().contains(AppItem.AppCategory.Social)) {
                        viewModel.getOrCreateList(sectionsData, SECTION_TYPE_LIST_SOCIAL).add(item);
                    }
                    if (item.getCategories().contains(AppItem.AppCategory.System)) {
                        viewModel.getOrCreateList(sectionsData, SECTION_TYPE_LIST_SYSTEM).add(item);
                    }
                    if (item.getCategories().contains(AppItem.AppCategory.Payment)) {
                        viewModel.getOrCreateList(sectionsData, SECTION_TYPE_LIST_PAYMENT).add(item);
                    }
                    if (item.getCategories().contains(AppItem.AppCategory.Player)) {
                        viewModel.getOrCreateList(sectionsData, SECTION_TYPE_LIST_PLAYER).add(item);
                    }
                    if (item.getCategories().contains(AppItem.AppCategory.Games)) {
                        viewModel.getOrCreateList(sectionsData, SECTION_TYPE_LIST_GAMES).add(item);
                    }
                }
                // Iterates over the keys present in the array; section 1 uses the hot comparator
                // and every other section the general item comparator.
                for (int i = 0; i < sectionsData.size(); i++) {
                    int type = sectionsData.keyAt(i);
                    List<AppItem> listItem = sectionsData.get(type);
                    if (listItem != null) {
                        if (type == SECTION_TYPE_LIST_HOT) {
                            Comparator<AppItem> comparator = LockSettings.Holder.INSTANCE.getHotAppComparator();
                            Collections.sort(listItem, comparator);
                        } else {
                            Comparator<AppItem> comparator = LockListHelper.getInstance().itemComparator;
                            Collections.sort(listItem, comparator);
                        }
                    }
                }

            }
        }
        // Reached by both layouts and by a non-forced run with no apps, which posts an empty
        // array.
        viewModel.sectionsLiveData.postValue(sectionsData);
    }
}
