/*
 * Holds one named value inside a SectionMap group. It writes itself as tagged fields: 1 the
 * version, 2 the key and 3 the value. SectionCreator, its CREATOR, reads back these same ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.AbstractParcelable;
import hooks.ErrorHooks;

public final class ItemEntry extends AbstractParcelable {
    public static final Parcelable.Creator<ItemEntry> CREATOR = new SectionCreator();
    public final int version;
    public final String key;
    public final ParcelableBase.ParcelableEntry<?, ?> value;

    public ItemEntry(int version, String key, ParcelableBase.ParcelableEntry<?, ?> parcelableEntry) {
        this.version = version;
        this.key = key;
        this.value = parcelableEntry;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The begin and finish calls bracket the fields, so a reader's readHeader can find where
        // this object ends.
        int start = ErrorHooks.beginObjectHeader(parcel, 20293);
        int version = this.version;
        // header of field 1 with a 4-byte payload
        parcel.writeInt(262145);
        parcel.writeInt(version);
        ErrorHooks.writeString(parcel, 2, this.key, false);
        ErrorHooks.writeParcelable(parcel, 3, this.value, flags, false);
        ErrorHooks.finishObjectHeader(parcel, start);
    }

    /**
     * Entries built from a map start at version 1.
     */
    public ItemEntry(String key, ParcelableBase.ParcelableEntry<?, ?> parcelableEntry) {
        this.version = 1;
        this.key = key;
        this.value = parcelableEntry;
    }
}
