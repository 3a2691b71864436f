/*
 * Pairs a required clock with the last update time, which starts at 0 until a caller sets it.
 */
package app.support;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class TimestampHolder {
    public long lastUpdate;
    public final Clock source;

    public TimestampHolder(Clock source) {
        Preconditions.checkNotNull(source);

        this.source = source;
    }
}
