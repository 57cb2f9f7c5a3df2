// Stand-in for the help-center SDK (not served): a session's client.
package helpcenter;

import support.core.ApiClient;

public final class SessionClient {
    public final ApiClient client;
    public final SessionConfig config;

    public SessionClient(ApiClient client, SessionConfig config) {
        this.client = client;
        this.config = config;
    }
}
