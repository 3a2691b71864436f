// Stand-in for the analytics SDK's holder of the service owner (obfuscated in
// play-services-measurement-impl).
package app.support;

public final class ClientHolder {
    public final ServiceOwner service;

    public ClientHolder(ServiceOwner service) {
        this.service = service;
    }
}
