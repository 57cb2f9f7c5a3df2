package billing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.internal.ads.ra0;

import rj.i0_2;
import rj.y_2;

/**
 * Loads product details in two chained requests, in-app then subscriptions, into one list.
 * Observers receive it once, after both requests have answered.
 */
@dj.e_2( c = "com.playbilling.BillingRepository$queryProducts$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryProductsJob extends dj.i implements ij.p
{
    public final BillingRepository repository;

    @Override
    public final Object i(Object coroutineScope, Object continuation)
    {
        return ((QueryProductsJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
    }

    @Override
    public final Object k(Object o)
    {
        com.google.android.gms.internal.ads.d_2.B(o);
        BillingRepository repository = this.repository;
        // State 1 marks the load as in progress. SubsProductsCallback sets 2 once both requests
        // are done.
        repository.queryProductsState = 1;
        ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
        // Ids sent in the "inapp" request. For example, 2 in-app ids and 1 subs id give a request
        // for 3 ids.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(repository.inAppProductIds);
        arrayList.addAll(repository.subsProductIds);

        InAppProductsCallback callback = new InAppProductsCallback(repository, productDetailsList);

        n4.b_2 client = repository.billingClient;
        // billingClient must be set before this job runs; otherwise throw null raises
        // NullPointerException.
        if(client == null)
        {
            jj.i.k("billingClient");
            throw null;
        }
        // The job returns right after issuing the request. Loading continues in
        // InAppProductsCallback.
        BillingRepository.queryProductDetails(repository, client, "inapp", arrayList, callback);
        return zi.h.a;
    }

    public QueryProductsJob(BillingRepository billingRepository, bj.d_2<? super QueryProductsJob> continuation)
    {
        super(continuation);
        this.repository = billingRepository;
    }

    @Override
    public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
    {
        return (bj.d_2<zi.h>) (bj.d_2) new QueryProductsJob(repository, (bj.d_2) continuation);
    }

    // First stage. It wraps each in-app result as ProductDetails, then issues the "subs" request,
    // handing on the same list so both sets end up together.
    public static final class InAppProductsCallback implements ProductsCallback
    {
        public final BillingRepository repository;
        public final ArrayList<ProductDetails> productDetailsList;

        public InAppProductsCallback(BillingRepository repository, ArrayList<ProductDetails> productDetailsList)
        {
            this.repository = repository;
            this.productDetailsList = productDetailsList;
        }

        @Override
        public final void onProductsResult(List<n4.j_2> list)
        {
            Iterator it = ((Iterable) list).iterator();
            while(true)
            {
                boolean hasNext = it.hasNext();
                ArrayList<ProductDetails> arrayList = productDetailsList;
                // The subs request is made only after every in-app entry is added, so in-app
                // products always come first. An empty in-app result still moves on to subs.
                if (!hasNext)
                {
                    final BillingRepository repository = this.repository;
                    n4.b_2 repoBillingClient = repository.billingClient;
                    SubsProductsCallback callback;
                    // Read again from the repository, so it must still be set when the in-app
                    // answer arrives, or NullPointerException is thrown.
                    if(repoBillingClient != null)
                    {
                        callback = new SubsProductsCallback(repository, arrayList);
                    }
                    else
                    {
                        jj.i.k("billingClient");
                        throw null;
                    }
                    BillingRepository.queryProductDetails(repository, repoBillingClient, "subs", repository.productIds, callback);
                    return;
                }
                arrayList.add(new ProductDetails((n4.j_2) it.next()));
            }
        }

        /**
         * Second stage. It appends subscription results, publishes the list, sets state 2 and
         * notifies observers. For example, 3 in-app and 2 subs results give one list of 5, in-app
         * first.
         */
        public static final class SubsProductsCallback implements ProductsCallback
        {
            public final BillingRepository repository;
            public final ArrayList<ProductDetails> productDetailsList;

            public SubsProductsCallback(BillingRepository repository, ArrayList<ProductDetails> productDetailsList)
            {
                this.repository = repository;
                this.productDetailsList = productDetailsList;
            }

            @Override
            public final void onProductsResult(List<n4.j_2> list)
            {
                Iterator it = ((Iterable) list).iterator();
                while(true)
                {
                    boolean hasNext = it.hasNext();
                    ArrayList<ProductDetails> productDetailsList = this.productDetailsList;
                    if (!hasNext)
                    {
                        BillingRepository repository = this.repository;
                        // The repository and every observer share this one list instance, so a
                        // change made through any holder is seen by all.
                        repository.productDetails = productDetailsList;
                        // Set before observers are scheduled, so a listener reading
                        // queryProductsState already sees 2.
                        repository.queryProductsState = 2;
                        kotlinx.coroutines.scheduling.c_2 defaultDispatcher = i0_2.a;
                        ae.d_2.j(ra0.a(kotlinx.coroutines.internal.l.a), null, new ProductsDispatchJob(repository, productDetailsList, null), 3);
                        return;
                    }
                    productDetailsList.add(new ProductDetails((n4.j_2) it.next()));
                }
            }

            /**
             * Delivers the combined list to each listener in list order. Adding or removing a
             * listener during delivery makes the ArrayList iterator throw
             * ConcurrentModificationException.
             */
            @dj.e_2( c = "com.playbilling.BillingRepository$queryProducts$1$1$onResponse$2$onResponse$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
            public static final class ProductsDispatchJob extends dj.i implements ij.p
            {
                public final BillingRepository repository;
                public final ArrayList<ProductDetails> productDetailsList;

                @Override
                public final Object i(Object coroutineScope, Object continuation)
                {
                    return ((ProductsDispatchJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
                }

                @Override
                public final Object k(Object o)
                {
                    com.google.android.gms.internal.ads.d_2.B(o);
                    for(BillingObserver billingObserver :repository.listeners)
                    {
                        billingObserver.onProductsLoaded(productDetailsList);
                    }
                    return zi.h.a;
                }

                public ProductsDispatchJob(BillingRepository repository, ArrayList<ProductDetails> productDetailsList, bj.d_2<? super ProductsDispatchJob> continuation)
                {
                    super(continuation);
                    this.repository = repository;
                    this.productDetailsList = productDetailsList;
                }

                @Override
                public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
                {
                    return (bj.d_2<zi.h>) (bj.d_2) new ProductsDispatchJob(repository, productDetailsList, (bj.d_2) continuation);
                }
            }
        }
    }
}
