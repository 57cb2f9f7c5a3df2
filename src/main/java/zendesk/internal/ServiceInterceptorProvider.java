package zendesk.internal;

/**
 * Builds a client from the base client with the retry, caching, auth, SDK and locale
 * interceptors added in that order.
 */
public final class ServiceInterceptorProvider implements wi.a_2<uj.x_2> {
  public final wi.a_2<uj.x_2> baseClient;
  public final wi.a_2<AuthInterceptor> authProvider;
  public final wi.a_2<SdkInterceptor> interceptorProvider;
  public final wi.a_2<RetryInterceptor> retryProvider;
  public final wi.a_2<CachingInterceptor> cachingProvider;
  public final wi.a_2<LocaleInterceptor> localeProvider;

  public ServiceInterceptorProvider(
      wi.a_2<uj.x_2> baseClient,
      wi.a_2<AuthInterceptor> authProvider,
      wi.a_2<SdkInterceptor> interceptorProvider,
      wi.a_2<RetryInterceptor> retryProvider,
      wi.a_2<CachingInterceptor> cachingProvider,
      wi.a_2<LocaleInterceptor> localeProvider) {
    this.baseClient = baseClient;
    this.authProvider = authProvider;
    this.interceptorProvider = interceptorProvider;
    this.retryProvider = retryProvider;
    this.cachingProvider = cachingProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public uj.x_2 get() {
    uj.x_2 baseClient = this.baseClient.get();
    AuthInterceptor requestAuth = this.authProvider.get();
    SdkInterceptor sdkInterceptor = this.interceptorProvider.get();
    RetryInterceptor retryInterceptor = this.retryProvider.get();
    CachingInterceptor cachingInterceptor = this.cachingProvider.get();
    LocaleInterceptor localeInterceptor = this.localeProvider.get();
    uj.x_2.b_2 builder = new uj.x_2.b_2(baseClient);
    // Retry comes first. CachingInterceptor answers stored URLs without proceeding down the chain,
    // so the auth, SDK and locale interceptors added after it are skipped for cached responses.
    builder.a(retryInterceptor);
    builder.a(cachingInterceptor);
    builder.a(requestAuth);
    builder.a(sdkInterceptor);
    builder.a(localeInterceptor);
    return new uj.x_2(builder);
  }
}
