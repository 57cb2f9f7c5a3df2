/*
 * Routes the result of a purchase update to the repository's observers. A null or empty purchase
 * list ends the job with no notification, whatever the response code. Otherwise the code picks one
 * observer method: on success every observer gets onPurchasesUpdated and the purchases are then
 * handed to PurchaseAcknowledger, while codes 1, 6 and 7 map to onUserCancelled, onError and
 * onItemAlreadyOwned; any other code is ignored.
 */
package billing;

import com.android.billingclient.api.Purchase;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


@kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$purchasesListener$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class PurchasesUpdatedJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final BillingRepository repository;
    public final com.android.billingclient.api.BillingResult billingResult;
    // May be null; both null and empty skip every notification.
    public final List<Purchase> purchases;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation)
    {
        return ((PurchasesUpdatedJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        kotlin.ResultKt.throwOnFailure(o);
        com.android.billingclient.api.BillingResult billingResult = this.billingResult;
        // Fails fast if the stored result is null, before any branch reads its code.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        BillingRepository repository = this.repository;
        List<Purchase> purchases = this.purchases;
        if(purchases != null)
        {
            repository.getClass();
            // An empty list is treated like null, so a cancellation reported with no purchases
            // reaches no observer.
            if(!purchases.isEmpty())
            {
                // Response codes: 0 ok, 1 user cancelled, 6 error, 7 item already owned
                int responseCode = billingResult.getResponseCode();
                // Every branch iterates this same live list of observers in order.
                ArrayList<BillingObserver> listeners = repository.listeners;
                // The nested checks test 0, then 1, then 6, then 7; a code such as 3 falls through
                // every branch and no observer is called.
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
                    Iterator<BillingObserver> it = listeners.iterator();
                    while(it.hasNext())
                    {
                        it.next().onPurchasesUpdated();
                    }
                    // Acknowledgement starts only on the success branch and only after every
                    // observer has been told of the update.
                    new PurchaseAcknowledger(purchases, repository).acknowledge();
                }
            }
        }
        repository.getClass();
        return kotlin.Unit.INSTANCE;
    }

    public PurchasesUpdatedJob(BillingRepository repository, com.android.billingclient.api.BillingResult billingResult, List<Purchase> purchases, kotlin.coroutines.Continuation<? super PurchasesUpdatedJob> continuation)
    {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.repository = repository;
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
    {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PurchasesUpdatedJob(repository, billingResult, purchases, (kotlin.coroutines.Continuation) continuation);
    }
}
