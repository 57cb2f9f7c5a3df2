// Stand-in for the help-center SDK (not served): the OkHttp interceptor that sends the client id.
package zendesk.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ClientIdInterceptor implements Interceptor {
    public final String clientId;

    public ClientIdInterceptor(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (clientId == null) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("Client-Identifier", clientId).build());
    }
}
