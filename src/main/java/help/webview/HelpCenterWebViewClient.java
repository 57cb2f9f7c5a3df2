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
import uj.a0_2;
import uj.e0_2;
import uj.g0_2;
import uj.v_2;
import uj.x_2;
import uj.z;
import util.StringUtils;

public final class HelpCenterWebViewClient extends WebViewClient {

    public final WebViewConfig config;

    public HelpCenterWebViewClient(WebViewConfig config) {
        this.config = config;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // The nested client sees each url first; when it returns true, the load counts as handled
        // and nothing else runs.
        if (config.nestedWebViewClient.onNestedWebViewClientEvent(url, config.customContentFilterRules, webView.getContext())) {
            return true;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (browserIntent.resolveActivity(webView.getContext().getPackageManager()) != null) {
            webView.getContext().startActivity(browserIntent);
            return true;
        } else {
            Logger.log("No browser available to open url: " + url);
            // Returning false lets the WebView load the url itself when no app can open it.
            return false;
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        String baseUrl = config.settings.baseUrl;
        // The empty check matters because every url starts with an empty prefix, so an unset base
        // URL would otherwise route every request here. Other hosts get the default handling.
        if (StringUtils.isEmpty(baseUrl) || !url.startsWith(baseUrl)) {
            Logger.log("Will not intercept request because the url is not hosted by Zendesk" + url);
            return super.shouldInterceptRequest(view, url);
        }

        // Load hosted content through the SDK's own HTTP client; whatever was read before a failure is still returned
        String mimeType = null;
        String encoding = null;
        InputStream inputStream = null;
        try {
            a0_2.a_2 requestBuilder = new a0_2.a_2();
            requestBuilder.d(url);
            a0_2 request = requestBuilder.a();
            x_2 httpClient = config.HC_CONVERSATIONS_HTTP_CLIENT;
            e0_2 response = z.d(httpClient, request, false).b();
            if (response.g()) {
                g0_2 body = response.a;
                if (body != null) {
                    // The stream is taken before the media type is read, so a later failure still
                    // returns the body, with type or encoding left null.
                    inputStream = body.h().y0();

                    v_2 mediaType = body.g();
                    if (mediaType != null) {
                        String subtype = mediaType.c;
                        String type = mediaType.d;
                        // Type "text" and subtype "html" give "text/html"; if either part is
                        // missing, the MIME type stays null.
                        mimeType = StringUtils.hasLength(type) && StringUtils.hasLength(subtype)
                                ? String.format(Locale.US, "%s/%s", type, subtype)
                                : null;
                        Charset charset = mediaType.a(null);
                        if (charset != null) {
                            encoding = charset.name();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            Logger.log("Exception encountered when trying to intercept request");
        }

        // If nothing was read, this still returns a response with a null stream rather than
        // falling back to default handling.
        return new WebResourceResponse(mimeType, encoding, inputStream);
    }
}
