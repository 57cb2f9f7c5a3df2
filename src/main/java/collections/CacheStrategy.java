/*
 * Holds a request and response pair; isCacheable decides whether a response may be stored, first
 * by status code, then by cache-control flags on the response and the request.
 */
package collections;

import xd.a0_2;
import xd.v_2;

public final class CacheStrategy {
    public final v_2 request;
    public final a0_2 response;

    public CacheStrategy(v_2 request, a0_2 response) {
        this.request = request;
        this.response = response;
    }

    public static boolean isCacheable(v_2 request, a0_2 response) {
        int code = response.c;
        boolean cacheable = false;
        statusCheck:
        {
            // Codes 200, 203, 204, 410, 414 and 501 skip the block; 300, 301, 308, 404 and 405
            // leave by break statusCheck; 302 and 307 reach the freshness check; anything else
            // returns false.
            if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                if (code != 307) {
                    if (code == 308 || code == 404 || code == 405) {
                        break statusCheck;
                    }
                    switch (code) {
                        case 300:
                        case 301:
                            break statusCheck;
                        case 302:
                            // This break leaves only the switch, so 302 falls through to the
                            // freshness check.
                            break;
                        default:
                            return false;
                    }
                }
                // 302 and 307 responses are only cacheable with explicit freshness information
                if (response.c("Expires") == null && response.a().c == -1 && !response.a().f && !response.a().e) {
                    return false;
                }
            }
        }
        // A set response.a().b, or a set b on the request's cache control, leaves cacheable false.
        if (!response.a().b) {
            // the request's cache control is parsed lazily from its headers and then kept
            xd.d_2 cacheControl = request.g;
            if (cacheControl == null) {
                cacheControl = xd.d_2.a(request.c);
                request.g = cacheControl;
            }
            if (!cacheControl.b) {
                cacheable = true;
            }
        }
        return cacheable;
    }
}
