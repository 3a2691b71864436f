package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValueParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        // Fields missing from the parcel keep these defaults: a null name and zero for both
        // timestamp and count.
        long timestamp = 0;
        int count = 0;

        while (parcel.dataPosition() < readHeader) {
            int next = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. Ids 1 to 3 are
            // name, timestamp and count.
            switch ((char) next) {
                case 1:
                    name = SafeParcelReader.createString(parcel, next);
                    break;
                case 2:
                    timestamp = SafeParcelReader.readLong(parcel, next);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, next);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, next);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readHeader);

        // The argument order is count, timestamp, name, matching the ParcelableValue constructor.
        return new ParcelableValue(count, timestamp, name);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelableValue[size];
    }
}
