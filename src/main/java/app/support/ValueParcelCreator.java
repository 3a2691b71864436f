/*
 * Rebuilds a ParcelableValue from a SafeParcel by reading each field header up to the object's
 * end, dispatching on the field id, and skipping ids it does not know.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data; the loop stops there so the fields of
        // any following object are not read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        long timestamp = 0;
        // Defaults used when a field is absent; e.g. a name written as null arrives here as null.
        int count = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id; e.g. any
            // header whose low 16 bits equal 3 is read as count.
            switch ((char) header) {
                case 1:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their size, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new ParcelableValue(count, timestamp, name);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Creates a ParcelableValue array rather than a plain Object array, so callers can cast
        // the result to that type.
        return new ParcelableValue[size];
    }
}
