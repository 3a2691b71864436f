package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/**
 * Rebuilds a RingtoneAssignClickListener from a parcel in which only field 1, a bundle, is read.
 */
public final class ActivateClickListener implements Parcelable.Creator {
    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int fieldId;
        int end = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The field id is the low 16 bits of the header int, so 0x00080001 gives id 1.
            fieldId = fieldHeader & 65535;
            if (fieldId != 1) {
                // Unknown ids are skipped, not rejected.
                ParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                bundle = ParcelReader.readBundle(parcel, fieldHeader);
            }
        }
        ParcelReader.finishHeader(parcel, end);

        // If field 1 is absent, the bundle is null.
        return new RingtoneAssignClickListener(bundle);
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int i) {
        return new RingtoneAssignClickListener[i];
    }
}
