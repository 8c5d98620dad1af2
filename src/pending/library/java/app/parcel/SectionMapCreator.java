/*
 * Reads a SectionMap from field 1 the version, field 2 a typed list of ItemGroup and field 3 the
 * title, skipping other ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;

import java.util.ArrayList;

public final class SectionMapCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String title = null;
        ArrayList groups = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                groups = ParcelReader.readTypedList(parcel, header, ItemGroup.CREATOR);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                title = ParcelReader.readString(parcel, header);
            }
        }
        // Fields may arrive in any order. A missing field 2 leaves groups null and a missing field
        // 3 leaves title null, and the SectionMap constructor throws a NullPointerException on
        // either.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SectionMap(version, groups, title);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SectionMap[size];
    }
}
