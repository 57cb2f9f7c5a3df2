/*
 * Starts the two-step load of owned purchases. invokeSuspend sets queryPurchasesState to 1,
 * creates an empty list and requests inapp purchases through InAppPurchasesCallback. That callback
 * appends the inapp result to the list and then requests subs purchases through
 * SubsPurchasesCallback with the same list, which completes the load. The subs request is made
 * only after the inapp result has arrived.
 */
package billing;

import java.util.ArrayList;


@kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$queryPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final BillingRepository repository;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation)
    {
        return ((QueryPurchasesJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        kotlin.ResultKt.throwOnFailure(o);
        BillingRepository repository = this.repository;
        // Stays 1 until SubsPurchasesCallback sets 2; an exception in between leaves it at 1.
        repository.queryPurchasesState = 1;
        // Shared by both callbacks, so inapp entries precede subs entries: one inapp ID and two
        // subs IDs end as a three-entry list.
        ArrayList<String> purchaseTokens = new ArrayList<>();

        InAppPurchasesCallback callback = new InAppPurchasesCallback(repository, purchaseTokens);

        com.android.billingclient.api.BillingClient client = repository.billingClient;
        // An unset billingClient throws here, and no query starts.
        if(client == null)
        {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // Returns right away; results arrive through the callback.
        BillingRepository.queryPurchasesAsync(repository, client, "inapp", callback);
        return kotlin.Unit.INSTANCE;
    }

    public QueryPurchasesJob(BillingRepository billingRepository, kotlin.coroutines.Continuation<? super QueryPurchasesJob> continuation)
    {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.repository = billingRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
    {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new QueryPurchasesJob(repository, (kotlin.coroutines.Continuation) continuation);
    }

    public static final class InAppPurchasesCallback implements PurchasesCallback
    {
        public final ArrayList<String> purchaseTokens;
        public final BillingRepository repository;

        public InAppPurchasesCallback(BillingRepository repository, ArrayList purchases)
        {
            this.purchaseTokens = purchases;
            this.repository = repository;
        }

        @Override
        public final void onPurchasesResult(ArrayList arrayList)
        {
            ArrayList<String> purchaseTokens = this.purchaseTokens;
            // Appends rather than replaces, so entries already in the shared list are kept.
            purchaseTokens.addAll(arrayList);
            SubsPurchasesCallback callback;
            BillingRepository repository = this.repository;
            com.android.billingclient.api.BillingClient repoBillingClient = repository.billingClient;
            // Checked after appending, so if it throws, the list holds the inapp entries but the
            // subs query never runs.
            if(repoBillingClient == null)
            {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            callback = new SubsPurchasesCallback(repository, purchaseTokens);
            BillingRepository.queryPurchasesAsync(repository, repoBillingClient, "subs", callback);
        }
    }
}
