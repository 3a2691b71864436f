// Stand-in for the analytics SDK's initialisable component (obfuscated in
// play-services-measurement-impl), the owner a SessionRunnable works on.
package app.support;

import components.ControllerComponent;

public abstract class TaskTarget extends ControllerComponent {
    protected TaskTarget(AppController controller) {
        super(controller);
    }
}
