/*
 * Value object of a name, timestamp and count that writes itself to a Parcel in SafeParcel format,
 * using field ids 1, 2 and 3, which ValueParcelCreator reads back.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ValueParcelCreator();
    public final String name;
    public final long timestamp;
    public final int count;

    /**
     * The arguments run count, timestamp, name, the reverse of the field ids.
     */
    public ParcelableValue(int count, long timestamp, String name) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null name is left out of the parcel, and the reader then keeps
        // its default of null.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeLong(parcel, 2, this.timestamp);
        SafeParcelWriter.writeInt(parcel, 3, this.count);

        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
