/*
 * Executor with two routes picked by constructor. The no-argument form posts each runnable to a
 * Handler on the main looper, while the service form passes it to the service scheduler's
 * runOnWorker.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    public MainThreadExecutor() {
        kind = 1;
        this.target = new Handler(Looper.getMainLooper());
    }

    public MainThreadExecutor(AppService service) {
        kind = 0;
        this.target = service;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((AppService) this.target).scheduler().runOnWorker(runnable);
                return;
            default:
                ((Handler) this.target).post(runnable);
                return;
        }
    }
}
