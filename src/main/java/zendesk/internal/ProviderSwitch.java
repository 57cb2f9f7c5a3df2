/*
 * Holds seven raw providers and, on each get(), assembles either an OkHttpClient (kind 0) or a
 * FileStorage (any other kind) from what they return at that moment. clientProvider reads the
 * fields in the order they were passed. storageProvider reads fixed fields that match the kind 1
 * layout, and that layout is produced only for kind 1. Because the providers are raw, a value of
 * the wrong type surfaces as ClassCastException inside get(), not at construction.
 */
package zendesk.internal;

import java.io.File;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.Cache;

/**
 * Provides the configured HTTP client (kind 0) or the file storage (any other kind). For kind 1
 * the constructor arguments are stored in a different order.
 */
public final class ProviderSwitch implements Provider<Object> {

  public final int kind;
  public final Provider first;
  public final Provider second;
  public final Provider third;
  public final Provider fourth;
  public final Provider fifth;
  public final Provider sixth;
  public final Provider seventh;

  public ProviderSwitch(
      Provider first,
      Provider second,
      Provider third,
      Provider fourth,
      Provider fifth,
      Provider sixth,
      Provider seventh, int kind) {
    this.kind = kind;
    // For every kind but 1, arguments keep their positions, which is the order clientProvider
    // expects.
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
    // Kind 1 expects arguments in this order: cache, identity storage, settings storage, Cache,
    // cache directory, directory, support directory. For example, the first argument lands in
    // fifth, which storageProvider reads as the cache.
    this.fifth = first;
    this.sixth = second;
    // third keeps its place, so the settings storage is the third argument in both layouts.
    // Example: the sixth argument, the main directory, lands in first and is read by
    // storageProvider as directoryProvider.
    this.third = third;
    this.seventh = fourth;
    this.fourth = fifth;
    this.first = sixth;
    this.second = seventh;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return clientProvider().get();
      default:
        return storageProvider().get();
    }
  }

  private Provider<OkHttpClient> clientProvider() {
    // For kind 0, the arguments map in order to client, auth, locale, SDK, retry, access and
    // Cache.
    final Provider clientProvider = this.first;
    final Provider authProvider = this.second;
    final Provider localeProvider = this.third;
    final Provider interceptorProvider = this.fourth;
    final Provider retryProvider = this.fifth;
    final Provider accessProvider = this.sixth;
    final Provider cacheProvider = this.seventh;


    return new Provider<OkHttpClient>() {
      @Override public OkHttpClient get() {
        final OkHttpClient client = (OkHttpClient) clientProvider.get();
        final AuthInterceptor authInterceptor = (AuthInterceptor) authProvider.get();
        final LocaleInterceptor localeInterceptor = (LocaleInterceptor) localeProvider.get();
        final SdkInterceptor sdkInterceptor = (SdkInterceptor) interceptorProvider.get();
        final RetryInterceptor retryInterceptor = (RetryInterceptor) retryProvider.get();
        final AccessInterceptor accessInterceptor = (AccessInterceptor) accessProvider.get();
        final Cache cacheStorage = (Cache) cacheProvider.get();
        final OkHttpClient.Builder builder = new OkHttpClient.Builder(client);
        // Retry is added first, so it sees the request before, and the response after, the auth,
        // SDK, locale and access interceptors added after it.
        builder.addInterceptor(retryInterceptor);
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(sdkInterceptor);
        builder.addInterceptor(localeInterceptor);
        builder.addInterceptor(accessInterceptor);
        // The Cache is attached to the client itself rather than added as an interceptor.
        builder.cache(cacheStorage);
        return new OkHttpClient(builder);
      }
    };
  }

  Provider<SdkStorage> storageProvider() {
    // Reads the fields as the kind 1 constructor laid them out.
    final Provider cacheStorage = this.fifth;
    final Provider identityProvider = this.sixth;
    final Provider settingsProvider = this.third;
    final Provider clientProvider = this.seventh;
    final Provider cacheProvider = this.fourth;
    final Provider directoryProvider = this.first;
    final Provider supportProvider = this.second;

    return new Provider<SdkStorage>() {
      @Override public SdkStorage get() {
        // Cast to CacheStorage only when FileStorage is built, after all seven providers have been
        // called.
        final Object cache = cacheStorage.get();
        final KeyValueStorage identityStorage = (KeyValueStorage) identityProvider.get();
        final KeyValueStorage settingsStorage = (KeyValueStorage) settingsProvider.get();
        final Cache client = (Cache) clientProvider.get();
        final File cacheDirectory = (File) cacheProvider.get();
        final File directory = (File) directoryProvider.get();
        final File supportDirectory = (File) supportProvider.get();
        // FileStorage takes the directories first and the cache storage last, unlike both
        // constructor layouts.
        return new FileStorage(cacheDirectory, directory, supportDirectory, client,
            identityStorage, settingsStorage, (CacheStorage) cache);
      }
    };
  }
}
