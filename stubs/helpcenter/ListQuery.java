// Stand-in for the help-center SDK (not served): a query for a list of conversations.
package helpcenter;

public final class ListQuery {
}
