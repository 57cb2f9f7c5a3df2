// Stand-in for the Cloudmersive API client (not served here): holds the one default client.
package com.cloudmersive.client.invoker;

public class Configuration {
    private static ApiClient defaultApiClient = new ApiClient();

    public static ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }
}
