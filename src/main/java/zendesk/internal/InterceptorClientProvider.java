/*
 * On each get(), fetches the base client and both interceptors anew and returns a new client with
 * ServiceInterceptor and then AccessInterceptor added after any interceptors the base client
 * already has.
 */
package zendesk.internal;

import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds a client from the base client with the service and access interceptors added.
 */
public final class InterceptorClientProvider implements Provider<OkHttpClient> {
  public final Provider<OkHttpClient> baseClient;
  public final Provider<ServiceInterceptor> serviceInterceptors;
  public final Provider<AccessInterceptor> interceptorProvider;

  public InterceptorClientProvider(
      Provider<OkHttpClient> baseClient,
      Provider<ServiceInterceptor> serviceInterceptors,
      Provider<AccessInterceptor> interceptorProvider) {
    this.baseClient = baseClient;
    this.serviceInterceptors = serviceInterceptors;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient baseClient = this.baseClient.get();
    ServiceInterceptor serviceInterceptors = this.serviceInterceptors.get();
    AccessInterceptor accessInterceptor = this.interceptorProvider.get();
    OkHttpClient.Builder builder = new OkHttpClient.Builder(baseClient);
    // Application interceptors run in the order added, so the service interceptor sees the request
    // before the access interceptor and the response after it.
    builder.addInterceptor(serviceInterceptors);
    builder.addInterceptor(accessInterceptor);
    return new OkHttpClient(builder);
  }
}
