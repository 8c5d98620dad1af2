/*
 * Reads an ItemGroup back from the layout ItemGroup writes: field 1 the version, 2 the name and 3
 * a typed list of ItemEntry. Other ids are skipped, so extra fields do not stop the read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;

import java.util.ArrayList;

public final class ItemGroupCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        String name = null;
        ArrayList items = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                name = ParcelReader.readString(parcel, header);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                items = ParcelReader.readTypedList(parcel, header, ItemEntry.CREATOR);
            }
        }
        // If field 3 is absent, items stays null.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ItemGroup(version, name, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemGroup[size];
    }
}
