// Stand-in for the analytics SDK's front end (obfuscated in play-services-measurement-impl): the
// part the app's calls reach; it keeps what reset, data collection and the timeouts did.
package app.support;

public final class AppService extends TaskTarget {
    public long lastResetTime;
    public boolean appliedDataCollection;
    public int primaryTimeouts;
    public int secondaryTimeouts;

    public AppService(AppController controller) {
        super(controller);
    }

    public AppController.Preferences preferences() {
        return controller.preferences;
    }

    public Logger logger() {
        return controller.logger;
    }

    public AppController.Scheduler scheduler() {
        return controller.scheduler();
    }

    public void resetAnalytics(boolean clearPreferences, long time) {
        lastResetTime = time;
    }

    public void applyDataCollection() {
        appliedDataCollection = controller.isDataCollectionEnabled();
    }

    public void onPrimaryTimeout() {
        primaryTimeouts++;
    }

    public void onSecondaryTimeout() {
        secondaryTimeouts++;
    }
}
