/*
 * Builds a new SdkCore on every get() from seven providers, each called once per get() in field
 * order. The declared types, not the field names, decide what is passed: the SdkMarker, the
 * DeviceInfo, the ConfigStorage, the PushStorage, the application id from the settings, the
 * StateStorage and the ExecutorService. Nothing is cached, so repeated calls produce separate
 * SdkCore instances.
 */
package zendesk.internal;

import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class SdkCoreProvider implements Provider<SdkCore> {
  public final Provider<SdkMarker> clientProvider;
  public final Provider<DeviceInfo> serializerProvider;
  public final Provider<ConfigStorage> interceptorProvider;
  public final Provider<PushStorage>  cacheProvider;
  public final Provider<SdkSettings> settingsProvider;
  public final Provider<StateStorage> adapterProvider;
  public final Provider<ExecutorService> executorProvider;

  public SdkCoreProvider(
      Provider<SdkMarker> clientProvider,
      Provider<DeviceInfo> serializerProvider,
      Provider<ConfigStorage> interceptorProvider,
      Provider<PushStorage>  cacheProvider,
      Provider<SdkSettings> settingsProvider,
      Provider<StateStorage> adapterProvider,
      Provider<ExecutorService> executorProvider) {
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
    // Only applicationId is taken from the settings and passed fifth, between the push storage and
    // the state storage; a null settings value throws NullPointerException when the id is read.
    SdkSettings settings = settingsProvider.get();
    StateStorage adapterStorage = adapterProvider.get();
    ExecutorService executorService = executorProvider.get();
    return new SdkCore(baseClient , serializerStorage, interceptorStorage, cacheStorage, settings.applicationId, adapterStorage, executorService);
  }
}
