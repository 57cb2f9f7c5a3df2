// Stand-in for the help-center SDK (not served): the client's configuration.
package support.core;

public final class ClientConfig {
}
