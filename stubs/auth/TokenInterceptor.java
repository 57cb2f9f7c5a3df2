// Stand-in for the help-center SDK (not served): the OkHttp interceptor for the access token; with no signed-in user it passes the request on unchanged.
package auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
