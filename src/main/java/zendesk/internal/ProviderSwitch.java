package zendesk.internal;

import java.io.File;

/**
 * Provides the configured HTTP client (kind 0) or the file storage (any other kind). For kind 1
 * the constructor arguments are stored in a different order.
 */
public final class ProviderSwitch implements wi.a_2<Object> {

  public final int kind;
  public final wi.a_2 first;
  public final wi.a_2 second;
  public final wi.a_2 third;
  public final wi.a_2 fourth;
  public final wi.a_2 fifth;
  public final wi.a_2 sixth;
  public final wi.a_2 seventh;

  public ProviderSwitch(
      wi.a_2 first,
      wi.a_2 second,
      wi.a_2 third,
      wi.a_2 fourth,
      wi.a_2 fifth,
      wi.a_2 sixth,
      wi.a_2 seventh, int kind) {
    // For kind 1, the arguments are stored in a different order.
    this.kind = kind;
    if (kind != 1) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      return;
    }
    // Kind 1 expects arguments in this order: cache, identity storage, settings storage, uj.c_2,
    // cache directory, directory, support directory. For example, the first argument lands in
    // fifth, which storageProvider reads as the cache.
    this.fifth = first;
    this.sixth = second;
    this.third = third;
    this.seventh = fourth;
    this.fourth = fifth;
    this.first = sixth;
    this.second = seventh;
  }

  @Override
  public Object get() {
    // Kinds other than 0 and 1 also build storage, but they read the fields without the kind 1
    // reordering.
    switch (kind) {
      case 0:
        return clientProvider().get();
      default:
        return storageProvider().get();
    }
  }

  private wi.a_2<uj.x_2> clientProvider() {
    // For kind 0, the arguments map in order to client, auth, locale, SDK, retry, access and
    // uj.c_2.
    final wi.a_2 clientProvider = this.first;
    final wi.a_2 authProvider = this.second;
    final wi.a_2 localeProvider = this.third;
    final wi.a_2 interceptorProvider = this.fourth;
    final wi.a_2 retryProvider = this.fifth;
    final wi.a_2 accessProvider = this.sixth;
    final wi.a_2 cacheProvider = this.seventh;


    return new wi.a_2<uj.x_2>() {
      @Override public uj.x_2 get() {
        final uj.x_2 client = (uj.x_2) clientProvider.get();
        final AuthInterceptor authInterceptor = (AuthInterceptor) authProvider.get();
        final LocaleInterceptor localeInterceptor = (LocaleInterceptor) localeProvider.get();
        final SdkInterceptor sdkInterceptor = (SdkInterceptor) interceptorProvider.get();
        final RetryInterceptor retryInterceptor = (RetryInterceptor) retryProvider.get();
        final AccessInterceptor accessInterceptor = (AccessInterceptor) accessProvider.get();
        final uj.c_2 cacheStorage = (uj.c_2) cacheProvider.get();
        final uj.x_2.b_2 builder = new uj.x_2.b_2(client);
        // Interceptors go in as retry, auth, SDK, locale, then access. This client has no
        // CachingInterceptor.
        builder.a(retryInterceptor);
        builder.a(authInterceptor);
        builder.a(sdkInterceptor);
        builder.a(localeInterceptor);
        builder.a(accessInterceptor);
        builder.b = cacheStorage;
        builder.q = null;
        return new uj.x_2(builder);
      }
    };
  }

  wi.a_2<SdkStorage> storageProvider() {
    final wi.a_2 cacheStorage = this.fifth;
    final wi.a_2 identityProvider = this.sixth;
    final wi.a_2 settingsProvider = this.third;
    final wi.a_2 clientProvider = this.seventh;
    final wi.a_2 cacheProvider = this.fourth;
    final wi.a_2 directoryProvider = this.first;
    final wi.a_2 supportProvider = this.second;

    return new wi.a_2<SdkStorage>() {
      @Override public SdkStorage get() {
        final Object cache = cacheStorage.get();
        final KeyValueStorage identityStorage = (KeyValueStorage) identityProvider.get();
        final KeyValueStorage settingsStorage = (KeyValueStorage) settingsProvider.get();
        final uj.c_2 client = (uj.c_2) clientProvider.get();
        final File cacheDirectory = (File) cacheProvider.get();
        final File directory = (File) directoryProvider.get();
        final File supportDirectory = (File) supportProvider.get();
        return new FileStorage(cacheDirectory, directory, supportDirectory, client,
            identityStorage, settingsStorage, (CacheStorage) cache);
      }
    };
  }
}
