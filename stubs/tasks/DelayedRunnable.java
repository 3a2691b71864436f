// Stand-in for the analytics SDK's posted runnable of a delayed task (obfuscated in
// play-services-measurement-impl): fires the task only while a post is still pending.
package tasks;

import app.support.AppRuntime;
import app.support.DelayedHandler;

public final class DelayedRunnable implements Runnable {
    private final DelayedHandler handler;

    public DelayedRunnable(DelayedHandler handler, AppRuntime runtime, int kind, boolean flag) {
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean pending = handler.lastPostTime != 0;
        handler.lastPostTime = 0;
        if (pending) {
            handler.execute();
        }
    }
}
