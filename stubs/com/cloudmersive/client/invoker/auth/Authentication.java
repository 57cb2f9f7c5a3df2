// Stand-in for the Cloudmersive API client (not served here): an authentication method.
package com.cloudmersive.client.invoker.auth;

public interface Authentication {
}
