/*
 * Fixes the set of collaborators used for conversations and gives each scope a random UUID as its
 * session id. The id is created once, at construction. All fields are final, so a scope's
 * dependencies and id never change after it is built. ClockProvider and ProviderSwitch read the
 * clock and the conversations API from it.
 */
package helpcenter;

import timing.Clock;

import java.util.UUID;

public final class ConversationsScope
{
    public final ConversationsApi conversationsRepo;
    public final SessionRepository sessionRepo;
    public final HelpCenterProvider settings;
    public final SettingsSource notifier;
    public final MessageSink messageSink;
    public final Clock clock;
    public final UserStore userStore;
    public final UUID sessionId;
    public final Storage storage;
    
    public ConversationsScope(final ConversationsApi conversationsRepo, final SessionRepository sessionRepo, final HelpCenterProvider settings, final SettingsSource notifier, final MessageSink messageSink, final Clock clock, final UserStore userStore, final Storage storage) {
        // UUID.randomUUID yields a random id, so two scopes built from identical arguments still
        // differ in sessionId.
        this.sessionId = UUID.randomUUID();
        this.conversationsRepo = conversationsRepo;
        this.sessionRepo = sessionRepo;
        this.settings = settings;
        this.notifier = notifier;
        this.messageSink = messageSink;
        this.clock = clock;
        this.userStore = userStore;
        this.storage = storage;
    }
}
