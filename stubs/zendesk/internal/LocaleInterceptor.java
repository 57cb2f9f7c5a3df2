// Stand-in for the help-center SDK (not served): the OkHttp interceptor that sends the device's language as Accept-Language.
package zendesk.internal;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class LocaleInterceptor implements Interceptor {
    public final SdkStorage storage;

    public LocaleInterceptor(SdkStorage storage) {
        this.storage = storage;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", Locale.getDefault().toLanguageTag()).build());
    }
}
