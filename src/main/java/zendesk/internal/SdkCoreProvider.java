package zendesk.internal;

import java.util.concurrent.ExecutorService;

/**
 * Arguments are positional. Match each provider by its type parameter, not by its field name.
 */
public final class SdkCoreProvider implements wi.a_2<SdkCore> {
  public final wi.a_2<SdkMarker> clientProvider;
  public final wi.a_2<DeviceInfo> serializerProvider;
  public final wi.a_2<ConfigStorage> interceptorProvider;
  public final wi.a_2<PushStorage>  cacheProvider;
  public final wi.a_2<SdkSettings> settingsProvider;
  public final wi.a_2<StateStorage> adapterProvider;
  public final wi.a_2<ExecutorService> executorProvider;

  public SdkCoreProvider(
      wi.a_2<SdkMarker> clientProvider,
      wi.a_2<DeviceInfo> serializerProvider,
      wi.a_2<ConfigStorage> interceptorProvider,
      wi.a_2<PushStorage>  cacheProvider,
      wi.a_2<SdkSettings> settingsProvider,
      wi.a_2<StateStorage> adapterProvider,
      wi.a_2<ExecutorService> executorProvider) {
    this.clientProvider = clientProvider;
    this.serializerProvider = serializerProvider;
    this.interceptorProvider = interceptorProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.adapterProvider = adapterProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SdkCore get() {
    SdkMarker baseClient = clientProvider.get();
    DeviceInfo serializerStorage = serializerProvider.get();
    ConfigStorage interceptorStorage = interceptorProvider.get();
    PushStorage cacheStorage = cacheProvider.get();
    SdkSettings settings = settingsProvider.get();
    StateStorage adapterStorage = adapterProvider.get();
    ExecutorService executorService = executorProvider.get();
    // Only settings.applicationId reaches SdkCore, not the whole SdkSettings object.
    return new SdkCore(baseClient , serializerStorage, interceptorStorage, cacheStorage, settings.applicationId, adapterStorage, executorService);
  }
}
