// Stand-in for the help-center SDK (not served): the conversations component.
package helpcenter;

public interface ConversationsComponent {
}
