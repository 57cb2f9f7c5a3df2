// Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (AdMob, not served): a blocking ad request. With no ad service here nothing is ever put on its queue, so a wait on it times out; reported codes go to the log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

public final class er1 {
    public final LinkedBlockingQueue<gs1> d = new LinkedBlockingQueue<>();
    public final long g = SystemClock.elapsedRealtime();

    public er1(Context context, int version, String adUnit, String query, ar1 config) {
    }

    public final void b(int code, long startTime, Exception error) {
        Log.d("Ads", "request event " + code + " after " + (SystemClock.elapsedRealtime() - startTime) + " ms", error);
    }
}
