/*
 * Reads a ParcelableBase.ParcelableEntry from a tagged-field object of up to nine fields. Id 1 is
 * the version, and ids 2 to 9 are an int, a boolean, an int, a boolean, a string, an int, a string
 * and a ParcelableValue. They are passed to the constructor in id order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;
import app.value.ParcelableValue;

public final class SettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        boolean boolField3 = false;
        boolean boolField5 = false;
        int intField2 = 0;
        int intField4 = 0;
        int intField7 = 0;
        ParcelableValue parcelableValue = null;
        String stringField6 = null;
        String stringField8 = null;
        // Fields missing from the parcel keep 0, false or null, and a repeated id keeps its last
        // value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The header's low 16 bits are the field id, and '\b' and '\t' are ids 8 and 9.
            // Unknown ids are skipped, so data with extra fields still reads.
            switch ((char) header) {
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    intField2 = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    boolField3 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    intField4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    boolField5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    stringField6 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    intField7 = ParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    stringField8 = ParcelReader.readString(parcel, header);
                    break;
                case '\t':
                    parcelableValue = ParcelReader.readParcelable(parcel, header, ParcelableValue.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd receives the end position that readHeader returned before the entry is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableBase.ParcelableEntry<>(version, intField2, boolField3, intField4, boolField5, stringField6, intField7, stringField8, parcelableValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBase.ParcelableEntry[size];
    }
}
