package billing;

import com.android.billingclient.api.Purchase;

import com.google.android.gms.internal.ads.ra0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rj.i0_2;
import rj.y_2;

/**
 * Handles a purchases update. It maps the response code to one observer callback and, on code 0,
 * starts acknowledging the purchases.
 */
@dj.e_2( c = "com.playbilling.BillingRepository$purchasesListener$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class PurchasesUpdatedJob extends dj.i implements ij.p
{
    public final BillingRepository repository;
    public final n4.f_2 billingResult;
    public final List<Purchase> purchases;

    @Override
    public final Object i(Object coroutineScope, Object continuation)
    {
        return ((PurchasesUpdatedJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
    }

    @Override
    public final Object k(Object o)
    {
        com.google.android.gms.internal.ads.d_2.B(o);
        n4.f_2 billingResult = this.billingResult;
        jj.i.e(billingResult, "billingResult");
        BillingRepository repository = this.repository;
        List<Purchase> purchases = this.purchases;
        // A null or empty purchase list notifies nobody, even for a cancel or error code.
        if(purchases != null)
        {
            repository.getClass();
            if(!purchases.isEmpty())
            {
                // Response codes: 0 ok, 1 user cancelled, 6 error, 7 item already owned
                int responseCode = billingResult.a;
                ArrayList<BillingObserver> listeners = repository.listeners;
                // Codes other than 0, 1, 6 and 7 are dropped without notifying any observer.
                if(responseCode != 0)
                {
                    if(responseCode != 1)
                    {
                        if(responseCode != 6)
                        {
                            if(responseCode == 7)
                            {
                                Iterator<BillingObserver> it = listeners.iterator();
                                while(it.hasNext())
                                {
                                    it.next().onItemAlreadyOwned();
                                }
                            }
                        }
                        else
                        {
                            Iterator<BillingObserver> it = listeners.iterator();
                            while(it.hasNext())
                            {
                                it.next().onError();
                            }
                        }
                    }
                    else
                    {
                        Iterator<BillingObserver> it = listeners.iterator();
                        while(it.hasNext())
                        {
                            it.next().onUserCancelled();
                        }
                    }
                }
                else
                {
                    // Observers hear of success before the acknowledge job is started, so
                    // acknowledgement may still be pending when they react.
                    Iterator<BillingObserver> it = listeners.iterator();
                    while(it.hasNext())
                    {
                        it.next().onPurchasesUpdated();
                    }
                    // The whole list is passed on. Unlike the query path, which skips
                    // purchaseState 4, no pending filter is applied here.
                    ae.d_2.j(ra0.a(i0_2.b), null, new PurchaseAcknowledger(purchases, repository, null), 3);
                }
            }
        }
        repository.getClass();
        return zi.h.a;
    }

    public PurchasesUpdatedJob(BillingRepository repository, n4.f_2 billingResult, List<Purchase> purchases, bj.d_2<? super PurchasesUpdatedJob> continuation)
    {
        super(continuation);
        this.repository = repository;
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
    {
        return (bj.d_2<zi.h>) (bj.d_2) new PurchasesUpdatedJob(repository, billingResult, purchases, (bj.d_2) continuation);
    }
}
