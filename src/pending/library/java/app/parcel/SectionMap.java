/*
 * Holds named sections, each a map from key to ParcelableEntry, plus a title. The constructor
 * takes the parcelled form, a list of ItemGroup, flattens it into nested maps and points each
 * entry's sectionMap at this object. writeToParcel turns the maps back into ItemGroup objects. A
 * SectionMap written out and read again through SectionMapCreator therefore keeps its sections,
 * keys and title.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.l_2;

import app.parcelio.AbstractParcelable;
import hooks.ErrorHooks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SectionMap extends AbstractParcelable {
    public static final Parcelable.Creator<SectionMap> CREATOR = new SectionMapCreator();
    public final int version;
    public final HashMap<String, Map<String, ParcelableBase.ParcelableEntry<?, ?>>> sections;
    public final String title;

    public SectionMap(int version, ArrayList<ItemGroup> groups, String title) {
        this.version = version;
        HashMap sectionsMap = new HashMap<>();
        // groups must not be null, and each group's items must be non-null. A repeated group name
        // or key overwrites the earlier one, so a group with key x set to 1 and then to 2 keeps
        // only 2.
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            ItemGroup itemGroup = groups.get(i);
            String name = itemGroup.name;
            HashMap entries = new HashMap<>();
            ArrayList<ItemEntry> items = itemGroup.items;
            Objects.requireNonNull(items, "null reference");
            int itemCount = items.size();
            for (int j = 0; j < itemCount; j++) {
                ItemEntry itemEntry = itemGroup.items.get(j);
                entries.put(itemEntry.key, itemEntry.value);
            }
            sectionsMap.put(name, entries);
        }
        this.sections = sectionsMap;
        // A null title is rejected only after the maps are built.
        Objects.requireNonNull(title, "null reference");
        this.title = title;
        // every entry points back to the map that holds it
        for (String key : this.sections.keySet()) {
            Map<String, ParcelableBase.ParcelableEntry<?, ?>> map = this.sections.get(key);
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                // A null value in any section throws a NullPointerException here.
                map.get((String) it.next()).sectionMap = this;
            }
        }
    }

    /**
     * Returns null when no section has that name.
     */
    public final Map<String, ParcelableBase.ParcelableEntry<?, ?>> getSection(String key) {
        return this.sections.get(key);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each section name is followed by a colon and a newline, then its entries with their
        // values appended, in HashMap iteration order.
        for (String section : this.sections.keySet()) {
            builder.append(section);
            builder.append(":\n");
            Map<String, ParcelableBase.ParcelableEntry<?, ?>> map = this.sections.get(section);
            for (String key : map.keySet()) {
                l_2.d(builder, "  ", key, ": ");
                builder.append(map.get(key));
            }
        }
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ErrorHooks.beginObjectHeader(parcel, 20293);
        int version = this.version;
        // header of field 1 with a 4-byte payload
        parcel.writeInt(262145);
        parcel.writeInt(version);
        // Fields are written in the order 1, 2 for the groups and 3 for the title, and the group
        // order is whatever the HashMap yields.
        ArrayList groups = new ArrayList<>();
        for (String key : this.sections.keySet()) {
            groups.add(new ItemGroup(key, this.sections.get(key)));
        }
        ErrorHooks.writeTypedList(parcel, 2, groups, false);
        ErrorHooks.writeString(parcel, 3, this.title, false);
        ErrorHooks.finishObjectHeader(parcel, start);
    }
}
