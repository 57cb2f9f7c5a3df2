/*
 * Declares a contract that takes a Uri and an integer network policy and returns a result holding
 * an InputStream, a cache flag and a content length, with a companion IOException subtype carrying
 * a policy-derived flag and a response code.
 */
package com.squareup.picasso;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface j_2 {
    a_2 a(Uri uri, int networkPolicy);

    final class a_2 {
        public final boolean b;
        public final long c;
        public final InputStream a;

        public a_2(InputStream stream, boolean fromCache, long contentLength) {
            // Rejecting null here means field a of every constructed result holds a stream.
            if (stream == null) {
                throw new IllegalArgumentException("Stream may not be null.");
            }
            this.a = stream;
            this.b = fromCache;
            this.c = contentLength;
        }
    }

    class b_2 extends IOException {
        public final boolean a;
        public final int b;

        public b_2(String message, int networkPolicy, int responseCode) {
            super(message);
            // The flag is true when the bit with value 4 is set, so a policy of 5 gives true and a
            // policy of 3 gives false.
            this.a = (networkPolicy & 4) != 0;
            this.b = responseCode;
        }
    }
}
