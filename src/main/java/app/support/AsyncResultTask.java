/*
 * Reads one value from the owner's config for the current app id on a worker and hands it to a
 * waiting thread through a shared AtomicReference. Kind 0 reads a string under
 * MetadataFields.STRING_KEY, and any other kind reads a long under MetadataFields.LONG_KEY. Both
 * paths set the reference and then call notify while holding its monitor, so the waiter must wait
 * on that same reference object.
 */
package app.support;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncResultTask implements Runnable {
    public final int kind;
    public final AtomicReference  reference;
    public final AppService owner;

    public AsyncResultTask(AppService service, AtomicReference  atomicReference, int kind) {
        this.kind = kind;
        this.reference = atomicReference;
        this.owner = service;
    }

    private final void publishResult() {
        synchronized (this.reference) {
            try {
                this.reference.set(this.owner.controller.config.readString(this.owner.controller.getSettings().getAppId(), MetadataFields.STRING_KEY));
            } finally {
                // notify sits in finally so the waiting thread wakes even when the read throws; in
                // that case the reference keeps its earlier value.
                this.reference.notify();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                publishResult();
                return;
            default:
                synchronized (this.reference) {
                    try {
                        this.reference.set(this.owner.controller.config.readLong(this.owner.controller.getSettings().getAppId(), MetadataFields.LONG_KEY));
                    } finally {
                        this.reference.notify();
                    }
                }
        }
    }
}
