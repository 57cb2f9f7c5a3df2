/*
 * Loads product details in two chained queries and publishes them. invokeSuspend sets
 * queryProductsState to 1, merges inAppProductIds and subsProductIds into one ID list and queries
 * type inapp with InAppProductsCallback. That callback wraps each result in the local
 * ProductDetails type, then queries type subs with repository.productIds through
 * SubsProductsCallback. SubsProductsCallback appends its results to the same list, stores it in
 * repository.productDetails, sets the state to 2 and launches ProductsDispatchJob on the main
 * dispatcher to call onProductsLoaded on each observer. The subs query starts only after the inapp
 * results have been consumed.
 */
package billing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;



@kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$queryProducts$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryProductsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final BillingRepository repository;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation)
    {
        return ((QueryProductsJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        kotlin.ResultKt.throwOnFailure(o);
        BillingRepository repository = this.repository;
        // Marks the load as running; it becomes 2 only when the subs callback finishes, so an
        // exception thrown below leaves it at 1.
        repository.queryProductsState = 1;
        // This one list passes through both callbacks and collects every result: two inapp details
        // followed by one subs detail give a three-entry list in that order.
        ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(repository.inAppProductIds);
        // In-app IDs come before subscription IDs, and an ID present in both lists appears twice
        // because nothing removes duplicates.
        arrayList.addAll(repository.subsProductIds);

        InAppProductsCallback callback = new InAppProductsCallback(repository, productDetailsList);

        com.android.billingclient.api.BillingClient client = repository.billingClient;
        // An unset billingClient throws here, so no query is made and no observer is notified.
        if(client == null)
        {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // Returns right after starting the query; the rest of the chain runs in the callbacks.
        BillingRepository.queryProductDetails(repository, client, "inapp", arrayList, callback);
        return kotlin.Unit.INSTANCE;
    }

    public QueryProductsJob(BillingRepository billingRepository, kotlin.coroutines.Continuation<? super QueryProductsJob> continuation)
    {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.repository = billingRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
    {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new QueryProductsJob(repository, (kotlin.coroutines.Continuation) continuation);
    }

    // First step of the chain: receives the inapp results, fills the shared list and starts the
    // subs query.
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
        public final void onProductsResult(List<com.android.billingclient.api.ProductDetails> list)
        {
            // Raw Iterable iteration; each element is cast to the billing library's ProductDetails
            // before it is wrapped.
            Iterator it = ((Iterable) list).iterator();
            while(true)
            {
                boolean hasNext = it.hasNext();
                ArrayList<ProductDetails> arrayList = productDetailsList;
                // The loop ends only through this branch, after every element has been wrapped, so
                // the subs query starts with the complete inapp portion of the list.
                if (!hasNext)
                {
                    final BillingRepository repository = this.repository;
                    com.android.billingclient.api.BillingClient repoBillingClient = repository.billingClient;
                    SubsProductsCallback callback;
                    if(repoBillingClient != null)
                    {
                        callback = new SubsProductsCallback(repository, arrayList);
                    }
                    else
                    {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    // The subs query takes repository.productIds as its ID list.
                    BillingRepository.queryProductDetails(repository, repoBillingClient, "subs", repository.productIds, callback);
                    return;
                }
                arrayList.add(new ProductDetails((com.android.billingclient.api.ProductDetails) it.next()));
            }
        }

        /**
         * Last step of the chain: appends the subs results and publishes the finished list.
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
            public final void onProductsResult(List<com.android.billingclient.api.ProductDetails> list)
            {
                Iterator it = ((Iterable) list).iterator();
                while(true)
                {
                    boolean hasNext = it.hasNext();
                    ArrayList<ProductDetails> productDetailsList = this.productDetailsList;
                    if (!hasNext)
                    {
                        BillingRepository repository = this.repository;
                        // The repository keeps a reference to the same list instance that
                        // observers receive, not a copy.
                        repository.productDetails = productDetailsList;
                        // State 2 is set before observers are scheduled, so code that reads it
                        // from inside an observer callback sees the load as done.
                        repository.queryProductsState = 2;
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        // Observers run on the main dispatcher, in a new scope not tied to this
                        // callback.
                        collections.AppUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, new ProductsDispatchJob(repository, productDetailsList, null), 3);
                        return;
                    }
                    productDetailsList.add(new ProductDetails((com.android.billingclient.api.ProductDetails) it.next()));
                }
            }

            @kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$queryProducts$1$1$onResponse$2$onResponse$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
            public static final class ProductsDispatchJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
            {
                public final BillingRepository repository;
                public final ArrayList<ProductDetails> productDetailsList;

                @Override
                public final Object invoke(Object coroutineScope, Object continuation)
                {
                    return ((ProductsDispatchJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object o)
                {
                    kotlin.ResultKt.throwOnFailure(o);
                    // Iterates the live listeners list in order; changing listeners from inside
                    // onProductsLoaded would make the iterator throw
                    // ConcurrentModificationException.
                    for(BillingObserver billingObserver :repository.listeners)
                    {
                        billingObserver.onProductsLoaded(productDetailsList);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public ProductsDispatchJob(BillingRepository repository, ArrayList<ProductDetails> productDetailsList, kotlin.coroutines.Continuation<? super ProductsDispatchJob> continuation)
                {
                    super(2, (kotlin.coroutines.Continuation) continuation);
                    this.repository = repository;
                    this.productDetailsList = productDetailsList;
                }

                @Override
                public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
                {
                    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProductsDispatchJob(repository, productDetailsList, (kotlin.coroutines.Continuation) continuation);
                }
            }
        }
    }
}
