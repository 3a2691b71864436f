/*
 * Plain counters for errors, timeouts, events, retries, sessions and drops, each starting at 0.
 */
package app.support;

public final class TimingStats {
    public long errorCount;
    public long timeoutCount;
    public long eventCount;
    public long retryCount;
    public long sessionCount;
    public long dropCount;
}
