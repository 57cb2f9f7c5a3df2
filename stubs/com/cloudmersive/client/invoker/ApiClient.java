// Stand-in for the Cloudmersive API client (not served here): keeps the API key and timeouts; it makes no calls.
package com.cloudmersive.client.invoker;

import com.cloudmersive.client.invoker.auth.ApiKeyAuth;
import com.cloudmersive.client.invoker.auth.Authentication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private final Map<String, Authentication> authentications = new HashMap<>();
    private final HttpClient httpClient = new HttpClient();

    public ApiClient() {
        authentications.put("Apikey", new ApiKeyAuth("header", "Apikey"));
    }

    public Authentication getAuthentication(String authName) {
        return authentications.get(authName);
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    /** The HTTP client's timeouts (the real client hands out its OkHttp client here). */
    public static class HttpClient {
        private long connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis;

        public void setConnectTimeout(long timeout, TimeUnit unit) { connectTimeoutMillis = unit.toMillis(timeout); }

        public void setReadTimeout(long timeout, TimeUnit unit) { readTimeoutMillis = unit.toMillis(timeout); }

        public void setWriteTimeout(long timeout, TimeUnit unit) { writeTimeoutMillis = unit.toMillis(timeout); }
    }
}
