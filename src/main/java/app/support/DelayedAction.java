/*
 * Runs one of two timeout callbacks on the service when executed: action 0 selects
 * onPrimaryTimeout, and any other value selects onSecondaryTimeout.
 */
package app.support;

public final class DelayedAction extends DelayedHandler {
    public final int action;
    public final AppService service;

    public DelayedAction(AppService service, AppRuntime appRuntime, int action) {
        super(appRuntime);
        this.action = action;
        this.service = service;
    }

    @Override
    public final void execute() {
        int action = this.action;

        AppService service = this.service;
        if (action == 0) {
            service.onPrimaryTimeout();
        } else {
            service.onSecondaryTimeout();
        }
    }
}
