/*
 * Base for work posted to run after a delay on one Handler bound to the main looper and shared by
 * every instance. schedule first cancels any earlier post, so each instance has at most one
 * pending post, then records the wall-clock post time. cancel removes the post and resets that
 * time to 0. Subclasses supply execute.
 */
package app.support;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import tasks.DelayedRunnable;

public abstract class DelayedHandler {
    public final AppRuntime runtime;
    public final DelayedRunnable postedTask;
    public volatile long lastPostTime;

    public static volatile com.google.android.gms.internal.measurement.zzby sharedHandler;

    public DelayedHandler(AppRuntime appRuntime) {
        Preconditions.checkNotNull(appRuntime);
        this.runtime = appRuntime;
        this.postedTask = new DelayedRunnable(this, appRuntime, 1, false);
    }

    public final void cancel() {
        this.lastPostTime = 0;
        getHandler().removeCallbacks(this.postedTask);
    }

    public abstract void execute();

    public final void schedule(long delay) {
        cancel();
        // A negative delay only cancels; a delay of 0 or more posts the task.
        if (delay >= 0) {
            this.runtime.clock().getClass();
            this.lastPostTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.postedTask, delay)) {
                return;
            }
            // postDelayed returns false when the message cannot be queued, for example when its
            // looper is quitting; lastPostTime keeps the time just set.
            this.runtime.logger().error.logWithArg(delay, "Failed to schedule delayed post. time");
        }
    }

    public final Handler getHandler() {
        com.google.android.gms.internal.measurement.zzby handler;
        // Double-checked locking on a volatile static: the first caller creates the handler from
        // its runtime's context, and later callers reuse it without taking the lock.
        if (DelayedHandler.sharedHandler != null) {
            return DelayedHandler.sharedHandler;
        }
        synchronized (DelayedHandler.class) {
            if (DelayedHandler.sharedHandler == null) {
                DelayedHandler.sharedHandler = new com.google.android.gms.internal.measurement.zzby(this.runtime.context().getMainLooper());
            }
            handler = DelayedHandler.sharedHandler;
        }
        return handler;
    }
}
