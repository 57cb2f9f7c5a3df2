// Stand-in for the help-center SDK (not served): an OkHttp interceptor of its client; it passes the request on unchanged.
package zendesk.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ServiceInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
