/*
 * Names a list of ItemEntry objects and is the form in which SectionMap writes each section. It
 * writes fields 1 the version, 2 the name and 3 a typed list, and ItemGroupCreator reads them
 * back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.AbstractParcelable;
import hooks.ErrorHooks;

import java.util.ArrayList;
import java.util.Map;

public final class ItemGroup extends AbstractParcelable {
    public static final Parcelable.Creator<ItemGroup> CREATOR = new ItemGroupCreator();
    public final int version;
    public final String name;
    public final ArrayList<ItemEntry> items;

    public ItemGroup(int version, String name, ArrayList<ItemEntry> items) {
        this.version = version;
        this.name = name;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ErrorHooks.beginObjectHeader(parcel, 20293);
        int version = this.version;
        // header of field 1 with a 4-byte payload
        parcel.writeInt(262145);
        parcel.writeInt(version);
        ErrorHooks.writeString(parcel, 2, this.name, false);
        ErrorHooks.writeTypedList(parcel, 3, this.items, false);
        ErrorHooks.finishObjectHeader(parcel, start);
    }

    /**
     * Turns a map into entries in the map's key iteration order, so the list order follows the
     * map. A null map gives null items, and SectionMap's constructor rejects a group whose items
     * is null with a NullPointerException.
     */
    public ItemGroup(String name, Map<String, ParcelableBase.ParcelableEntry<?, ?>> map) {
        ArrayList<ItemEntry> arrayList;
        this.version = 1;
        this.name = name;
        if (map == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (String key : map.keySet()) {
                arrayList.add(new ItemEntry(key, map.get(key)));
            }
        }
        this.items = arrayList;
    }
}
