// Stand-in for the analytics SDK's response holder (obfuscated in play-services-measurement-impl):
// running it delivers the response to its callback.
package responses;

public final class ResponseHolder implements Runnable {
    private final Runnable callback;

    public ResponseHolder(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
