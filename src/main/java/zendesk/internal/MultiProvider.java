/*
 * Three providers in one, chosen by kind at every get(). Kind 0 wraps a ConfigStorage in a new
 * ConfigHandler, kind 1 builds a ClientIdInterceptor from the settings' clientId, and other kinds
 * pair a HelpCenterService with the SettingsProvider held in arg. The raw Provider types mean
 * element types are checked only by casts when the values are used, so a mismatch surfaces as
 * ClassCastException inside get().
 */
package zendesk.internal;

import javax.inject.Provider;

/**
 * Provides the config handler (kind 0), the client id interceptor (kind 1) or the help center
 * configuration helper (any other kind).
 */
public final class MultiProvider implements Provider<Object> {

  public final int kind;
  public final Provider provider;
  public final Object arg;

  /**
   * arg is read only when kind is 2 or above, and must then be a Provider.
   */
  public MultiProvider(Object arg, Provider provider, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.provider = provider;
  }

  /**
   * Fixes kind at 2, so get() goes to the help center helper; provider supplies the service and
   * arg the settings.
   */
  public MultiProvider(Provider provider, Provider arg) {
    this.kind = 2;
    this.provider = provider;
    this.arg = arg;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return configHandlerProvider(provider).get();
      case 1:
        return clientIdInterceptorProvider(provider).get();
      default:
        // arg becomes the settings source and provider the service source.
        return configurationProvider((Provider<SettingsProvider>) arg, provider).get();
    }
  }

  Provider<ConfigHandler> configHandlerProvider(
      final Provider<ConfigStorage> source
  ) {
    return new Provider<ConfigHandler>() {
      @Override public ConfigHandler get() {
        ConfigStorage storage = source.get();
        return new ConfigHandler(storage);
      }
    };
  }

  Provider<ClientIdInterceptor> clientIdInterceptorProvider(
      final Provider<SdkSettings> source
  ) {
    return new Provider<ClientIdInterceptor>() {
      @Override public ClientIdInterceptor get() {
        SdkSettings settings = source.get();
        // Only clientId is taken from the settings; a null settings value throws
        // NullPointerException here.
        return new ClientIdInterceptor(settings.clientId);
      }
    };
  }

  Provider<helpcenter.HelpCenterConfigurationHelper> configurationProvider(
      final Provider<SettingsProvider> source,
      final Provider<helpcenter.HelpCenterService> helpCenterProvider
  ) {
    return new Provider<helpcenter.HelpCenterConfigurationHelper>() {
      @Override
      public helpcenter.HelpCenterConfigurationHelper get() {
        // The service is fetched before the settings, and both are fetched anew on each call.
        helpcenter.HelpCenterService provider = helpCenterProvider.get();
        return new helpcenter.HelpCenterConfigurationHelper(provider, source.get());
      }
    };
  }
}
