// Stand-in for the help-center SDK (not served): the SDK's settings (server, client and application ids).
package zendesk.internal;

public final class SdkSettings {
    public String baseUrl;
    public String clientId;
    public String applicationId;
}
