// Stand-in for the help-center SDK (not served): a conversation.
package helpcenter;

public final class Conversation {
    public final Long id;
    public final String subject;
    public final ConversationDetails details;
    public final Long lastCommentId;

    public Conversation(Long id, String subject, ConversationDetails details, Long lastCommentId) {
        this.id = id;
        this.subject = subject;
        this.details = details;
        this.lastCommentId = lastCommentId;
    }
}
