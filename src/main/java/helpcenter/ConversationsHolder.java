/*
 * Mutable holder whose conversation list is replaced by RequestDataMapper.attachConversations.
 */
package helpcenter;

import java.util.List;

public final class ConversationsHolder {
	public List<Conversation> conversations;
}
