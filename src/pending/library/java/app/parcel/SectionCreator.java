/*
 * Reads an ItemEntry from fields 1 the version, 2 the key and 3 a ParcelableEntry, skipping any
 * other ids until the object's end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;

public final class SectionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        String key = null;
        ParcelableBase.ParcelableEntry parcelableEntry = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                key = ParcelReader.readString(parcel, header);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                parcelableEntry = ParcelReader.readParcelable(parcel, header, ParcelableBase.ParcelableEntry.CREATOR);
            }
        }
        // Absent fields leave version at 0 and the key or value null. A null value fails later,
        // when SectionMap sets each entry's back-pointer.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ItemEntry(version, key, parcelableEntry);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemEntry[size];
    }
}
