/*
 * Routes help-content navigation and resource loading for a web view. Navigation is first offered
 * to the nested client from the config, along with its content filter rules. If that client
 * declines, the URL is sent to another app through an ACTION_VIEW intent. Requests under the
 * configured base URL are fetched synchronously with the config's OkHttp client and returned as a
 * WebResourceResponse, while all other requests use the default loading path.
 */
package help.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;

import logging.Logger;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import util.StringUtils;

public final class HelpCenterWebViewClient extends WebViewClient {

    /**
     * Supplies the nested client, filter rules, base URL setting and HTTP client that both
     * overrides read.
     */
    public final WebViewConfig config;

    public HelpCenterWebViewClient(WebViewConfig config) {
        this.config = config;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A true result means the nested client consumed the URL, so the web view must not load
        // it.
        if (config.nestedWebViewClient.onNestedWebViewClientEvent(url, config.customContentFilterRules, webView.getContext())) {
            return true;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed activity handles the intent; returning
        // false then lets the web view load the URL itself.
        if (browserIntent.resolveActivity(webView.getContext().getPackageManager()) != null) {
            webView.getContext().startActivity(browserIntent);
            return true;
        } else {
            Logger.log("No browser available to open url: " + url);
            return false;
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        String baseUrl = config.settings.baseUrl;
        // This is a plain prefix check: with base "B", "B/a.css" is fetched here. An empty or
        // unset base skips interception for every URL.
        if (StringUtils.isEmpty(baseUrl) || !url.startsWith(baseUrl)) {
            Logger.log("Will not intercept request because the url is not hosted by Zendesk" + url);
            return super.shouldInterceptRequest(view, url);
        }

        // Load hosted content through the SDK's own HTTP client; whatever was read before a failure is still returned
        String mimeType = null;
        String encoding = null;
        InputStream inputStream = null;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            Request request = requestBuilder.build();
            OkHttpClient httpClient = config.HC_CONVERSATIONS_HTTP_CLIENT;
            // execute() blocks the thread that called shouldInterceptRequest until the response
            // headers arrive.
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    inputStream = body.source().inputStream();

                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        String subtype = mediaType.subtype();
                        String type = mediaType.type();
                        // For example, a Content-Type of "text/html; charset=utf-8" yields the
                        // mimeType "text/html" and the encoding "UTF-8".
                        mimeType = StringUtils.hasLength(type) && StringUtils.hasLength(subtype)
                                ? String.format(Locale.US, "%s/%s", type, subtype)
                                : null;
                        Charset charset = mediaType.charset(null);
                        if (charset != null) {
                            encoding = charset.name();
                        }
                    }
                }
            }
            // The response is closed only when no stream was taken, so an open body stays readable
            // by the web view.
            if (inputStream == null && response.body() != null) {
                response.close();
            }
        } catch (Exception exception) {
            Logger.log("Exception encountered when trying to intercept request");
        }

        // Any value not reached stays null, so a failed fetch still returns a response object
        // instead of falling back to default loading.
        return new WebResourceResponse(mimeType, encoding, inputStream);
    }
}
