// Stand-in for the analytics SDK's engagement session manager (obfuscated in
// play-services-measurement-impl): keeps the time of the last session update.
package app.support;

import components.ControllerComponent;

public final class SessionManager {
    public final ControllerComponent owner;
    public long lastUpdate;
    public boolean foreground;

    public SessionManager(ControllerComponent owner) {
        this.owner = owner;
    }

    public void updateSession(boolean foreground, boolean force, long time) {
        this.foreground = foreground;
        this.lastUpdate = time;
    }
}
