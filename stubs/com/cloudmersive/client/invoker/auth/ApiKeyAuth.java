// Stand-in for the Cloudmersive API client (not served here): API-key authentication.
package com.cloudmersive.client.invoker.auth;

public class ApiKeyAuth implements Authentication {
    private final String location;
    private final String paramName;
    private String apiKey;

    public ApiKeyAuth(String location, String paramName) {
        this.location = location;
        this.paramName = paramName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
