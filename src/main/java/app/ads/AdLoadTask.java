/*
 * Runs one ad load as a task that can be handed to an executor. `run` builds a `t50` from the
 * context and ad unit id and takes the request's `a` parcel. If the loader's `a` is non-null, it
 * calls `o2` with `a4_2.a(loader.b, parcel)` and a `u50` that wraps the callback and the loader. A
 * `RemoteException` from that call is logged with `k80.i`. An `IllegalStateException` from any
 * step goes to `e30.a(context).b` under the tag "RewardedAd.load" instead of leaving `run`.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.e30;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.t50;
import com.google.android.gms.internal.ads.u50;

import com.google.android.gms.ads.AdRequest;

import z7.a4_2;
import z7.k2;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final l11 callback;

    @Override
    public final void run() {
        try {
            t50 loader = new t50(context, adUnitId);
            k2 requestParcel = request.a;
            try {
                // Lets the RemoteException handler compile against the shrunk interface.
                if (false) {
                    throw (RemoteException) null;
                }
                k50 service = loader.a;
                // When the loader's `a` is null, no call is made, and this code never hands the
                // callback anywhere.
                if (service != null) {
                    service.o2(a4_2.a(loader.b, requestParcel), new u50(callback, loader));
                }
            } catch (RemoteException e) {
                k80.i("#007 Could not call remote method.", e);
            }
        }
        catch (IllegalStateException e) {
            e30.a(context).b("RewardedAd.load", e);
        }
    }

    public AdLoadTask(Context context, String adUnitId, AdRequest adRequest, l11 loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = adRequest;
        this.callback = loadCallback;
    }
}
