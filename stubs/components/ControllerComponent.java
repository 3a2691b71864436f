// Stand-in for the analytics SDK's component base (obfuscated in play-services-measurement-impl):
// a part of the analytics controller.
package components;

import app.support.AppController;

public class ControllerComponent {
    public final AppController controller;

    public ControllerComponent(AppController controller) {
        this.controller = controller;
    }

    /** The stand-in runs every component on its caller's thread, so any thread is right. */
    public void checkThread() {
    }
}
