/*
 * Every get() draws a new base client and fresh interceptors from the six providers and returns a
 * new client built on the base one. Because the CachingInterceptor sits right after retry and
 * before auth, SDK and locale, a stored response is returned without those three running. Whatever
 * the retry interceptor sends on passes through the cache lookup.
 */
package zendesk.internal;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds a client from the base client with the retry, caching, auth, SDK and locale
 * interceptors added in that order.
 */
public final class ServiceInterceptorProvider implements Provider<OkHttpClient> {
  public final Provider<OkHttpClient> baseClient;
  public final Provider<AuthInterceptor> authProvider;
  public final Provider<SdkInterceptor> interceptorProvider;
  public final Provider<RetryInterceptor> retryProvider;
  public final Provider<CachingInterceptor> cachingProvider;
  public final Provider<LocaleInterceptor> localeProvider;

  public ServiceInterceptorProvider(
      Provider<OkHttpClient> baseClient,
      Provider<AuthInterceptor> authProvider,
      Provider<SdkInterceptor> interceptorProvider,
      Provider<RetryInterceptor> retryProvider,
      Provider<CachingInterceptor> cachingProvider,
      Provider<LocaleInterceptor> localeProvider) {
    this.baseClient = baseClient;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
    this.retryProvider = retryProvider;
    this.cachingProvider = cachingProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient baseClient = this.baseClient.get();
    AuthInterceptor requestAuth = this.authProvider.get();
    SdkInterceptor sdkInterceptor = this.interceptorProvider.get();
    RetryInterceptor retryInterceptor = this.retryProvider.get();
    // With ModuleProviderFactory kind 0 as its provider, each get() yields a new
    // CachingInterceptor with its own URL locks.
    CachingInterceptor cachingInterceptor = this.cachingProvider.get();
    LocaleInterceptor localeInterceptor = this.localeProvider.get();
    OkHttpClient.Builder builder = new OkHttpClient.Builder(baseClient);
    builder.addInterceptor(retryInterceptor);
    // The cache key is the URL as the request stands at this point, before auth, SDK and locale
    // run, so changes they make to the URL are not part of the key.
    builder.addInterceptor(cachingInterceptor);
    builder.addInterceptor(requestAuth);
    builder.addInterceptor(sdkInterceptor);
    builder.addInterceptor(localeInterceptor);
    return new OkHttpClient(builder);
  }
}
