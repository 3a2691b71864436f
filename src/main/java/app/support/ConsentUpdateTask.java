/*
 * Sets the controller's default data collection flag and then applies data collection on the
 * service. It logs when the default was already at the new value and warns when the effective
 * status does not line up with the new default.
 */
package app.support;

public final class ConsentUpdateTask implements Runnable {
    public final boolean enabled;
    public final AppService owner;

    public ConsentUpdateTask(AppService appService, boolean enabled) {
        this.enabled = enabled;
        this.owner = appService;
    }

    @Override
    public final void run() {
        AppService service = this.owner;

        // Read before the default changes, so the later check can tell whether this update flipped
        // the effective status.
        boolean wasEnabled = service.controller.isDataCollectionEnabled();
        boolean enabled = this.enabled;

        // A null default counts as false; e.g. null then enabled true gives previous false, so no
        // already-set message is logged.
        boolean previous = service.controller.defaultDataCollection != null && service.controller.defaultDataCollection;
        service.controller.defaultDataCollection = Boolean.valueOf(enabled);
        if (previous == enabled) {
            Logger logger = service.controller.logger;
            AppController.checkInitialized(logger);
            logger.debug.logWithArg(Boolean.valueOf(enabled), "Default data collection state already set to");
        }

        // Only when the effective status changed and now equals the stored default is the warning
        // skipped; both branches still call applyDataCollection.
        if (service.controller.isDataCollectionEnabled() != wasEnabled && service.controller.isDataCollectionEnabled() == (service.controller.defaultDataCollection != null && service.controller.defaultDataCollection)) {
            service.applyDataCollection();
            return;
        }

        Logger logger = service.controller.logger;
        AppController.checkInitialized(logger);
        logger.warn.logWithArgs(Boolean.valueOf(enabled), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
        service.applyDataCollection();
    }
}
