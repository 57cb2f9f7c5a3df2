/*
 * Reacts to the billing client's connection events for one BillingRepository. A finished setup
 * clears the repository's isConnecting flag first; with response code 0 it starts the purchase and
 * product queries on the IO dispatcher, otherwise it sets both query states to 3 and runs
 * SetupFinishedNotifyJob on the main dispatcher, which calls onBillingReady on every registered
 * observer. A lost service connection only clears isConnecting.
 */
package billing;


import java.util.Iterator;


public final class BillingStateListener implements com.android.billingclient.api.BillingClientStateListener
{
    public final BillingRepository repository;

    public BillingStateListener(BillingRepository repository)
    {
        this.repository = repository;
    }

    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Cleared before the result is examined, so it is reset on both the success and the
        // failure path.
        repository.isConnecting = false;
        if(billingResult.getResponseCode() == 0)
        {
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
            // Each query gets its own new scope, so the two run concurrently with no order between
            // them and nothing here waits for either.
            collections.AppUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioDispatcher), null, new QueryPurchasesJob(repository, null), 3);
            collections.AppUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(ioDispatcher), null, new QueryProductsJob(repository, null), 3);
        }
        else
        {
            BillingRepository repository = this.repository;
            // State 3 differs from 1, written when a query starts, and 2, written when it
            // completes, so a setup failure is recorded apart from a running or finished query.
            repository.queryProductsState = 3;
            repository.queryPurchasesState = 3;
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Observers are called on the main dispatcher.
            collections.AppUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), null, new SetupFinishedNotifyJob(repository, null), 3);
        }
    }

    @Override
    public final void onBillingServiceDisconnected()
    {
        // No reconnect is started here; the flag is simply reset.
        repository.isConnecting = false;
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$billingClientStateListener$1$onBillingSetupFinished$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public static final class SetupFinishedNotifyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
    {
        public final BillingRepository repository;

        @Override
        public final Object invoke(Object coroutineScope, Object continuation)
        {
            return ((SetupFinishedNotifyJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object o)
        {
            kotlin.ResultKt.throwOnFailure(o);
            // Iterates the live listeners list; adding or removing listeners from inside
            // onBillingReady would make this iterator throw ConcurrentModificationException.
            Iterator<BillingObserver> it = repository.listeners.iterator();
            while(it.hasNext())
            {
                it.next().onBillingReady();
            }
            return kotlin.Unit.INSTANCE;
        }

        public SetupFinishedNotifyJob(BillingRepository repository, kotlin.coroutines.Continuation<? super SetupFinishedNotifyJob> continuation)
        {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.repository = repository;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
        {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetupFinishedNotifyJob(repository, (kotlin.coroutines.Continuation) continuation);
        }
    }
}
