/*
 * Final step of the owned-purchases load: appends the subs result to the shared list, stores it in
 * repository.purchaseTokens, sets queryPurchasesState to 2 and launches PurchasesDispatchJob on
 * the main dispatcher.
 */
package billing;

import android.util.Log;


import java.util.ArrayList;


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
        // Stores the shared list itself, so the repository and the observers see one instance.
        repository.purchaseTokens = tokens;
        // State 2 is set before observers are scheduled.
        repository.queryPurchasesState = 2;
        Thread thread = Thread.currentThread();
        Log.d("log_billing123", "queryPurchases thread: " + thread);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        collections.AppUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, new PurchasesDispatchJob(repository, tokens, null), 3);
    }
}
