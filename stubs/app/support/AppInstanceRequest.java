// Stand-in for the analytics SDK's app metadata request (obfuscated in
// play-services-measurement-impl): the app id and the consent string it carries.
package app.support;

public final class AppInstanceRequest {
    public final String appId;
    public final String consent;

    public AppInstanceRequest(String appId, String consent) {
        this.appId = appId;
        this.consent = consent;
    }
}
