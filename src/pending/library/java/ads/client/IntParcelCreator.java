/*
 * Rebuilds IconAdOptions from a parcel. Field headers are read until the object end; a header
 * whose low 16 bits are 2 supplies the int, and any other field is skipped.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int beginObjectHeader = ParcelReader.beginObjectHeader(parcel);
        // Stays 0 when field 2 is absent; if field 2 appears twice, the later value wins.
        int i = 0;
        while (parcel.dataPosition() < beginObjectHeader) {
            int readHeader = parcel.readInt();
            if (((char) readHeader) != 2) {
                ParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                i = ParcelReader.readInt(parcel, readHeader);
            }
        }
        ParcelReader.ensureAtEnd(parcel, beginObjectHeader);
        return new IconAdOptions(i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IconAdOptions[i];
    }
}
