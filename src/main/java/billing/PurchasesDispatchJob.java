/*
 * Delivers the combined in-app and subscription list to every observer in repository.listeners by
 * calling onPurchasesLoaded. SubsPurchasesCallback launches it on the main dispatcher once the
 * subs query has answered, and the list is the same instance it stored in
 * repository.purchaseTokens.
 */
package billing;

import java.util.ArrayList;


@kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$queryPurchases$1$1$onResponse$1$onResponse$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class PurchasesDispatchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final BillingRepository repository;
    // Passed by reference to each observer and shared with the repository, so an observer that
    // changes it changes what the other observers and the repository see.
    public final ArrayList<String> purchaseTokens;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation)
    {
        return ((PurchasesDispatchJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        kotlin.ResultKt.throwOnFailure(o);
        // Observers are called in list order.
        for (BillingObserver billingObserver: repository.listeners)
        {
            billingObserver.onPurchasesLoaded(purchaseTokens);
        }
        return kotlin.Unit.INSTANCE;
    }

    public PurchasesDispatchJob(BillingRepository repository, ArrayList<String> purchases, kotlin.coroutines.Continuation<? super PurchasesDispatchJob> continuation)
    {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.repository = repository;
        this.purchaseTokens = purchases;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
    {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PurchasesDispatchJob(repository, purchaseTokens, (kotlin.coroutines.Continuation) continuation);
    }
}
