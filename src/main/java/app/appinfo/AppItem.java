/*
 * Row model for an app list, built on HiddenFolderInfo's folderName. It carries display and lock
 * flags and can be sent through a Parcel. It sorts by category, then pinned state, then normalised
 * name, and reports its priority as the adapter item type. Equality rests on folderName alone, so
 * two items for the same folder match whatever their other fields hold.
 */
package app.appinfo;

import adapterbase.MultiItem;
import app.storage2.HiddenFolderInfo;
import pinyin.PinyinHelper;

import java.util.List;

public class AppItem extends HiddenFolderInfo
        implements android.os.Parcelable, Comparable<AppItem>, MultiItem {
    public String name;
    public boolean pinned;
    public boolean hidden;
    public long timestamp;
    public boolean enabled;
    public boolean selected;
    public AppTier tier;
    public List<AppCategory> categories;
    public AppCategory category;
    public String iconUrl;
    public int priority = 1;
    public int count;
    /** A category header row of the recommend list (made with priority 2), not an app. */
    public boolean header;
    public int limit = 512;
    public String summary;

    public AppItem() {
    }

    public AppItem(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. tier, categories, category and
     * header are not written, so an unparcelled item has them null or false.
     */
    public AppItem(android.os.Parcel in) {
        name = in.readString();
        folderName = in.readString();
        pinned = in.readByte() != 0;
        hidden = in.readByte() != 0;
        timestamp = in.readLong();
        enabled = in.readByte() != 0;
        selected = in.readByte() != 0;
        iconUrl = in.readString();
        priority = in.readInt();
        count = in.readInt();
        limit = in.readInt();
        summary = in.readString();
    }

    public static final android.os.Parcelable.Creator<AppItem> CREATOR = new android.os.Parcelable.Creator<AppItem>() {
        @Override
        public AppItem createFromParcel(android.os.Parcel in) {
            return new AppItem(in);
        }

        @Override
        public AppItem[] newArray(int size) {
            return new AppItem[size];
        }
    };

    /**
     * Creates the list on first use and returns the live list, so a caller's additions stay on the
     * item.
     */
    public List<AppCategory> getCategories() {
        if (categories == null) {
            categories = new java.util.ArrayList<>();
        }
        return categories;
    }

    public void addCategory(AppCategory category) {
        if (categories == null) {
            categories = new java.util.ArrayList<>();
        }
        // Skips a category already present, so each one appears at most once.
        if (!categories.contains(category)) {
            categories.add(category);
        }
    }

    @Override
    public String getFolderName() {
        return folderName;
    }

    @Override
    public int compareTo(AppItem another) {
        // Categories sort in enum declaration order, Hot first and General last; both items need a
        // non-null category.
        int diff = category.compareTo(another.category);
        if (diff == 0) {
            // Pinned items map to "A" and sort before unpinned ones, which map to "B".
            diff = ((pinned ? "A" : "B").compareTo(another.pinned ? "A" : "B"));
            if (diff == 0) {
                String thisName = this.name;
                if (PinyinHelper.hasChinese(thisName)) {
                    thisName = PinyinHelper.toPinyin(this.name);
                }

                String otherName = another.name;
                if (PinyinHelper.hasChinese(otherName)) {
                    otherName = PinyinHelper.toPinyin(another.name);
                }
                // Chinese names are first turned into pinyin; then all whitespace is removed and
                // letters are uppercased. For example, "Chat App" becomes "CHATAPP" and sorts
                // after "calc" ("CALC"). Both names must be non-null.
                return thisName.replaceAll("\\s*", "").toUpperCase()
                        .compareTo(otherName.replaceAll("\\s*", "").toUpperCase());
            }
        }

        return diff;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AppItem)) {
            return false;
        }
        HiddenFolderInfo another = (HiddenFolderInfo) o;

        // folderName must be non-null on this item.
        return folderName.equals(another.folderName);
    }

    @Override
    public int getItemType() {
        // Priority doubles as the view type: 1 by default, 2 for header rows.
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeString(name);
        dest.writeString(folderName);
        dest.writeByte((byte) (pinned ? 1 : 0));
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(iconUrl);
        dest.writeInt(priority);
        dest.writeInt(count);
        dest.writeInt(limit);
        dest.writeString(summary);
    }

    public enum AppCategory {
        Hot,
        Social,
        System,
        Payment,
        Player,
        Games,
        General,
    }

    public enum AppTier {
        Hot, General
    }
}
