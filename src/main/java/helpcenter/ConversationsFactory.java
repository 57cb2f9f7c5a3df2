/*
 * Bundles the help-center provider, conversations API and session repository handed to it in final
 * fields, with no behaviour of its own.
 */
package helpcenter;

public final class ConversationsFactory implements ConversationsComponent
{
	public final HelpCenterProvider sessionRepo;
	public final ConversationsApi conversationsRepo;
	public final SessionRepository settings;

	public ConversationsFactory(final HelpCenterProvider sessionRepo, final ConversationsApi conversationsRepo,
			final SessionRepository settings) {
		this.sessionRepo = sessionRepo;
		this.conversationsRepo = conversationsRepo;
		this.settings = settings;
	}
}
