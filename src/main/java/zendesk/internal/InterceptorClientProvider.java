package zendesk.internal;

/**
 * Builds a client from the base client with the service and access interceptors added.
 */
public final class InterceptorClientProvider implements wi.a_2<uj.x_2> {
  public final wi.a_2<uj.x_2> baseClient;
  public final wi.a_2<ServiceInterceptor> serviceInterceptors;
  public final wi.a_2<AccessInterceptor> interceptorProvider;

  public InterceptorClientProvider(
      wi.a_2<uj.x_2> baseClient,
      wi.a_2<ServiceInterceptor> serviceInterceptors,
      wi.a_2<AccessInterceptor> interceptorProvider) {
    this.baseClient = baseClient;
    this.serviceInterceptors = serviceInterceptors;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public uj.x_2 get() {
    uj.x_2 baseClient = this.baseClient.get();
    ServiceInterceptor serviceInterceptors = this.serviceInterceptors.get();
    AccessInterceptor accessInterceptor = this.interceptorProvider.get();
    // Each call builds a new client from the base one. Service interceptors are added before the
    // access interceptor.
    uj.x_2.b_2 builder = new uj.x_2.b_2(baseClient);
    builder.a(serviceInterceptors);
    builder.a(accessInterceptor);
    return new uj.x_2(builder);
  }
}
