/*
 * Rebuilds the grouped app list for the lock home screen from the view model's current items.
 * Unpinned items are split into hot and normal groups by package name. Each group is sorted and
 * preceded by a title row, and the combined list is posted to listItems. Alongside it, nameCounts
 * receives a map from index letters to the first position of each letter within that combined
 * list.
 */
package lock.home.task;

import app.animation.LockListHelper;
import app.appinfo.AppItem;
import app.lock.LockSettings;

import kotlin.collections.MapsKt;

import com.lorvizo.lock.ui.home.vm.LockHomeViewModel;

import pinyin.PinyinHelper;

import res.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LockHomeGroupTask implements Runnable {
    public final LockHomeViewModel viewModel;

    public LockHomeGroupTask(LockHomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // 热门应用
        List<String> packageNames = LockSettings.Holder.INSTANCE.hotPackages;
        HashMap<String, Boolean> hotPackageMap = new HashMap<>(MapsKt.mapCapacity(packageNames.size()));
        final int HOT_PACKAGES_MAX_SIZE = 30;
        List<String> hotPackageNames;
        // Only the first 30 hot package names are used; a shorter list is taken whole. Items are
        // matched against them by folderName.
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
        // A null items list is replaced with an empty one, which yields an empty listItems and a
        // null nameCounts.
        if (viewModel.items == null) {
            viewModel.items = new ArrayList<>();
        }
        List<AppItem> list1 = viewModel.items;
        for (AppItem item : list1) {
            // Pinned items are left out of both groups.
            if (item.pinned) {
                continue;
            }
            if (hotPackageMap.get(item.folderName) != null) {
                hotItems.add(item);
            } else {
                normalItems.add(item);
            }
        }
        Comparator<AppItem> comparator = LockListHelper.getInstance().itemComparator;

        List<AppItem> list = new ArrayList<>();

        if (!hotItems.isEmpty()) {
            Comparator<AppItem> hotComparator = LockSettings.Holder.INSTANCE.getHotAppComparator();
            Collections.sort(hotItems, hotComparator);
            // Title rows are plain AppItems with priority 2 and a name from string resources; the
            // hot title gets a summary only at level two.
            AppItem hotTitle = new AppItem();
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
                // Leading whitespace is stripped, and names containing Chinese become upper-case
                // pinyin, so the first character decides the index letter.
                String name = item.name.replaceAll("^\\s+", "");
                if (PinyinHelper.hasChinese(name)) {
                    name = PinyinHelper.toPinyin(name).toUpperCase();
                }
                if (name.isEmpty()) {
                    continue;
                }
                char first = name.charAt(0);
                // Characters below 'A', such as digits, share the # key, which keeps the position
                // of the first such item.
                if (first < 'A') {
                    // 数字排最前
                    if (!tempHashMap.containsKey("#")) {
                        // Positions come from the combined list with titles included: with two hot
                        // items the list starts hotTitle, hot, hot, normalTitle, so the first
                        // normal item sits at index 4.
                        int index = list.indexOf(item);
                        tempHashMap.put("#", index);
                    }
                } else if (first <= 'Z' || (first >= 'a' && first <= 'z')) {
                    String nameShow = String.valueOf(name.toUpperCase().charAt(0));
                    if (!tempHashMap.containsKey(nameShow)) {
                        int index = list.indexOf(item);
                        tempHashMap.put(nameShow, index);
                    }
                } else {
                    // Any other first character records & and stops the scan, so later normal
                    // items add no keys.
                    int index = list.indexOf(item);
                    tempHashMap.put("&", index);
                    break;
                }
            }
            viewModel.nameCounts.postValue(tempHashMap);
        }
        else {
            viewModel.nameCounts.postValue(null);
        }
        viewModel.listItems.postValue(list);
    }

}
