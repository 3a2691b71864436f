// Stand-in for the analytics SDK's measurement service client (obfuscated in
// play-services-measurement-impl): no service runs here, so resets are counted.
package app.support;

import components.ControllerComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceClient extends ControllerComponent {
    public int resetsSent;

    public ServiceClient(AppController controller) {
        super(controller);
    }

    public void sendReset(AtomicReference<?> reference) {
        resetsSent++;
    }
}
