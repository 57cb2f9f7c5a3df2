package ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import c8.b_2;

import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.c80;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.yq;

import ads.j_2;

import com.google.android.gms.ads.AdRequest;
import s7.n_2;
import s7.p;

import s8.l;

import z7.a4_2;
import z7.k2;
import z7.r_2;

/**
 * A rewarded interstitial ad. Use {@link #load} to load one.
 */
public abstract class RewardedInterstitialAd {
    /**
     * Asynchronously loads a rewarded interstitial ad.
     *
     * @param context The context.
     * @param adUnitId The ad unit ID for the rewarded interstitial ad.
     * @param adRequest The {@link AdRequest} describing the ad request.
     * @param loadCallback A {@link b_2} that fires when the ad has finished loading.
     */
    public static void load(
            final Context context,
            final String adUnitId,
            final AdRequest adRequest,
            final b_2 loadCallback) {
        // Null context or ad unit ID fails here on the calling thread, before any work can be
        // handed to the executor.
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        l.d("#008 Must be called on the main UI thread.");
        qp.b(context);
        boolean currentThread = (Boolean) yq.l.d();
        if (currentThread) {
            fp flag = qp.B8;
            // When the flag is on, the load runs on a background executor
            boolean currentThreadA;
            currentThreadA = (Boolean) r_2.d.c.a(flag);
            if (currentThreadA) {
                // Returning is required. AdLoadTask repeats the steps below, so falling through
                // would issue the load twice.
                c80.b.execute(new AdLoadTask(context, adUnitId, adRequest, loadCallback));
                return;
            }
        }
        b60 builder = new b60(context, adUnitId);
        k2 requestInfo = adRequest.a;
        try {
            k50 adloader = builder.a;
            // When builder.a is null, no request is sent and loadCallback is never handed to a60
            // here.
            if (adloader != null) {
                adloader.X1(a4_2.a(builder.b, requestInfo), new a60(loadCallback, builder));
            }
        } catch (RemoteException remoteExp) {
            // A RemoteException is logged and swallowed, so the caller receives no error from this
            // path.
            k80.i("#007 Could not call remote method.", remoteExp);
        }
    }

    public abstract p a();

    public abstract void c(j_2 p0);

    public abstract void d(Activity p0, n_2 p1);
}
