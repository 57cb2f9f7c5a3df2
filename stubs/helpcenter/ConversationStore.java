// Stand-in for the help-center SDK (not served): the store of conversations.
package helpcenter;

public interface ConversationStore {
}
