package billing;

import java.util.ArrayList;

import rj.y_2;

/**
 * Hands the combined list of in-app and subscription tokens to every listener.
 */
@dj.e_2( c = "com.playbilling.BillingRepository$queryPurchases$1$1$onResponse$1$onResponse$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class PurchasesDispatchJob extends dj.i implements ij.p
{
    public final BillingRepository repository;
    public final ArrayList<String> purchaseTokens;

    @Override
    public final Object i(Object coroutineScope, Object continuation)
    {
        return ((PurchasesDispatchJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
    }

    @Override
    public final Object k(Object o)
    {
        com.google.android.gms.internal.ads.d_2.B(o);
        // Each listener gets the same list instance held by repository.purchaseTokens. Changing
        // listeners during this loop throws ConcurrentModificationException.
        for (BillingObserver billingObserver: repository.listeners)
        {
            billingObserver.onPurchasesLoaded(purchaseTokens);
        }
        return zi.h.a;
    }

    public PurchasesDispatchJob(BillingRepository repository, ArrayList<String> purchases, bj.d_2<? super PurchasesDispatchJob> continuation)
    {
        super(continuation);
        this.repository = repository;
        this.purchaseTokens = purchases;
    }

    @Override
    public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
    {
        return (bj.d_2<zi.h>) (bj.d_2) new PurchasesDispatchJob(repository, purchaseTokens, (bj.d_2) continuation);
    }
}
