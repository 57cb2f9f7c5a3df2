/*
 * Runs the same load steps as RewardedInterstitialAd.load, for when load hands the work to the
 * c80.b executor. It builds a b60 from the context and ad unit id, then passes the request's k2
 * and the callback, wrapped in an a60, to the builder's k50.
 */
package ads.rewarded;

import android.content.Context;
import android.os.RemoteException;

import c8.b_2;

import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.b60;
import com.google.android.gms.internal.ads.e30;
import com.google.android.gms.internal.ads.k50;
import com.google.android.gms.internal.ads.k80;

import com.google.android.gms.ads.AdRequest;

import z7.a4_2;
import z7.k2;

public final class AdLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final AdRequest adRequest;
  public final b_2 loadCallback;

  @Override
  public final void run() {
    try {
      b60 builder = new b60(this.context, this.adUnitId);
      k2 requestInfo = this.adRequest.a;
      try {
        k50 adloader = builder.a;
        // When builder.a is null, nothing is sent and loadCallback is never called from this task.
        if (adloader != null) {
          adloader.X1(a4_2.a(builder.b, requestInfo), new a60(this.loadCallback, builder));
        }
      } catch (RemoteException remoteExp) {
        k80.i("#007 Could not call remote method.", remoteExp);
      }
    } catch (IllegalStateException e) {
      e30.a(this.context).b("RewardedInterstitialAd.load", e);
    }
  }

  public AdLoadTask(Context context, String adUnitId, AdRequest adRequest, b_2 loadCallback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.adRequest = adRequest;
    this.loadCallback = loadCallback;
  }
}
