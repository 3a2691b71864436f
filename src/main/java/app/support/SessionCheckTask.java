/*
 * Delayed check that ends the current session when executed. It asserts it is on the owner's
 * thread, updates the session with the current elapsed realtime, then records the end time in the
 * controller's session store.
 */
package app.support;

import android.os.SystemClock;

import components.ControllerComponent;

public final class SessionCheckTask extends DelayedHandler {
    public final SessionManager session;

    public SessionCheckTask(SessionManager session, AppRuntime appRuntime) {
        super(appRuntime);
        this.session = session;
    }

    @Override
    public final void execute() {
        SessionManager session = this.session;
        session.owner.checkThread();
        ControllerComponent owner = session.owner;
        session.updateSession(false, false, SystemClock.elapsedRealtime());
        AppController appController = owner.controller;
        SessionStore sessionStore = appController.sessionStore();
        // Reads the clock again, so the recorded end can be slightly later than the time passed to
        // updateSession.
        sessionStore.recordEnd(SystemClock.elapsedRealtime());
    }
}
