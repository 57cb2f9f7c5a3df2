package zendesk.internal;

import auth.TokenInterceptor;
import app.ui.split.AppModule;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import logging.Logger;

/**
 * Builds a new uj.x_2 on every get(), from freshly fetched interceptors and executor.
 */
public final class TlsClientProvider implements wi.a_2<uj.x_2> {
  public final AppModule module;
  public final wi.a_2<TokenInterceptor> tokenProvider;
  public final wi.a_2<ClientIdInterceptor> loggerProvider;
  public final wi.a_2<VersionHeaderInterceptor> errorProvider;
  public final wi.a_2<ExecutorService> executorProvider;

  public TlsClientProvider(
      AppModule module,
      wi.a_2<TokenInterceptor> tokenProvider,
      wi.a_2<ClientIdInterceptor> loggerProvider,
      wi.a_2<VersionHeaderInterceptor> errorProvider,
      wi.a_2<ExecutorService> executorProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.loggerProvider = loggerProvider;
    this.errorProvider = errorProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public uj.x_2 get() {
    TokenInterceptor tokenHolder = tokenProvider.get();
    ClientIdInterceptor identityInterceptor = loggerProvider.get();
    VersionHeaderInterceptor errorInterceptor = errorProvider.get();
    ExecutorService executorService = executorProvider.get();
    uj.x_2.b_2 builder = new uj.x_2.b_2();
    Logger.log("Skipping TLS 1.2 patch");
    // Restrict the connection specs to TLS 1.2 and TLS 1.3
    uj.j_2.a_2 specBuilder = new uj.j_2.a_2(uj.j_2.f);
    specBuilder.d(uj.i0_2.TLS_1_2, uj.i0_2.TLS_1_3);
    // Only this one spec goes into the list, so no other connection spec is offered.
    builder.h = vj.b_2.m(Collections.singletonList(new uj.j_2(specBuilder)));
    // Interceptors are added in this order: client id, then token, then version header.
    builder.a(identityInterceptor);
    builder.a(tokenHolder);
    builder.a(errorInterceptor);
    TimeUnit unit = TimeUnit.SECONDS;
    builder.f = vj.b_2.c(unit);
    builder.x = vj.b_2.c(unit);
    builder.B = vj.b_2.c(unit);
    // Calls made through this client use the injected ExecutorService.
    builder.j = new uj.m_2(executorService);
    return new uj.x_2(builder);
  }
}
