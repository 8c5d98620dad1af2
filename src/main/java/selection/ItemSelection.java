package selection;

import app.media.bean.ImageBean;
import app.media.bean.MediumBean;

import com.lorvizo.gallery.home.component.SelectedTitleViewComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.listener.DebouncedClickListener;
import util.ItemFilter;

/**
 * Selection of the import screens. Selected files are kept per date group (the day the load
 * tasks head their groups with, MediumBean.lastModifiedDay) and, inside a group, by path, so a
 * reloaded list finds its selected files again (accept) and a group header can compare its
 * child count with the selected count of its group (indexOfKey). Selections outside the listed
 * items stay; in selectMode 2 select-all adds to them instead of replacing them.
 */
public class ItemSelection<T extends ImageBean> implements ItemFilter<T> {
    /** Selected items: date group → (path → item), in selection order. */
    public final LinkedHashMap<String, LinkedHashMap<String, T>> selectedMap = new LinkedHashMap<>();
    /** The listed items, headers included, as last given to replaceItems. */
    public List<T> items;
    /** itemType of the group headers in items; headers are never selected themselves. */
    public int headerType;
    public int selectMode;
    public SelectedTitleViewComponent titleView;

    public static String groupOf(ImageBean item) {
        MediumBean bean = item.imageBean;
        return bean == null || bean.lastModifiedDay == null ? "" : bean.lastModifiedDay;
    }

    /** A file row: has a medium bean and is no header. */
    public final boolean isFile(T item) {
        return item != null && item.imageBean != null && item.imageBean.path != null && item.itemType != headerType;
    }

    /**
     * Lists items; selected entries found again by path are replaced by the new objects, so an
     * import gets the beans now shown.
     */
    public void replaceItems(List<T> list, int headerType) {
        this.items = list;
        this.headerType = headerType;
        if (list != null && !selectedMap.isEmpty()) {
            for (T item : list) {
                if (!isFile(item)) continue;
                LinkedHashMap<String, T> group = selectedMap.get(groupOf(item));
                if (group != null && group.containsKey(item.imageBean.path)) {
                    group.put(item.imageBean.path, item);
                }
            }
        }
        notifyChanged();
    }

    /**
     * An item flagged isSelect is taken out of the selection, any other one is added; the flag
     * itself is left to the caller.
     */
    public void addItem(T item) {
        if (!isFile(item)) return;
        put(item, !item.isSelect);
        notifyChanged();
    }

    /** Adds (selected) or removes every file of batch at once. */
    public void setItemsSelected(boolean selected, List<T> batch) {
        if (batch == null) return;
        for (T item : batch) {
            if (isFile(item)) put(item, selected);
        }
        notifyChanged();
    }

    private void put(T item, boolean selected) {
        String key = groupOf(item);
        LinkedHashMap<String, T> group = selectedMap.get(key);
        if (selected) {
            if (group == null) {
                group = new LinkedHashMap<>();
                selectedMap.put(key, group);
            }
            group.put(item.imageBean.path, item);
        } else if (group != null) {
            group.remove(item.imageBean.path);
            if (group.isEmpty()) selectedMap.remove(key);
        }
    }

    /** How many files of the date group key are selected. */
    public int indexOfKey(String key) {
        LinkedHashMap<String, T> group = selectedMap.get(key == null ? "" : key);
        return group == null ? 0 : group.size();
    }

    public int getSelectedCount() {
        int count = 0;
        for (LinkedHashMap<String, T> group : selectedMap.values()) {
            count += group.size();
        }
        return count;
    }

    /** A new list of the selected items, in selection order. */
    public List<T> getSelectedItems() {
        ArrayList<T> list = new ArrayList<>(getSelectedCount());
        for (LinkedHashMap<String, T> group : selectedMap.values()) {
            list.addAll(group.values());
        }
        return list;
    }

    /** Whether a loaded item is one of the selected files. */
    @Override
    public boolean accept(T item) {
        if (!isFile(item)) return false;
        Map<String, T> group = selectedMap.get(groupOf(item));
        return group != null && group.containsKey(item.imageBean.path);
    }

    /** True when the listed items hold at least one file and every file is selected. */
    public boolean isAllSelected() {
        if (items == null) return false;
        boolean any = false;
        for (T item : items) {
            if (!isFile(item)) continue;
            if (!accept(item)) return false;
            any = true;
        }
        return any;
    }

    /**
     * Selects or unselects every listed item, headers' flags included. Outside selectMode 2,
     * selecting all first drops selections of files not listed.
     */
    public void setAllSelected(boolean selected) {
        if (items == null) return;
        if (selected && selectMode != 2) {
            selectedMap.clear();
        }
        for (T item : items) {
            if (item == null) continue;
            item.isSelect = selected;
            if (isFile(item)) put(item, selected);
        }
    }

    /** Shows the selected count and the all-checked state in the title. */
    public void notifyChanged() {
        if (titleView != null) {
            titleView.setCount(getSelectedCount());
            titleView.setAllChecked(isAllSelected());
        }
    }

    /** Lets the title's back, select-all or folder views report to listener. */
    public void bindListener(boolean enabled, DebouncedClickListener listener) {
        if (titleView != null && enabled) {
            titleView.setClickListener(listener);
        }
    }
}
