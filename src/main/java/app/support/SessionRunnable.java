/*
 * Carries a time value to one of three actions chosen by kind: 0 stores it as the session timeout
 * and logs it, 1 resets analytics with it and then sends a reset to the service client, and any
 * other kind records it as a session start. The owner is cast per kind, so kinds 0 and 1 need an
 * AppService and the others a SessionStore.
 */
package app.support;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionRunnable implements Runnable {
    public final int kind;
    public final long time;
    public final TaskTarget owner;

    public SessionRunnable(TaskTarget taskTarget, long time, int kind) {
        this.kind = kind;
        this.time = time;
        this.owner = taskTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AppService) this.owner).preferences().sessionTimeout.set(this.time);
                ((AppService) this.owner).logger().verbose.logWithArg(Long.valueOf(this.time), "Session timeout duration set");
                return;
            case 1:
                ((AppService) this.owner).resetAnalytics(true, this.time);
                ((AppService) this.owner).controller.serviceClient().sendReset(new AtomicReference());
                return;
            default:
                ((SessionStore) this.owner).recordStart(this.time);
        }
    }
}
