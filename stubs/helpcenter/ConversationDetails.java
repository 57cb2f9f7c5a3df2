// Stand-in for the help-center SDK (not served): a conversation's details.
package helpcenter;

public final class ConversationDetails {
}
