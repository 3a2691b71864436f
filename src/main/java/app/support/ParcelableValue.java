package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.MaterialColors;
import parcel.AbstractSafeParcelable;

public final class ParcelableValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ValueParcelCreator();
    public final String name;
    public final long timestamp;
    public final int count;

    public ParcelableValue(int count, long timestamp, String name) {
        this.name = name;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 3 must stay in step with ValueParcelCreator, which reads them back.
        int headerPosition = MaterialColors.beginHeader(parcel, 20293);
        MaterialColors.writeString(parcel, 1, this.name);
        // The field header declares 8 bytes for the long that follows.
        MaterialColors.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        // The field header declares 4 bytes for the int that follows.
        MaterialColors.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.count);

        MaterialColors.endHeader(parcel, headerPosition);
    }
}
