/*
 * Wraps one Bundle, which may be null, in the SafeParcel format. writeToParcel writes it as field
 * 1 between a begin and a finish object header, and CREATOR rebuilds it through
 * BundleParcelCreator.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcel that holds one bundle, written as field 1 and read back by BundleParcelCreator.
 */
public final class ParcelableBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new BundleParcelCreator();
    public final Bundle bundle;

    public ParcelableBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null bundle is left out instead of being written, and the reader then
        // returns it as null.
        SafeParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
