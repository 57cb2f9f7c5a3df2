/*
 * Provider that builds a new SessionClient on every get from a freshly requested ApiClient and
 * SessionConfig, asking the client provider first. The module is only checked for null, via
 * getClass, after both providers have been asked.
 */
package helpcenter;

import app.di.RequestModule;

import javax.inject.Provider;

import support.core.ApiClient;

public final class SessionFactory implements Provider
{
    public final RequestModule module;
    public final Provider<ApiClient> clientProvider;
    public final Provider<SessionConfig> userProvider;
    
    public SessionFactory(final RequestModule module, final Provider<ApiClient> clientProvider, final Provider<SessionConfig> userProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.userProvider = userProvider;
    }
    
    @Override
    public final Object get() {
        final ApiClient clientProvider = this.clientProvider.get();
        final SessionConfig userProvider = this.userProvider.get();
        this.module.getClass();
        return new SessionClient(clientProvider, userProvider);
    }
}
