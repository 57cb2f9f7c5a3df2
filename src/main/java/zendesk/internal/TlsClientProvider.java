/*
 * Starts from an empty builder, not from any base client. It limits connections to a single
 * ConnectionSpec derived from MODERN_TLS with TLS 1.2 and 1.3, adds the client id, token and
 * version header interceptors, and sets 30-second connect, read and write timeouts. Asynchronous
 * calls run on a Dispatcher over the supplied executor.
 */
package zendesk.internal;

import auth.TokenInterceptor;
import app.ui.split.AppModule;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import logging.Logger;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.TlsVersion;

/**
 * Builds a new OkHttpClient on every get(), from freshly fetched interceptors and executor.
 */
public final class TlsClientProvider implements Provider<OkHttpClient> {
  public final AppModule module;
  public final Provider<TokenInterceptor> tokenProvider;
  /**
   * loggerProvider supplies the ClientIdInterceptor and errorProvider the VersionHeaderInterceptor
   * used in get().
   */
  public final Provider<ClientIdInterceptor> loggerProvider;
  public final Provider<VersionHeaderInterceptor> errorProvider;
  public final Provider<ExecutorService> executorProvider;

  public TlsClientProvider(
      AppModule module,
      Provider<TokenInterceptor> tokenProvider,
      Provider<ClientIdInterceptor> loggerProvider,
      Provider<VersionHeaderInterceptor> errorProvider,
      Provider<ExecutorService> executorProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.loggerProvider = loggerProvider;
    this.errorProvider = errorProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public OkHttpClient get() {
    TokenInterceptor tokenHolder = tokenProvider.get();
    ClientIdInterceptor identityInterceptor = loggerProvider.get();
    VersionHeaderInterceptor errorInterceptor = errorProvider.get();
    ExecutorService executorService = executorProvider.get();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    Logger.log("Skipping TLS 1.2 patch");
    // Restrict the connection specs to TLS 1.2 and TLS 1.3
    ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
    specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3);
    // Replacing the whole list with one spec leaves out OkHttp's cleartext spec, so plain http
    // URLs cannot be called with this client, and servers offering only older TLS versions cannot
    // connect.
    builder.connectionSpecs(Collections.singletonList(specBuilder.build()));
    // Run order follows the order added: client id first, then the token interceptor, then the
    // version header.
    builder.addInterceptor(identityInterceptor);
    builder.addInterceptor(tokenHolder);
    builder.addInterceptor(errorInterceptor);
    TimeUnit unit = TimeUnit.SECONDS;
    builder.connectTimeout(30, unit);
    builder.readTimeout(30, unit);
    builder.writeTimeout(30, unit);
    // Asynchronous calls run on the supplied executor instead of a pool the Dispatcher creates
    // itself.
    builder.dispatcher(new Dispatcher(executorService));
    return new OkHttpClient(builder);
  }
}
