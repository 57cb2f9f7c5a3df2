package billing;

import java.util.ArrayList;

import rj.y_2;

/**
 * Loads purchase tokens, in-app first and then subscriptions, into one list. The state is 1 here
 * and becomes 2 in SubsPurchasesCallback.
 */
@dj.e_2( c = "com.playbilling.BillingRepository$queryPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasesJob extends dj.i implements ij.p
{
    public final BillingRepository repository;

    @Override
    public final Object i(Object coroutineScope, Object continuation)
    {
        return ((QueryPurchasesJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
    }

    @Override
    public final Object k(Object o)
    {
        com.google.android.gms.internal.ads.d_2.B(o);
        BillingRepository repository = this.repository;
        repository.queryPurchasesState = 1;
        // Shared by both stages. For example, 1 in-app token then 2 subs tokens give a list of 3,
        // with the in-app token first.
        ArrayList<String> purchaseTokens = new ArrayList<>();

        InAppPurchasesCallback callback = new InAppPurchasesCallback(repository, purchaseTokens);

        n4.b_2 client = repository.billingClient;
        // billingClient must be set before this job runs; otherwise NullPointerException is
        // thrown.
        if(client == null)
        {
            jj.i.k("billingClient");
            throw null;
        }
        BillingRepository.queryPurchasesAsync(repository, client, "inapp", callback);
        return zi.h.a;
    }

    public QueryPurchasesJob(BillingRepository billingRepository, bj.d_2<? super QueryPurchasesJob> continuation)
    {
        super(continuation);
        this.repository = billingRepository;
    }

    @Override
    public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
    {
        return (bj.d_2<zi.h>) (bj.d_2) new QueryPurchasesJob(repository, (bj.d_2) continuation);
    }

    // First stage. It keeps the in-app tokens and starts the "subs" query with the same list, so
    // nothing reaches observers until that query answers.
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
            purchaseTokens.addAll(arrayList);
            SubsPurchasesCallback callback;
            BillingRepository repository = this.repository;
            n4.b_2 repoBillingClient = repository.billingClient;
            // Read again from the repository, so it must still be set when the in-app answer
            // arrives.
            if(repoBillingClient == null)
            {
                jj.i.k("billingClient");
                throw null;
            }
            callback = new SubsPurchasesCallback(repository, purchaseTokens);
            BillingRepository.queryPurchasesAsync(repository, repoBillingClient, "subs", callback);
        }
    }
}
