/*
 * Rebuilds a LockParams from a parcel written as a sized object of tagged fields. readHeader gives
 * the end position, the loop reads each field header and dispatches on its low 16 bits, and
 * ensureAtEnd is then called with that end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        Parcel dataParcel = null;
        SectionMap sectionMap = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // Field 1 is the version, field 2 a nested Parcel and field 3 a SectionMap. Other ids
            // are skipped, and absent fields keep 0 or null.
            if (c == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                dataParcel = ParcelReader.readParcel(parcel, header);
            } else if (c != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                sectionMap = ParcelReader.readParcelable(parcel, header, SectionMap.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LockParams(version, dataParcel, sectionMap);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LockParams[size];
    }
}
