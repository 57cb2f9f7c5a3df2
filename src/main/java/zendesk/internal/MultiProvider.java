package zendesk.internal;

/**
 * Provides the config handler (kind 0), the client id interceptor (kind 1) or the help center
 * configuration helper (any other kind).
 */
public final class MultiProvider implements wi.a_2<Object> {

  public final int kind;
  public final wi.a_2 provider;
  public final Object arg;

  /**
   * arg is read only when kind is 2 or above, and must then be a wi.a_2.
   */
  public MultiProvider(Object arg, wi.a_2 provider, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.provider = provider;
  }

  /**
   * Fixes kind 2: provider supplies the help center service and arg supplies the SettingsProvider.
   * Parameter order differs from the other constructor.
   */
  public MultiProvider(wi.a_2 provider, wi.a_2 arg) {
    this.kind = 2;
    this.provider = provider;
    this.arg = arg;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object get() {
    // provider is a raw type. A provider of the wrong type for the kind surfaces as a
    // ClassCastException when its result is used.
    switch (kind) {
      case 0:
        return configHandlerProvider(provider).get();
      case 1:
        return clientIdInterceptorProvider(provider).get();
      default:
        return configurationProvider((wi.a_2<SettingsProvider>) arg, provider).get();
    }
  }

  wi.a_2<ConfigHandler> configHandlerProvider(
      final wi.a_2<ConfigStorage> source
  ) {
    return new wi.a_2<ConfigHandler>() {
      @Override public ConfigHandler get() {
        ConfigStorage storage = source.get();
        return new ConfigHandler(storage);
      }
    };
  }

  wi.a_2<ClientIdInterceptor> clientIdInterceptorProvider(
      final wi.a_2<SdkSettings> source
  ) {
    return new wi.a_2<ClientIdInterceptor>() {
      @Override public ClientIdInterceptor get() {
        SdkSettings settings = source.get();
        return new ClientIdInterceptor(settings.clientId);
      }
    };
  }

  wi.a_2<helpcenter.HelpCenterConfigurationHelper> configurationProvider(
      final wi.a_2<SettingsProvider> source,
      final wi.a_2<helpcenter.HelpCenterService> helpCenterProvider
  ) {
    return new wi.a_2<helpcenter.HelpCenterConfigurationHelper>() {
      @Override
      public helpcenter.HelpCenterConfigurationHelper get() {
        helpcenter.HelpCenterService provider = helpCenterProvider.get();
        return new helpcenter.HelpCenterConfigurationHelper(provider, source.get());
      }
    };
  }
}
