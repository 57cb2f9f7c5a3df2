// Stand-in for the help-center SDK (not served): the OkHttp interceptor that names the SDK and its version in the User-Agent.
package zendesk.internal;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class VersionHeaderInterceptor implements Interceptor {
    public final String version;
    public final String variant;

    public VersionHeaderInterceptor(String version, String variant) {
        this.version = version;
        this.variant = variant;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", variant + "/" + version).build());
    }
}
