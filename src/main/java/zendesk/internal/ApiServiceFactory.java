package zendesk.internal;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Creates services from a copy of the retrofit instance whose client carries the version header.
 */
public final class ApiServiceFactory implements RestServiceProvider {

    public final yl.s_2 retrofit;
    public final uj.x_2 client;
    /**
     * client is only returned by getClient(); services are built from baseClient.
     */
    public final uj.x_2 baseClient;

    public ApiServiceFactory(yl.s_2 retrofit, uj.x_2 client, uj.x_2 baseClient) {
        this.retrofit = retrofit;
        this.client = client;
        this.baseClient = baseClient;
    }

    @Override
    public <T> T createRestService(Class<T> service) {
        final yl.s_2 retrofit = this.retrofit;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList adapterFactories = new ArrayList<>();
        yl.p platform = yl.p.a;
        converterFactories.addAll(retrofit.e);
        adapterFactories.addAll(retrofit.a);
        // retrofit.a must hold at least one factory, or remove(-1) throws
        // IndexOutOfBoundsException. The last factory is dropped and replaced below by one built
        // for callbackExecutor.
        adapterFactories.remove(adapterFactories.size() - 1);

        boolean validateEagerly = retrofit.g;

        uj.x_2 baseClient = this.baseClient;
        uj.x_2.b_2 builder = new uj.x_2.b_2(baseClient);
        VersionHeaderInterceptor versionInterceptor = new VersionHeaderInterceptor("3.0.1", "Support");
        builder.a(versionInterceptor);
        uj.x_2 client = new uj.x_2(builder);

        uj.t_2 baseUrl = retrofit.b;
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor e = retrofit.d;
        // Uses retrofit's executor when one is set, otherwise platform.b().
        Executor callbackExecutor = e == null ? platform.b() : e;
        ArrayList adapterFactories2 = new ArrayList(adapterFactories);
        adapterFactories2.add(platform.a(callbackExecutor));
        ArrayList converterFactories2 = new ArrayList(converterFactories);
        yl.s_2 retrofit2 = new yl.s_2(client, baseUrl, converterFactories2, adapterFactories2, callbackExecutor, validateEagerly);
        return retrofit2.b(service);
    }

    @Override
    public Object createHelpCenterService(helpcenter.InterceptorConfig clientProvider) {
        uj.x_2 baseClient = this.baseClient;
        uj.x_2.b_2 builder = new uj.x_2.b_2(baseClient);

        final helpcenter.RequestInterceptor value = clientProvider.interceptor;
        if (value == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // The config's interceptor goes in ahead of the version header.
        builder.r.add(value);
        VersionHeaderInterceptor versionInterceptor = new VersionHeaderInterceptor("3.0.1", "Support");
        builder.a(versionInterceptor);

        final yl.s_2 retrofit = this.retrofit;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList adapterFactories = new ArrayList<>();
        yl.p platform = yl.p.a;
        converterFactories.addAll(retrofit.e);
        adapterFactories.addAll(retrofit.a);
        adapterFactories.remove(adapterFactories.size() - 1);

        boolean validateEagerly = retrofit.g;

        uj.x_2 client = new uj.x_2(builder);
        uj.t_2 baseUrl = retrofit.b;
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor e = retrofit.d;
        Executor callbackExecutor = e == null ? platform.b() : e;
        ArrayList adapterFactories2 = new ArrayList(adapterFactories);
        adapterFactories2.add(platform.a(callbackExecutor));
        ArrayList converterFactories2 = new ArrayList(converterFactories);
        yl.s_2 retrofit2 = new yl.s_2(client, baseUrl, converterFactories2, adapterFactories2, callbackExecutor, validateEagerly);
        return retrofit2.b(helpcenter.HelpCenterService.class);
    }

    @Override
    public uj.x_2 getClient() {
        return client;
    }
}
