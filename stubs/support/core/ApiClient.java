// Stand-in for the help-center SDK (not served): its API client.
package support.core;

public interface ApiClient {
}
