/*
 * Reads a parcel written by ParcelableBundle.writeToParcel. validateObjectHeader gives the
 * position where the object ends, and the loop reads field headers up to that point. It keeps the
 * bundle from field 1 and skips every other field. ensureAtEnd then checks that reading stopped
 * exactly at that end.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ParcelableBundle from a parcel in which only field 1, a bundle, is read.
 */
public final class BundleParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int fieldId;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The field id is the low 16 bits of the header int, so 0x00080001 gives id 1.
            fieldId = fieldHeader & 65535;
            if (fieldId != 1) {
                // Unknown ids are skipped, not rejected.
                SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                // If field 1 appears twice, the later bundle replaces the earlier one.
                bundle = SafeParcelReader.createBundle(parcel, fieldHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);

        // If field 1 is absent, the bundle is null.
        return new ParcelableBundle(bundle);
    }

    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new ParcelableBundle[size];
    }
}
