/*
 * Static entry point for an ad load. It rejects a null context or ad unit id with
 * `NullPointerException`, then reads two flags. When both are true, the work goes to the `c80.b`
 * executor as an `AdLoadTask`. Otherwise the same steps run inline on the calling thread. The
 * inline path matches `AdLoadTask.run`, except that it has no `IllegalStateException` handler, so
 * such an exception reaches the caller. Subclasses must supply `bindActivity` and `getRequest`.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.c80;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.l11;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.t50;
import com.google.android.gms.internal.ads.u50;
import com.google.android.gms.internal.ads.yq;

import com.google.android.gms.ads.AdRequest;
import s7.p;

import s8.l;

import z7.a4_2;
import z7.k2;
import z7.r_2;

public abstract class AdLoader {
    public static void load(Context context, String adUnitId, AdRequest adRequest, l11 loadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        l.d("#008 Must be called on the main UI thread.");
        qp.b(context);
        // With both flags enabled the load runs on the background executor.
        if (((Boolean) yq.l.d()).booleanValue() && ((Boolean) r_2.d.c.a(qp.B8)).booleanValue()) {
            // The `return` keeps the inline load below from also running, so each call starts
            // exactly one load.
            c80.b.execute(new AdLoadTask(context, adUnitId, adRequest, loadCallback));
            return;
        }
        k80.b("Loading on UI thread");
        t50 loader = new t50(context, adUnitId);
        k2 requestParcel = adRequest.a;
        try {
            // Lets the RemoteException handler compile against the shrunk interface.
            if (false) {
                throw (RemoteException) null;
            }
            k50 service = loader.a;
            // A null `a` on the loader skips the load without telling `loadCallback`.
            if (service != null) {
                service.o2(a4_2.a(loader.b, requestParcel), new u50(loadCallback, loader));
            }
        } catch (RemoteException e) {
            k80.i("#007 Could not call remote method.", e);
        }
    }

    public abstract void bindActivity(Activity activity);

    public abstract p getRequest();
}
