// Stand-in for the help-center SDK (not served): the server's answer to a request query.
package helpcenter;

public final class RequestResponse {
}
