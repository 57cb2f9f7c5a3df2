// Stand-in for the help-center SDK (not served): the server's answer to a conversations query.
package helpcenter;

public final class ConversationsResponse {
}
