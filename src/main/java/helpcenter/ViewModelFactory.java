/*
 * Provider that assembles a new ConversationsScope on each get. It asks each of its eight
 * sub-providers once per call, in a fixed order, and then checks that the module is non-null. The
 * results go to the scope constructor, with the ClockSource turned into a Clock via getClock. Each
 * new scope gets its own random session id.
 */
package helpcenter;

import com.google.android.gms.internal.ads.r60;

import javax.inject.Provider;
import support.core.ClockSource;

public final class ViewModelFactory implements Provider
{
    public final Provider<ConversationsApi> conversationsProvider;
    public final Provider<MessageSink> repositoryProvider;
    public final Provider<SessionRepository> settingsProvider;
    public final Provider<HelpCenterProvider> contextProvider;
    public final Provider<SettingsSource> notifierProvider;
    public final Provider<Storage> storageProvider;
    public final Provider<ClockSource> analyticsProvider;
    public final Provider<UserStore> userProvider;
    public final r60 module;
    
    /**
     * Parameter order differs from both field order and the ConversationsScope argument order: the
     * message sink and user providers come after the clock source, and storage comes last.
     */
    public ViewModelFactory(final r60 module, final Provider<ConversationsApi> conversationsProvider, final Provider<SessionRepository> settingsProvider, final Provider<HelpCenterProvider> contextProvider, final Provider<SettingsSource> notifierProvider, final Provider<ClockSource> analyticsProvider, final Provider<MessageSink> repositoryProvider, final Provider<UserStore> userProvider, final Provider<Storage> storageProvider) {
        this.module = module;
        this.conversationsProvider = conversationsProvider;
        this.settingsProvider = settingsProvider;
        this.notifierProvider = notifierProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        final ConversationsApi conversationsProvider = this.conversationsProvider.get();
        final SessionRepository sessionRepoProvider = this.settingsProvider.get();
        final HelpCenterProvider sessionProvider = this.contextProvider.get();
        final SettingsSource notifierProvider = this.notifierProvider.get();
        final ClockSource clockSource = this.analyticsProvider.get();
        // The message sink comes from repositoryProvider and the help-center provider from
        // contextProvider. The scope takes them in the order API, session repository, help-center
        // provider, settings source, message sink, clock, user store, storage.
        final MessageSink repositoryProvider = this.repositoryProvider.get();
        final UserStore userStore = this.userProvider.get();
        final Storage storage = this.storageProvider.get();
        // A null module throws NullPointerException only after all eight providers have been
        // asked.
        this.module.getClass();
        return new ConversationsScope(conversationsProvider, sessionRepoProvider, sessionProvider,
                notifierProvider, repositoryProvider, clockSource.getClock(), userStore, storage);
    }
}
