// Stand-in for the analytics SDK's service-side owner (obfuscated in
// play-services-measurement-impl): holds the client once it is set up.
package app.support;

public final class ServiceOwner {
    public ServiceClient client;

    public void ensureInitialized() {
        if (client == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
