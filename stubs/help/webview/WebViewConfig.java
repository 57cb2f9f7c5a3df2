// Stand-in for the help-center SDK (not served): the Help Center web view's configuration.
package help.webview;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class WebViewConfig {
    public NestedWebViewClient nestedWebViewClient;
    public Object customContentFilterRules;
    public Settings settings;
    public OkHttpClient HC_CONVERSATIONS_HTTP_CLIENT;

    public interface NestedWebViewClient {
        /** Whether the nested client handles the url itself. */
        boolean onNestedWebViewClientEvent(String url, Object filterRules, Context context);
    }

    public static final class Settings {
        public String baseUrl;
    }
}
