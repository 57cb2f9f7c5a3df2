// Stand-in for the help-center SDK (not served): the support client.
package client;

public interface SupportClient {
}
