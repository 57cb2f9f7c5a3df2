package billing;

import android.util.Log;

import com.google.android.gms.internal.ads.ra0;

import java.util.ArrayList;

import rj.i0_2;

/**
 * Last stage of the purchases query. It appends subscription tokens to the in-app ones and
 * publishes the result.
 */
public final class SubsPurchasesCallback implements PurchasesCallback
{
    public final ArrayList<String> tokens;
    public final BillingRepository repository;

    public SubsPurchasesCallback(BillingRepository repository, ArrayList tokens)
    {
        this.tokens = tokens;
        this.repository = repository;
    }

    @Override
    public final void onPurchasesResult(ArrayList arrayList)
    {
        ArrayList<String> tokens = this.tokens;
        tokens.addAll(arrayList);
        BillingRepository repository = this.repository;
        // Stored before the state becomes 2 and before observers are notified, so listeners can
        // read it from the repository.
        repository.purchaseTokens = tokens;
        repository.queryPurchasesState = 2;
        Thread thread = Thread.currentThread();
        Log.d("log_billing123", "queryPurchases thread: " + thread);
        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = i0_2.a;
        ae.d_2.j(ra0.a(kotlinx.coroutines.internal.l.a), null, new PurchasesDispatchJob(repository, tokens, null), 3);
    }
}
