/*
 * Turns the shared Retrofit setup into service proxies whose HTTP client is rebuilt from
 * baseClient with a VersionHeaderInterceptor appended. The help center variant also puts the
 * caller's RequestInterceptor ahead of that header. Both creation methods run the same steps: copy
 * the converter and call adapter factories, swap the last adapter factory for one made by
 * platform.a, build a client, then construct a new Retrofit with the original base URL, callback
 * executor and validateEagerly flag. The stored fields are only read, so every call builds a fresh
 * client and a fresh Retrofit.
 */
package zendesk.internal;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Creates services from a copy of the retrofit instance whose client carries the version header.
 */
public final class ApiServiceFactory implements RestServiceProvider {

    public final Retrofit retrofit;
    /**
     * Returned by getClient; the two service-creating methods do not use it.
     */
    public final OkHttpClient client;
    public final OkHttpClient baseClient;

    public ApiServiceFactory(Retrofit retrofit, OkHttpClient client, OkHttpClient baseClient) {
        this.retrofit = retrofit;
        this.client = client;
        this.baseClient = baseClient;
    }

    @Override
    public <T> T createRestService(Class<T> service) {
        final Retrofit retrofit = this.retrofit;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList adapterFactories = new ArrayList<>();
        yl.p platform = yl.p.a;
        converterFactories.addAll(retrofit.converterFactories());
        adapterFactories.addAll(retrofit.callAdapterFactories());
        // Needs at least one factory, since an empty list makes remove(-1) throw
        // IndexOutOfBoundsException. The removed slot is refilled at the end with
        // platform.a(callbackExecutor), so a list [A, B] becomes [A] here and [A, P] before the
        // Retrofit is built.
        adapterFactories.remove(adapterFactories.size() - 1);

        boolean validateEagerly = retrofit.validateEagerly;

        OkHttpClient baseClient = this.baseClient;
        OkHttpClient.Builder builder = new OkHttpClient.Builder(baseClient);
        // Appended after any interceptors baseClient already has, so it runs last of them; both
        // header values are fixed strings.
        VersionHeaderInterceptor versionInterceptor = new VersionHeaderInterceptor("3.0.1", "Support");
        builder.addInterceptor(versionInterceptor);
        OkHttpClient client = new OkHttpClient(builder);

        HttpUrl baseUrl = retrofit.baseUrl();
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor e = retrofit.callbackExecutor();
        // Reuses the source Retrofit's executor when it has one, else platform.b(); the same
        // executor goes to the new adapter factory and to the new Retrofit.
        Executor callbackExecutor = e == null ? platform.b() : e;
        ArrayList adapterFactories2 = new ArrayList(adapterFactories);
        adapterFactories2.add(platform.a(callbackExecutor));
        ArrayList converterFactories2 = new ArrayList(converterFactories);
        Retrofit retrofit2 = new Retrofit(client, baseUrl, converterFactories2, adapterFactories2, callbackExecutor, validateEagerly);
        return retrofit2.create(service);
    }

    @Override
    public Object createHelpCenterService(helpcenter.InterceptorConfig clientProvider) {
        OkHttpClient baseClient = this.baseClient;
        OkHttpClient.Builder builder = new OkHttpClient.Builder(baseClient);

        final helpcenter.RequestInterceptor value = clientProvider.interceptor;
        if (value == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Goes in before the version header, so the request interceptor runs ahead of it.
        builder.interceptors().add(value);
        VersionHeaderInterceptor versionInterceptor = new VersionHeaderInterceptor("3.0.1", "Support");
        builder.addInterceptor(versionInterceptor);

        final Retrofit retrofit = this.retrofit;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList adapterFactories = new ArrayList<>();
        yl.p platform = yl.p.a;
        converterFactories.addAll(retrofit.converterFactories());
        adapterFactories.addAll(retrofit.callAdapterFactories());
        adapterFactories.remove(adapterFactories.size() - 1);

        boolean validateEagerly = retrofit.validateEagerly;

        OkHttpClient client = new OkHttpClient(builder);
        HttpUrl baseUrl = retrofit.baseUrl();
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor e = retrofit.callbackExecutor();
        Executor callbackExecutor = e == null ? platform.b() : e;
        ArrayList adapterFactories2 = new ArrayList(adapterFactories);
        adapterFactories2.add(platform.a(callbackExecutor));
        ArrayList converterFactories2 = new ArrayList(converterFactories);
        Retrofit retrofit2 = new Retrofit(client, baseUrl, converterFactories2, adapterFactories2, callbackExecutor, validateEagerly);
        return retrofit2.create(helpcenter.HelpCenterService.class);
    }

    @Override
    public OkHttpClient getClient() {
        return client;
    }
}
