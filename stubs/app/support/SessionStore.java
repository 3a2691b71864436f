// Stand-in for the analytics SDK's session time store (obfuscated in
// play-services-measurement-impl): the last recorded start and end times.
package app.support;

public final class SessionStore extends TaskTarget {
    public long startTime;
    public long endTime;

    public SessionStore(AppController controller) {
        super(controller);
    }

    public void recordStart(long time) {
        startTime = time;
    }

    public void recordEnd(long time) {
        endTime = time;
    }
}
