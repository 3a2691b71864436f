/*
 * Wraps one of three jobs as a Callable, chosen by the constructor used. Mode 0 wraps the owner's
 * remote config data in a LoggerFunction. Mode 1 checks that the service's client is set up and is
 * on its thread, then throws. Mode 2 runs the target and returns null.
 */
package app.support;

import com.google.android.gms.internal.measurement.LoggerFunction;

import responses.ResponseHolder;

import java.util.concurrent.Callable;

public final class CallableAction implements Callable {
    public final int mode;
    public Object target;

    public CallableAction(ConfigOwner configOwner) {
        mode = 0;
        this.target = configOwner;
    }

    public CallableAction(ClientHolder clientHolder, ServiceOwner serviceOwner, String name) {
        mode = 1;
        this.target = clientHolder;
    }

    public CallableAction(ResponseHolder responseHolder) {
        mode = 2;
        this.target = responseHolder;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return new LoggerFunction(((ConfigOwner) this.target).remoteConfigData);
            case 1:
                ClientHolder holder = (ClientHolder) this.target;
                holder.service.ensureInitialized();
                ServiceClient client = holder.service.client;
                AppDataManager.checkRegistered(client);
                client.checkThread();
                client.controller.getClass();
                // Reached once the checks above pass, so a mode 1 call never returns a value; each
                // earlier check can throw first.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                ((Runnable) this.target).run();
                return null;
        }
    }
}
