package app.support;

import checks.Preconditions;
import timing.TimeSource;

public final class TimestampHolder {
    public long lastUpdate;
    public final TimeSource source;

    public TimestampHolder(TimeSource source) {
        // A null source fails here. lastUpdate starts at 0.
        Preconditions.checkNotNull(source);

        this.source = source;
    }
}
